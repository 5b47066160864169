/*
 * Config object inside the seller index context, holding one phone field.
 */
package com.quatevex.yishopseller.ResponseModel.SellerIndex;

public class ConfigModel {
    public String mall_phone;

}
