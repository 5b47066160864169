/*
 * Holds one public, mutable string value for a shop-configuration logo entry.
 */
package com.quatevex.yishopseller.ViewModel.ShopConfig;

public class ViewShopConfigLogoModel {
    public String value;


    public ViewShopConfigLogoModel(String value) {
        this.value = value;
    }
}
