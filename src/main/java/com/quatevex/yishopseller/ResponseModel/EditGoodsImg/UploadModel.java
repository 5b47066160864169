/*
 * Wraps an upload result: an int status code, a message and the UploadInfo payload.
 */
package com.quatevex.yishopseller.ResponseModel.EditGoodsImg;

public class UploadModel {
    public int code;
    public String message;
    public UploadInfo data;
}
