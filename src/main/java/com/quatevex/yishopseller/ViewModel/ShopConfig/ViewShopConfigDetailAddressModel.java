/*
 * Holds one public, mutable string value for a shop-configuration detailed-address entry.
 */
package com.quatevex.yishopseller.ViewModel.ShopConfig;

public class ViewShopConfigDetailAddressModel {
    public String value;


    public ViewShopConfigDetailAddressModel(String value) {
        this.value = value;
    }
}
