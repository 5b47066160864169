/*
 * Context part of the seller index data: the config object plus a mobile field.
 */
package com.quatevex.yishopseller.ResponseModel.SellerIndex;

public class ContextModel {

    public ConfigModel config;
    public String mobile;

}
