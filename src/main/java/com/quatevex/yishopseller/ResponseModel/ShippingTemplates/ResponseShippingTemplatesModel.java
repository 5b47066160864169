/*
 * Shipping templates response made of an int code and a list of template entries; unlike most
 * responses here, it has no message field.
 */
package com.quatevex.yishopseller.ResponseModel.ShippingTemplates;

import java.util.List;

public class ResponseShippingTemplatesModel {

    /**
     * code : 200
     * data : [{"freight_id":"8","title":"按省份区分运费"}]
     */

    public int code;
    public List<ResponseShippingTemplatesDataModel> data;

}
