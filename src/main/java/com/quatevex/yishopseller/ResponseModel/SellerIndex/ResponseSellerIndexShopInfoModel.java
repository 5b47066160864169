/*
 * Shop info wrapper whose single field holds the shop details.
 */
package com.quatevex.yishopseller.ResponseModel.SellerIndex;

public class ResponseSellerIndexShopInfoModel {
    public ResponseSellerIndexShopModel shop;

}
