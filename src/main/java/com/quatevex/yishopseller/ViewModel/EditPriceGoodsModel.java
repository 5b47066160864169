package com.quatevex.yishopseller.ViewModel;

/**
 * 修改价格商品列表model
 */

public class EditPriceGoodsModel{

    /**
     * 编辑价格商品列表sku_id
     */
    public String sku_id;
    //商品库存
    public String goods_number;
    //商品价格
    public String goods_price;
}
