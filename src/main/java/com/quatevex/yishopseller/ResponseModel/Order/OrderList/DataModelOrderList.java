/*
 * Holds the data part of an order list response: paging information, two separate counts objects
 * (order and delivery), and the orders on the current page.
 */
package com.quatevex.yishopseller.ResponseModel.Order.OrderList;

import com.quatevex.yishopseller.ResponseModel.Order.CountsModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

public class DataModelOrderList {

    public PageModel page;
    public CountsModel order_counts;
    public CountsModel delivery_counts;
    public List<OrderInfoModel> list;

}
