/*
 * Top-level video response pairing a status code and message with a single VideoInfoModel in data.
 */
package com.quatevex.yishopseller.ResponseModel.VideoList;

public class ResponseVideoModel {

    /**
     * code : 200
     */

    public int code;
    public VideoInfoModel data;
    public String message;
}
