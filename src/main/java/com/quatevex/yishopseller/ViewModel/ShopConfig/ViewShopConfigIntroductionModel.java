/*
 * Holds one public, mutable string value for a shop-configuration introduction entry.
 */
package com.quatevex.yishopseller.ViewModel.ShopConfig;

public class ViewShopConfigIntroductionModel {
    public String value;


    public ViewShopConfigIntroductionModel(String value) {
        this.value = value;
    }
}
