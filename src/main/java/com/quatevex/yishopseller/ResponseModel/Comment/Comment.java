/*
 * Holds one customer evaluation of an order as parsed from the server: text, score, images, time
 * and the shop's reply. Being Serializable, a whole instance can go into a Bundle or Intent extra.
 */
package com.quatevex.yishopseller.ResponseModel.Comment;

import java.io.Serializable;
import java.util.List;

/**
 * A customer's evaluation of a local-life order, with the shop's reply if any.
 */
public class Comment implements Serializable {
    //评价ID
    private String id;
    //评价用户ID
    private String userId;
    //商家回复ID
    private String replyId;
    //订单ID
    private String orderId;
    //订单号
    private String orderCode;
    //10001 团购，10002 外卖
    private int isSale;
    //评价内容
    private String evalContent;
    //评分
    private float evalScore;
    //评价时间
    private String gmtCreate;
    //商家回复
    private String shopComment;
    //评价图片
    private List<ImageModel> contentImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Returns the raw type code, so compare it with 10001 and 10002 as noted on the field rather
     * than reading it as a flag.
     */
    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public String getEvalContent() {
        return evalContent;
    }

    public void setEvalContent(String evalContent) {
        this.evalContent = evalContent;
    }

    /**
     * A float, so a fractional score such as 4.5 keeps its half.
     */
    public float getEvalScore() {
        return evalScore;
    }

    public void setEvalScore(float evalScore) {
        this.evalScore = evalScore;
    }

    /**
     * Creation time as the server's text. Nothing here parses it.
     */
    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getShopComment() {
        return shopComment;
    }

    public void setShopComment(String shopComment) {
        this.shopComment = shopComment;
    }

    /**
     * Null when the parsed reply had no images, since the field gets no default list.
     */
    public List<ImageModel> getContentImg() {
        return contentImg;
    }

    public void setContentImg(List<ImageModel> contentImg) {
        this.contentImg = contentImg;
    }
}
