/*
 * Carries one order's data through private fields with plain getters and setters. Most amounts and
 * counts are strings. The fees are doubles, while payMent, payPoint, refundType and orderStatus
 * are ints. Only getPayAmount changes what it returns, substituting "0" for a missing amount;
 * every other accessor stores or returns its field unchanged. The class implements Serializable,
 * so the nested goods list, comments and Shipping object are written out along with it.
 */
package com.quatevex.yishopseller.ViewModel;

import android.text.TextUtils;

import com.quatevex.yishopseller.ResponseModel.Comment.Comment;

import java.io.Serializable;
import java.util.List;

/**
 * 同城直播订单model
 */

public class LocalLiveOrderModel implements Serializable {
    //订单总额
    private String totalAmount;

    //总消费的积分
    private String totalPoint;

    //商家头像
    private String headimg;

    //顾客名称
    private String userName;

    //顾客电话
    private String userPhone;

    //创建时间
    private String gmtCreate;

    //父单ID
    private String orderCode;

    //顾客留言
    private String remark;

    //子订单ID
    private String orderId;

    //支付类型
    private String orderMent;

    //支付类型
    private String payMentMsg;

    //订单状态
    private int orderStatus;

    //订单状态msg
    private String orderStatusMsg;

    //支付金额
    private String payAmount;

    //支付码id
    private String payCode;

    /**
     * payMent is an int, while orderMent and payMentMsg are strings. All three are stored
     * separately, and nothing here derives one from another.
     */
    private int payMent;
    private int payPoint;
    /**
     * These fees are doubles, unlike string amounts such as payAmount and totalAmount, and they
     * read 0.0 when never set.
     */
    private double packFee;
    private double shippingFee;

    //支付时间
    private String payTime;
    //店铺图标链接
    private String shopLogo;

    //店铺ID
    private String storeId;

    //店铺名
    private String storeName;

    //倒计时
    private long timeUp;

    //用户ID
    private String userId;

    //订单商品合计
    private String orderCount;

    //下单时间
    private String orderDate;

    private String costCode;

    private String costTime;

    /**
     * As a primitive int this reads 0 when never set, which cannot be told apart from an explicit
     * 0.
     */
    private int refundType;

    //订单商品列表
    private List<LocalLiveGoodsModel> goodsList;

    //用户评价内容
    private List<Comment> evaluationList;

    /**
     * Because this class is Serializable, a non-null Shipping must itself be serializable, or
     * writing the model throws NotSerializableException; the same holds for the list elements.
     */
    private Shipping shipping;

    /**
     * A boxed Integer, so it can be null. Unboxing a null status into an int throws
     * NullPointerException.
     */
    private Integer shippingStatus;

    //发票类型
    private String invoiceType;

    //发票抬头
    private String invoiceRise;

    //发票税号
    private String invoiceDutyParagraph;

    //拒绝退款信息
    private String refundRefuseMsg;

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getCostCode() {
        return costCode;
    }

    public void setCostCode(String costCode) {
        this.costCode = costCode;
    }

    public String getCostTime() {
        return costTime;
    }

    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderMent() {
        return orderMent;
    }

    public void setOrderMent(String orderMent) {
        this.orderMent = orderMent;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Only the int status changes here; orderStatusMsg is stored independently and is not kept
     * consistent with it.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either gives "0", while "12.50" comes
     * back unchanged. This is the only getter with such a fallback.
     */
    public String getPayAmount() {
        return TextUtils.isEmpty(payAmount)?"0":payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public int getPayMent() {
        return payMent;
    }

    public void setPayMent(int payMent) {
        this.payMent = payMent;
    }

    public int getPayPoint() {
        return payPoint;
    }

    public void setPayPoint(int payPoint) {
        this.payPoint = payPoint;
    }

    /**
     * The matching getter, getPayMentMsg, sits further down next to the invoice accessors.
     */
    public void setPayMentMsg(String payMentMsg) {
        this.payMentMsg = payMentMsg;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Reads 0 when never set, since the field is a primitive long.
     */
    public long getTimeUp() {
        return timeUp;
    }

    public void setTimeUp(long timeUp) {
        this.timeUp = timeUp;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this model; the
     * result may be null if no list was set.
     */
    public List<LocalLiveGoodsModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<LocalLiveGoodsModel> goodsList) {
        this.goodsList = goodsList;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    /**
     * Like getGoodsList, this returns the stored reference, which may be null.
     */
    public List<Comment> getEvaluationList() {
        return evaluationList;
    }

    public void setEvaluationList(List<Comment> evaluationList) {
        this.evaluationList = evaluationList;
    }

    public String getOrderStatusMsg() {
        return orderStatusMsg;
    }

    public void setOrderStatusMsg(String orderStatusMsg) {
        this.orderStatusMsg = orderStatusMsg;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    /**
     * May return null; compare it with equals or check for null before unboxing.
     */
    public Integer getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(Integer shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public double getPackFee() {
        return packFee;
    }

    public void setPackFee(double packFee) {
        this.packFee = packFee;
    }

    public String getPayMentMsg() {
        return payMentMsg;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceRise() {
        return invoiceRise;
    }

    public void setInvoiceRise(String invoiceRise) {
        this.invoiceRise = invoiceRise;
    }

    public String getInvoiceDutyParagraph() {
        return invoiceDutyParagraph;
    }

    public void setInvoiceDutyParagraph(String invoiceDutyParagraph) {
        this.invoiceDutyParagraph = invoiceDutyParagraph;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRefundRefuseMsg() {
        return refundRefuseMsg;
    }

    public void setRefundRefuseMsg(String refundRefuseMsg) {
        this.refundRefuseMsg = refundRefuseMsg;
    }

    /**
     * Returns the raw string and may be null, unlike getPayAmount, which falls back to "0".
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}
