/*
 * Holds one page of local-life order rows with the total row count and page count. The row type
 * LocalLiveOrderModel comes from the ViewModel package.
 */
package com.quatevex.yishopseller.ResponseModel.Order.OrderList;

import com.quatevex.yishopseller.ViewModel.LocalLiveOrderModel;

import java.util.List;

/**
 * 同城直播订单统计列表：一页订单、总条数、总页数
 */
public class LocalLiveOrderListModel {
    /**
     * Null when the reply lacks a list, since no default is assigned.
     */
    private List<LocalLiveOrderModel> list;
    private int total;
    private int pages;

    public List<LocalLiveOrderModel> getList() {
        return list;
    }

    public void setList(List<LocalLiveOrderModel> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
