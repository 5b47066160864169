/*
 * Holds one public, mutable string value for a shop-configuration poster entry.
 */
package com.quatevex.yishopseller.ViewModel.ShopConfig;

public class ViewShopConfigPosterModel {
    public String value;


    public ViewShopConfigPosterModel(String value) {
        this.value = value;
    }
}
