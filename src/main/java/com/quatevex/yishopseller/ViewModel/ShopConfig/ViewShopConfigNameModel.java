/*
 * Holds one public, mutable string value for a shop-configuration name entry.
 */
package com.quatevex.yishopseller.ViewModel.ShopConfig;

public class ViewShopConfigNameModel {
    public String value;


    public ViewShopConfigNameModel(String value) {
        this.value = value;
    }
}
