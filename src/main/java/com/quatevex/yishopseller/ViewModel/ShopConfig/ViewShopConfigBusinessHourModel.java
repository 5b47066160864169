/*
 * Holds one public, mutable string value for a shop-configuration business-hours entry.
 */
package com.quatevex.yishopseller.ViewModel.ShopConfig;

public class ViewShopConfigBusinessHourModel {
    public String value;


    public ViewShopConfigBusinessHourModel(String value) {
        this.value = value;
    }
}
