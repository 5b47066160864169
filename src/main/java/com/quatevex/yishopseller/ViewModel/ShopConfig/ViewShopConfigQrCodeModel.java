/*
 * Holds one public, mutable string value for a shop-configuration QR-code entry.
 */
package com.quatevex.yishopseller.ViewModel.ShopConfig;

public class ViewShopConfigQrCodeModel {
    public String value;


    public ViewShopConfigQrCodeModel(String value) {
        this.value = value;
    }
}
