/*
 * Describes one gift item by name, image and count, all held as strings.
 */
package com.quatevex.yishopseller.ResponseModel.Goods;

public class GoodsGiftModel {
    public String goods_name;
    public String goods_image;
    public String goods_number;
}
