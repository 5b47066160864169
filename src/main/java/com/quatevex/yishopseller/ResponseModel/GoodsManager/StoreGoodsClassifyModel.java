/*
 * Describes one category of a shop's goods: its id, parent id, level, name, sort order, product
 * count and a selection flag. The catId and parentId values let callers link categories into
 * parent and child levels. All fields are private and use plain getters and setters with no
 * checks.
 */
package com.quatevex.yishopseller.ResponseModel.GoodsManager;

public class StoreGoodsClassifyModel {
    private long shopId;        //   店铺id
    private long parentId;      //   父类id
    private long catId;         //   分类id
    /**
     * The level is stored as a String, while the sort order and product count are ints.
     */
    private String catLevel;    //   分类层级
    private String catName;     //   分类名称
    private int catSort;        //   排序
    private int productCount;   //   商品数量
    /**
     * This flag has no initializer, but as a boolean field it still starts false.
     */
    private boolean isCheck;    //   是否选中

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public long getShopId() {
        return shopId;
    }

    public long getParentId() {
        return parentId;
    }

    public long getCatId() {
        return catId;
    }

    public String getCatLevel() {
        return catLevel;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setCatId(long catId) {
        this.catId = catId;
    }

    public void setCatLevel(String catLevel) {
        this.catLevel = catLevel;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public int getCatSort() {
        return catSort;
    }

    public void setCatSort(int catSort) {
        this.catSort = catSort;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }
}
