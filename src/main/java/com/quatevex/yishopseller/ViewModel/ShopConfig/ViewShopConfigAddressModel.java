/*
 * Holds one public, mutable string value for a shop-configuration address entry.
 */
package com.quatevex.yishopseller.ViewModel.ShopConfig;

public class ViewShopConfigAddressModel {
    public String value;


    public ViewShopConfigAddressModel(String value) {
        this.value = value;
    }
}
