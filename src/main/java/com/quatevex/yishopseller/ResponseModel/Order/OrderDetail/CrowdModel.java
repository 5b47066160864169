/*
 * A delivery contact plus a raw, untyped list of ranges, so callers must cast each element.
 */
package com.quatevex.yishopseller.ResponseModel.Order.OrderDetail;

import java.util.List;

public class CrowdModel {
    public String deliver_mobile;
    public String deliver_name;
    public List ranges;
}
