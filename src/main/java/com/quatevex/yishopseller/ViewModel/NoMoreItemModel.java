/*
 * Carries the no-more tip text for the bottom of order lists.
 */
package com.quatevex.yishopseller.ViewModel;

/**
 * 订单列表的底部没有更多model
 */

public class NoMoreItemModel {
    public String noMoreTip;
}
