/*
 * Holds one public, mutable string value for a shop-configuration phone entry.
 */
package com.quatevex.yishopseller.ViewModel.ShopConfig;

public class ViewShopConfigPhoneModel {
    public String value;


    public ViewShopConfigPhoneModel(String value) {
        this.value = value;
    }
}
