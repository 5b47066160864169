/*
 * Holds home-page center figures: three int order counters that start at zero, a content label
 * with a fixed Chinese default, and message, refund, canUsecount and ranking strings that start as
 * "0".
 */
package com.quatevex.yishopseller.ViewModel.Index;

/**
 * Describe:商家子订单集合和刮刮乐
 */

public class ViewIndexCenterModel {

    //订单状态
    public int scavengingOrderCount;
    public int groupOrderCount;
    public int takeOutOrderCount;
    public String content = "待发货订单";
    //消息数量
    public String messageCount = "0";
    //退款数量
    public String refundCount ="0";
    //可刮刮
    public String canUsecount ="0";
    //全商城排名
    public String ranking ="0";

    public ViewIndexCenterModel() {
    }
}
