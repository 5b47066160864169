/*
 * Same shape as NoMoreItemModel: one public noMoreTip string for list bottoms.
 */
package com.quatevex.yishopseller.ViewModel;

/**
 * 订单列表的底部没有更多model
 */

public class ViewModelNoMore {
    public String noMoreTip;
}
