/*
 * Data part of the shop configuration response, wrapping the nested shop record in model beside a
 * few top-level values.
 */
package com.quatevex.yishopseller.ResponseModel.ShopConfig;

public class ResponseShopConfigDataModel {

    /**
     * is_expired : 1
     */

    public String qrcode;
    public String region_name;
    public int is_expired;

    public ResponseShopConfigModelModel model;
}
