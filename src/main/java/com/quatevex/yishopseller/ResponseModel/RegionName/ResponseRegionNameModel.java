/*
 * Region name response made of an int status code, the data object holding the name, and a message
 * string.
 */
package com.quatevex.yishopseller.ResponseModel.RegionName;

public class ResponseRegionNameModel {

    /**
     * code : 200
     * data : {"region_name":"北京市"}
     * message :
     */

    public int code;
    public ResponseRegionNameDataModel data;
    public String message;

}
