/*
 * Wraps an integer result code with its app information payload.
 */
package com.quatevex.yishopseller.ResponseModel.AppInfo;

public class ResponseAppInfoModel {

    public int code;
    public ResponseAppInfoDataModel data;

}
