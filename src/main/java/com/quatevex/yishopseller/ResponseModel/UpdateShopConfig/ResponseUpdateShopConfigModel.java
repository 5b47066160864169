/*
 * Response to a shop configuration update, carrying only a status code and message with no data
 * payload.
 */
package com.quatevex.yishopseller.ResponseModel.UpdateShopConfig;

public class ResponseUpdateShopConfigModel {

    /**
     * code : 200
     * message : 更新成功！
     */

    public int code;
    public String message;
}
