/*
 * Holds one product's details behind getters and setters: ids as long, prices as double, counts
 * and flags as int, timestamps and names as strings, plus a list of ProductImageListBean images.
 * Setters store values unchecked, and only getProductImageList adds behavior, returning a fresh
 * empty list when none is set.
 */
package com.quatevex.yishopseller.ResponseModel.GoodsManager;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailModel {

    /**
     * Paging fields stored alongside the product data; nothing in this class reads or changes
     * them.
     */
    private int pageNum;
    private int extPageSize;
    /**
     * A long, so it reads 0 when never set; an unset id looks the same as an id of 0.
     */
    private long prodId;
    private String prodName;
    private long prodClassifyId;
    private long storeClassifyId;
    private long storeId;
    /**
     * Prices are binary doubles, so sums can drift, e.g. 0.1 + 0.2 gives 0.30000000000000004;
     * round or format before display or comparison.
     */
    private double marketPrice;
    private double jcPrice;
    private double addPrice;
    private double conversionRatio;
    /**
     * Stock, warning and sold counts are ints and read 0 until set.
     */
    private int prodStockNum;
    private int prodStockWarnNum;
    private int prodSoldNum;
    private int prodStatus;
    private int restrictionNum;
    /**
     * Timestamps stay as received strings; no parsing or format check happens here.
     */
    private String gmtCreate;
    private String gmtModified;
    private String prodDesc;
    private String prodClassifyName;
    private String storeClassifyName;
    private int isSale;
    private int personTypeId;
    /**
     * May stay null; read it through getProductImageList to get a non-null list.
     */
    private List<ProductImageListBean> productImageList;
    /**
     * Three numbered classify ids kept separate from prodClassifyId; no code here ties them
     * together.
     */
    private long prodClassifyId1;
    private long prodClassifyId2;
    private long prodClassifyId3;

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Setters store values as given with no range check, so negative page numbers or counts are
     * accepted.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getExtPageSize() {
        return extPageSize;
    }

    public void setExtPageSize(int extPageSize) {
        this.extPageSize = extPageSize;
    }

    public long getProdId() {
        return prodId;
    }

    public void setProdId(long prodId) {
        this.prodId = prodId;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public long getProdClassifyId() {
        return prodClassifyId;
    }

    public void setProdClassifyId(long prodClassifyId) {
        this.prodClassifyId = prodClassifyId;
    }

    public long getStoreClassifyId() {
        return storeClassifyId;
    }

    public void setStoreClassifyId(long storeClassifyId) {
        this.storeClassifyId = storeClassifyId;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    /**
     * Accepts any double, including negative values and NaN.
     */
    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getJcPrice() {
        return jcPrice;
    }

    public void setJcPrice(double jcPrice) {
        this.jcPrice = jcPrice;
    }

    public double getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(double addPrice) {
        this.addPrice = addPrice;
    }

    public double getConversionRatio() {
        return conversionRatio;
    }

    public void setConversionRatio(double conversionRatio) {
        this.conversionRatio = conversionRatio;
    }

    public int getProdStockNum() {
        return prodStockNum;
    }

    public void setProdStockNum(int prodStockNum) {
        this.prodStockNum = prodStockNum;
    }

    public int getProdStockWarnNum() {
        return prodStockWarnNum;
    }

    public void setProdStockWarnNum(int prodStockWarnNum) {
        this.prodStockWarnNum = prodStockWarnNum;
    }

    public int getProdSoldNum() {
        return prodSoldNum;
    }

    public void setProdSoldNum(int prodSoldNum) {
        this.prodSoldNum = prodSoldNum;
    }

    public int getProdStatus() {
        return prodStatus;
    }

    public void setProdStatus(int prodStatus) {
        this.prodStatus = prodStatus;
    }

    public int getRestrictionNum() {
        return restrictionNum;
    }

    public void setRestrictionNum(int restrictionNum) {
        this.restrictionNum = restrictionNum;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public String getProdClassifyName() {
        return prodClassifyName;
    }

    public void setProdClassifyName(String prodClassifyName) {
        this.prodClassifyName = prodClassifyName;
    }

    public String getStoreClassifyName() {
        return storeClassifyName;
    }

    public void setStoreClassifyName(String storeClassifyName) {
        this.storeClassifyName = storeClassifyName;
    }

    /**
     * Returns the stored list, or a new empty ArrayList when none is set; that new list is not
     * stored, so adding to it leaves this object unchanged and the next call returns another empty
     * list.
     */
    public List<ProductImageListBean> getProductImageList() {
        return productImageList == null ? new ArrayList<ProductImageListBean>() : productImageList;
    }

    /**
     * Stores the given reference, so later changes to the caller's list show through; null is
     * allowed and is read back as an empty list.
     */
    public void setProductImageList(List<ProductImageListBean> productImageList) {
        this.productImageList = productImageList;
    }

    /**
     * Sale flag as a raw int; this class assigns no meaning to its values.
     */
    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public int getPersonTypeId() {
        return personTypeId;
    }

    public void setPersonTypeId(int personTypeId) {
        this.personTypeId = personTypeId;
    }

    public long getProdClassifyId1() {
        return prodClassifyId1;
    }

    public void setProdClassifyId1(long prodClassifyId1) {
        this.prodClassifyId1 = prodClassifyId1;
    }

    public long getProdClassifyId2() {
        return prodClassifyId2;
    }

    public void setProdClassifyId2(long prodClassifyId2) {
        this.prodClassifyId2 = prodClassifyId2;
    }

    public long getProdClassifyId3() {
        return prodClassifyId3;
    }

    public void setProdClassifyId3(long prodClassifyId3) {
        this.prodClassifyId3 = prodClassifyId3;
    }

    /**
     * One product image record with its own id, url, owning product id and timestamps; plain
     * getters and setters with no checks.
     */
    public static class ProductImageListBean {

        private long imgId;
        private String imgUrl;
        /**
         * Kept separately from the outer prodId; nothing here makes the two match.
         */
        private long prodId;
        private String gmtCreate;
        private String gmtModified;

        public long getImgId() {
            return imgId;
        }

        public void setImgId(long imgId) {
            this.imgId = imgId;
        }

        /**
         * Returns the url string as stored; it may be null or not a valid url.
         */
        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public long getProdId() {
            return prodId;
        }

        public void setProdId(long prodId) {
            this.prodId = prodId;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }
    }
}
