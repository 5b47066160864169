package com.quatevex.yishopseller.ResponseModel.GoodsManager;

/**
 * An uploaded product photo: the URL it is served at.
 */
public class GoodsPhotosModel {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
