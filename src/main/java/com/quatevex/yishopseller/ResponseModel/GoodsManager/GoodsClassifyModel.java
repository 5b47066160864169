/*
 * Holds one platform goods category parsed from the server: its numeric id and display name.
 */
package com.quatevex.yishopseller.ResponseModel.GoodsManager;

/**
 * One platform goods category of a level.
 */
public class GoodsClassifyModel {
    /**
     * A long, so ids beyond the int range parse without loss.
     */
    private long catId;
    private String catName;

    public long getCatId() {
        return catId;
    }

    public void setCatId(long catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }
}
