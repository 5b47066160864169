/*
 * One goods line within a delivery. Every field, ids and send_number included, is a String, so
 * numeric values arrive as text.
 */
package com.quatevex.yishopseller.ResponseModel.OrderLogistics;

public class OrderGoodsModel {

    public String id;
    public String order_id;
    public String delivery_id;
    public String goods_id;
    public String parent_id;
    public String send_number;
    public String is_gift;

    public String sku_id;
    public String sku_name;
    public String sku_image;

}
