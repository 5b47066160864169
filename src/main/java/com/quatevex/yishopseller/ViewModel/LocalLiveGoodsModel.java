/*
 * Serializable record of one product in an order. Quantity and unit price are kept as text, so
 * callers must parse them before doing arithmetic.
 */
package com.quatevex.yishopseller.ViewModel;

import java.io.Serializable;

/**
 * 同城直播订单中的商品
 */
public class LocalLiveGoodsModel implements Serializable {
    //商品名称
    private String prodName;

    //购买数量
    private String prodNum;

    //商品单价
    private String prodPrice;

    //商品图片
    private String orderProdLogo;

    //商品描述（GoodsDescModel 的 JSON）
    private String orderProdContent;

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProdNum() {
        return prodNum;
    }

    public void setProdNum(String prodNum) {
        this.prodNum = prodNum;
    }

    public String getProdPrice() {
        return prodPrice;
    }

    public void setProdPrice(String prodPrice) {
        this.prodPrice = prodPrice;
    }

    public String getOrderProdLogo() {
        return orderProdLogo;
    }

    public void setOrderProdLogo(String orderProdLogo) {
        this.orderProdLogo = orderProdLogo;
    }

    /**
     * The returned value is raw JSON text; it is not parsed here.
     */
    public String getOrderProdContent() {
        return orderProdContent;
    }

    public void setOrderProdContent(String orderProdContent) {
        this.orderProdContent = orderProdContent;
    }
}
