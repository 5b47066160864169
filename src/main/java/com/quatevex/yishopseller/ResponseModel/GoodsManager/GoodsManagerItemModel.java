/*
 * Holds one product row for the seller's goods list: settlement ratio, prices, stock, sales,
 * status, store id, review text and a selection flag that a list screen can toggle. Every field is
 * private and is read or written only through its getter and setter. None of these accessors
 * checks, rounds or converts its value, so a caller gets back exactly what it set.
 */
package com.quatevex.yishopseller.ResponseModel.GoodsManager;

public class GoodsManagerItemModel {
    /**
     * The ratio and both prices are plain doubles, so any rounding for display is up to the
     * caller.
     */
    private double acer;           //    结算比例
    private double marketPrice;    //    商品市场价
    private long prodId;           //    商品id
    private String prodLogo;       //    商品图片
    private String prodName;       //    商品名称
    private int prodStatus;        //    商品状态
    private int prodStockNum;      //    商品库存
    private int soldNum;           //    销量
    private long storeId;          //    店铺id
    /**
     * The sale flag is kept as a String, unlike the int prodStatus, so callers compare its text
     * rather than a boolean or a number.
     */
    private String isSale;
    /**
     * The selection flag starts false, and setCheck is the only method here that changes it.
     */
    private boolean isCheck = false;//    是否选中
    /**
     * This price is a plain double like marketPrice and is stored as given.
     */
    private double jcPrice;
    private String auditDetail;     // 审核文字

    public String getIsSale() {
        return isSale;
    }

    public void setIsSale(String isSale) {
        this.isSale = isSale;
    }

    /**
     * The boolean accessors are named isCheck and setCheck rather than getIsCheck and setIsCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public double getAcer() {
        return acer;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public long getProdId() {
        return prodId;
    }

    public String getProdLogo() {
        return prodLogo;
    }

    public String getProdName() {
        return prodName;
    }

    public int getProdStatus() {
        return prodStatus;
    }

    public int getProdStockNum() {
        return prodStockNum;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setAcer(double acer) {
        this.acer = acer;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setProdId(long prodId) {
        this.prodId = prodId;
    }

    public void setProdLogo(String prodLogo) {
        this.prodLogo = prodLogo;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setProdStatus(int prodStatus) {
        this.prodStatus = prodStatus;
    }

    public void setProdStockNum(int prodStockNum) {
        this.prodStockNum = prodStockNum;
    }

    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public double getJcPrice() {
        return jcPrice;
    }

    public void setJcPrice(double jcPrice) {
        this.jcPrice = jcPrice;
    }

    public String getAuditDetail() {
        return auditDetail;
    }

    public void setAuditDetail(String auditDetail) {
        this.auditDetail = auditDetail;
    }
}
