/*
 * Pairs a shop-configuration end-time string with an integer expiry flag, both public and stored
 * exactly as passed.
 */
package com.quatevex.yishopseller.ViewModel.ShopConfig;

public class ViewShopConfigEndtimeModel {
    public String value;
    public int isExpired;


    public ViewShopConfigEndtimeModel(String value,int isExpired) {
        this.value = value;
        this.isExpired = isExpired;
    }
}
