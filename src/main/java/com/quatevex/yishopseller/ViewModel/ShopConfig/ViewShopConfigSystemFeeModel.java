/*
 * Holds one public, mutable string value for a shop-configuration system-fee entry.
 */
package com.quatevex.yishopseller.ViewModel.ShopConfig;

public class ViewShopConfigSystemFeeModel {
    public String value;


    public ViewShopConfigSystemFeeModel(String value) {
        this.value = value;
    }
}
