/*
 * Holds order, refund, amount and point totals as strings. Each getter returns "0" in place of a
 * null or empty field, so callers never get null from a getter. Setters store values unchanged,
 * and the substitution happens only on read.
 */
package com.quatevex.yishopseller.Model;

import android.text.TextUtils;

public class StatisticsPanel {

    private String orderCount;
    private String refundAmount;
    private String refundCount;
    private String totalAmount;
    private String totalPoint;

    public String getOrderCount() {
        // TextUtils.isEmpty is true only for null or a zero-length string, so a value of " " is
        // returned as is and is not replaced by "0".
        if (TextUtils.isEmpty(orderCount)) {
            return "0";
        }
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }


    public String getRefundAmount() {
        if (TextUtils.isEmpty(refundAmount)) {
            return "0";
        }
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundCount() {
        if (TextUtils.isEmpty(refundCount)) {
            return "0";
        }
        return refundCount;
    }

    public void setRefundCount(String refundCount) {
        this.refundCount = refundCount;
    }

    public String getTotalAmount() {
        if (TextUtils.isEmpty(totalAmount)) {
            return "0";
        }
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalPoint() {
        if (TextUtils.isEmpty(totalPoint)) {
            return "0";
        }
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }
}
