/*
 * Top-level store list response pairing a status code and message with the DataModel payload.
 */
package com.quatevex.yishopseller.ResponseModel.StoreList;

public class Model {

    /**
     * code : 200
     * message : ok
     */

    public int code;
    public DataModel data;
    public String message;
}
