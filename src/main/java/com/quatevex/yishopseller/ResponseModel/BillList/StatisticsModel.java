/*
 * Bean with private fields for one statistics row: pay time as text, order count, pay amount and
 * pay point, read and written only through getters and setters.
 */
package com.quatevex.yishopseller.ResponseModel.BillList;

public class StatisticsModel {
    private String payTime;
    private int orderCount;
    private double payAmount;
    private double payPoint;

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    /**
     * Takes a float but stores a double, so values keep only float precision; for example, 0.1f
     * widens to about 0.10000000149.
     */
    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public double getPayPoint() {
        return payPoint;
    }

    /**
     * Same float-to-double widening as setPayAmount.
     */
    public void setPayPoint(float payPoint) {
        this.payPoint = payPoint;
    }
}
