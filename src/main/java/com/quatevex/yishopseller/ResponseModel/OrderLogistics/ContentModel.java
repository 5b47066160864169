/*
 * Wraps the list of time-and-message entries that make up logistics content.
 */
package com.quatevex.yishopseller.ResponseModel.OrderLogistics;

import java.util.List;

public class ContentModel {

    public List<ExpressModel> list;

}
