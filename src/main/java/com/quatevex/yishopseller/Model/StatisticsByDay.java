package com.quatevex.yishopseller.Model;

/**
 * One day of the by-day sales figures: the day ("yyyy-MM-dd 00:00:00" from the server, a label once
 * shown) and its amount.
 */
public class StatisticsByDay {
    private String orderDate;
    private String totalAmount;

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
