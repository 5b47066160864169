/*
 * Empty marker type with no fields, distinguishing the shop-configuration header entry only by its
 * class.
 */
package com.quatevex.yishopseller.ViewModel.ShopConfig;

public class ViewShopConfigHeaderModel {
}
