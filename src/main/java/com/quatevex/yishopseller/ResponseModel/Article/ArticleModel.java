/*
 * Response envelope pairing an integer status code and message with a DataModel payload.
 */
package com.quatevex.yishopseller.ResponseModel.Article;

public class ArticleModel {
    /**
     * 状态码
     */
    public int code;
    /**
     * 数据
     */
    public DataModel data;
    /**
     * 消息
     */
    public String message;
}
