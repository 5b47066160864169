/*
 * Holds one public, mutable string value for a shop-configuration insurance-fee entry.
 */
package com.quatevex.yishopseller.ViewModel.ShopConfig;

public class ViewShopConfigInsureFeeModel {
    public String value;


    public ViewShopConfigInsureFeeModel(String value) {
        this.value = value;
    }
}
