/*
 * One shipping template entry with an id and a title, plus an is_checked flag that is not in the
 * sample and starts false.
 */
package com.quatevex.yishopseller.ResponseModel.ShippingTemplates;

public class ResponseShippingTemplatesDataModel {

    /**
     * freight_id : 8
     * title : 按省份区分运费
     */

    public String freight_id;
    public String title;
    //自用属性
    public boolean is_checked = false;

}
