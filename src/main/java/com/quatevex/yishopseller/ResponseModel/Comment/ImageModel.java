/*
 * Serializable holder for one evaluation image URL, accessed through its getter and setter.
 */
package com.quatevex.yishopseller.ResponseModel.Comment;

import java.io.Serializable;

public class ImageModel implements Serializable {
    private String evalImgUrl;

    public String getEvalImgUrl() {
        return evalImgUrl;
    }

    public void setEvalImgUrl(String evalImgUrl) {
        this.evalImgUrl = evalImgUrl;
    }
}
