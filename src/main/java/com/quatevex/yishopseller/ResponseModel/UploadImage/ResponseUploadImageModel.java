/*
 * Top-level image upload response wrapping the uploaded file's details in data beside the status
 * code and message.
 */
package com.quatevex.yishopseller.ResponseModel.UploadImage;

public class ResponseUploadImageModel {

    /**
     * code : 200
     * message : ok
     */

    public int code;
    public ResponseUploadImageDataModel data;
    public String message;
}
