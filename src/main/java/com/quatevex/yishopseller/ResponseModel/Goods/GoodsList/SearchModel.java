/*
 * Carries the status filter of a goods search as a single string.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsList;

public class SearchModel {

    public String status;
}
