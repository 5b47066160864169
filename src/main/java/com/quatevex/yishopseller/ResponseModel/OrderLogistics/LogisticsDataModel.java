/*
 * Logistics details for one delivery: shipping name, code, type and numbers, an error text, the
 * content list of time-message entries, and the goods sent in it.
 */
package com.quatevex.yishopseller.ResponseModel.OrderLogistics;

import java.util.List;

public class LogisticsDataModel {
    public String shipping_name;
    public String shipping_code;
    public String shipping_type;
    public String express_sn;

    public String is_logistics;

    public String error;
    public ContentModel content;
    public List<OrderGoodsModel> goods_list;
    public String express_message;

    public String delivery_sn;
}
