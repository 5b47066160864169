/*
 * One SKU entry; every field, including goods_price and goods_number, is a string, so numeric use
 * needs parsing.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsSku;

public class GoodsSkuModel {

    public String goods_image;
    public String goods_id;
    public String goods_number;
    public String spec_names;
    public String goods_barcode;
    public String goods_sn;

    public String goods_price;
    public String shop_id;
    public String is_supply;
    public String sku_image;
    public String sku_url;
    public String sku_id;
}
