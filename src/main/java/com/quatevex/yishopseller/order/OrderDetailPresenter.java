/*
 * onHttpResult turns the action code into an HttpAction and routes order-detail and delivery
 * responses to OrderResponseHandler, whose callbacks drive the OrderView. A parsed detail is
 * rendered in a fixed sequence of show steps, its shipping list is stored in the static
 * ShippingHolder, and onOrderDetailLoaded runs last as a hook for subclasses. Money lines quote
 * the server's decimal strings, recompute the result as doubles, format it with
 * AppUtils.formatPrice and wrap it in a red font tag. View calls after a response run only inside
 * isViewAttached checks, so a detached view receives nothing.
 */
package com.quatevex.yishopseller.order;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.DataModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.TimeFormatter;
import com.quatevex.yishopseller.app.ShippingHolder;
import com.quatevex.yishopseller.listener.GenericCallback;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.view.OrderView;
import com.quatevex.yishopseller.request.TradeRequests;
import com.quatevex.yishopseller.response.OrderResponseHandler;

/**
 * Maps an order-detail response onto OrderView calls.
 */
public class OrderDetailPresenter extends BasePresenter<OrderView> {


    /**
     * Both collaborators come from getInstance when the presenter is built; getOrderModel exposes
     * the request side to callers.
     */
    protected TradeRequests orderModel = TradeRequests.getInstance();
    protected OrderResponseHandler orderData = OrderResponseHandler.getInstance();


    public OrderDetailPresenter() {

    }

    public TradeRequests getOrderModel() {
        return orderModel;
    }


    /**
     * Each of the four times is shown only when non-empty and not "0"; the string is parsed as a
     * long, so a non-numeric value throws NumberFormatException. The end time also passes
     * order_status along.
     */
    protected void showOrderTimes(OrderInfoModel orderInfoModel) {
        if (!AppUtils.isEmptyText(orderInfoModel.add_time) && !orderInfoModel.add_time.equals("0")) {
            String timeStr = TimeFormatter.formatTime(Long.parseLong(orderInfoModel.add_time));
            getView().showAddTime(timeStr);
        }
        if (!AppUtils.isEmptyText(orderInfoModel.pay_time) && !orderInfoModel.pay_time.equals("0")) {
            String timeStr = TimeFormatter.formatTime(Long.parseLong(orderInfoModel.pay_time));
            getView().showPayTime(timeStr);
        }

        if (!AppUtils.isEmptyText(orderInfoModel.shipping_time) && !orderInfoModel.shipping_time.equals("0")) {
            String timeStr = TimeFormatter.formatTime(Long.parseLong(orderInfoModel.shipping_time));
            getView().showShippingTime(timeStr);
        }

        if (!AppUtils.isEmptyText(orderInfoModel.end_time) && !orderInfoModel.end_time.equals("0")) {
            String timeStr = TimeFormatter.formatTime(Long.parseLong(orderInfoModel.end_time));
            getView().showEndTime(timeStr, orderInfoModel.order_status);
        }
    }


    /**
     * inv_type_format is always shown first and is overwritten by "无需开票" when inv_id is empty.
     * Type "2" shows the VAT invoice, type "1" splits on an empty inv_company into personal or
     * company, and any other type shows only the format; inv_type, and inv_company for type "1",
     * must be non-null.
     */
    protected void showInvoice(OrderInfoModel orderInfoModel) {
        getView().showInvoiceType(orderInfoModel.inv_type_format);
        if (!AppUtils.isEmptyText(orderInfoModel.inv_id)) {
            if (orderInfoModel.inv_type.equals("2")) {
                getView().showVatInvoice(orderInfoModel);
            } else if (orderInfoModel.inv_type.equals("1") && orderInfoModel.inv_company.equals("")) { //是否开发票
                getView().showPersonalInvoice(orderInfoModel);
            } else if (orderInfoModel.inv_type.equals("1") && !orderInfoModel.inv_company.equals("")) {
                getView().showCompanyInvoice(orderInfoModel);
            }
        } else {
            getView().showInvoiceType("无需开票");
        }
    }

    /**
     * Points are summed over both goods lists: "3" and "5" give 8. Empty or null points are
     * skipped, and non-numeric points throw.
     */
    protected String getPayAmountText(OrderInfoModel deliveryInfo, OrderInfoModel orderInfo) {

        String payString;
        int goodsPoint = 0;
        if (deliveryInfo.goods_list != null && deliveryInfo.goods_list.size() > 0) {
            for (GoodsInfoModel goodsInfo : deliveryInfo.goods_list) {
                goodsPoint = (goodsInfo.goods_points != null && goodsInfo.goods_points.length() > 0) ? goodsPoint + Integer.parseInt(goodsInfo.goods_points) : goodsPoint;
            }
        }

        if (orderInfo.goods_list != null && orderInfo.goods_list.size() > 0) {
            for (GoodsInfoModel goods : orderInfo.goods_list) {
                goodsPoint = (goods.goods_points != null && goods.goods_points.length() > 0) ? goodsPoint + Integer.parseInt(goods.goods_points) : goodsPoint;
            }
        }

        // Unpaid orders show payable = order_amount + store_card_price - surplus, e.g. 100.00 +
        // 0.00 - 30.00 gives 70.0 before formatPrice. goodsPoint only appears in the text and is
        // not part of either computed figure. Only the exact string "0.00" selects the shorter
        // wording without the store card.
        if (orderInfo.pay_status.equals("0")) {
            if (orderInfo.store_card_price.equals("0.00")) {
                payString = "订单总金额 ￥" + orderInfo.order_amount + " - 余额支付 ￥" + orderInfo.surplus + " - 元宝实际抵扣￥" + goodsPoint + "<font color='#F23030'> = 待付款金额 ￥" + AppUtils.formatPrice(calcPayable(orderInfo.order_amount, orderInfo.store_card_price, orderInfo.surplus)) + " </font>";
            } else {
                payString = "订单总金额 ￥" + orderInfo.order_amount + " + 店铺储值卡 ￥" + orderInfo.store_card_price + " - 余额支付 ￥" + orderInfo.surplus + " - 元宝实际抵扣￥" + goodsPoint + "<font color='#F23030'> = 待付款金额 ￥" + AppUtils.formatPrice(calcPayable(orderInfo.order_amount, orderInfo.store_card_price, orderInfo.surplus)) + " </font>";
            }
        } else {
            if (orderInfo.store_card_price.equals("0.00")) {
                payString = "在线支付 ￥" + orderInfo.money_paid + " + 余额支付 ￥" + orderInfo.surplus + " - 元宝实际抵扣￥" + goodsPoint + "<font color='#F23030'>  =  实收款金额 ￥ " + AppUtils.formatPrice(calcReceived(orderInfo.money_paid, orderInfo.store_card_price, orderInfo.surplus)) + " </font>";
            } else {
                payString = "在线支付 ￥" + orderInfo.money_paid + " + 店铺储值卡 ￥" + orderInfo.store_card_price + " + 余额支付 ￥" + orderInfo.surplus + " - 元宝实际抵扣￥" + goodsPoint + "<font color='#F23030'>  =  实收款金额 ￥ " + AppUtils.formatPrice(calcReceived(orderInfo.money_paid, orderInfo.store_card_price, orderInfo.surplus)) + " </font>";
            }
        }

        return payString;
    }


    /**
     * A cash_more of exactly "0.00" only drops the surcharge term from the text; calcTotal always
     * adds cash_more.
     */
    protected String getTotalAmountText(OrderInfoModel orderInfoModel) {
        String totalAmount;
        if (!orderInfoModel.cash_more.equals("0.00")) {
            totalAmount = "商品总金额 ￥" + orderInfoModel.goods_amount + " + 运费 ￥" + orderInfoModel.shipping_fee + " + 货到付款加价 ￥" + orderInfoModel.cash_more + " - 店铺红包 ￥" + orderInfoModel.shop_bonus + " - 平台红包 ￥" + orderInfoModel.bonus + " - 优惠 ￥" + orderInfoModel.discount_fee + "<font color='#F23030'> = 订单总金额 ￥" + AppUtils.formatPrice(calcTotal(orderInfoModel)) + " </font>";
        } else {
            totalAmount = "商品总金额 ￥" + orderInfoModel.goods_amount + " + 运费 ￥" + orderInfoModel.shipping_fee + " - 店铺红包 ￥" + orderInfoModel.shop_bonus + " - 平台红包 ￥" + orderInfoModel.bonus + " - 优惠 ￥" + orderInfoModel.discount_fee + "<font color='#F23030'> = 订单总金额 ￥" + AppUtils.formatPrice(calcTotal(orderInfoModel)) + " </font>";
        }
        return totalAmount;
    }

    /**
     * Sums as doubles, so binary rounding can appear before formatPrice: 100 + 10 + 0 - 5 - 0 - 2
     * gives "103.0". Any field that is null or non-numeric makes parseDouble throw.
     */
    private String calcTotal(OrderInfoModel orderInfoModel) {
        return String.valueOf(Double.parseDouble(orderInfoModel.goods_amount) + Double.parseDouble(orderInfoModel.shipping_fee) + Double.parseDouble(orderInfoModel.cash_more) - Double.parseDouble(orderInfoModel.shop_bonus) - Double.parseDouble(orderInfoModel.bonus) - Double.parseDouble(orderInfoModel.discount_fee));
    }

    private String calcPayable(String order, String storeCard, String balance) {
        return String.valueOf(Double.parseDouble(order) + Double.parseDouble(storeCard) - Double.parseDouble(balance));
    }

    private String calcReceived(String pay, String storeCard, String balance) {
        return String.valueOf(Double.parseDouble(pay) + Double.parseDouble(storeCard) + Double.parseDouble(balance));
    }


    /**
     * Actions other than order detail and delivery are ignored.
     */
    public void onHttpResult(int action, String result) {
        HttpAction httpAction = HttpAction.fromOrdinal(action);
        switch (httpAction) {
            case HTTP_ORDER_DETAIL:
                onOrderDetailResult(result);
                return;
            case HTTP_ORDER_DELIVERY:
                onDeliveryResult(result);
                return;
        }
    }


    /**
     * Both callbacks toast the text and call showSuccess, so the view proceeds the same way for a
     * parsed result as for a plain message.
     */
    private void onDeliveryResult(String result) {
        orderData.handleOrderCommonResponse(result, new GenericCallback<ResponseCommonModel>() {
            @Override
            public void onResult(ResponseCommonModel responseCommonModel) {
                if(isViewAttached()) {
                    getView().showToast(responseCommonModel.message);
                    getView().showSuccess();
                }
            }

            @Override
            public void onMessage(String msg) {
                if(isViewAttached()) {
                    getView().showToast(msg);
                    getView().showSuccess();
                }
            }
        });
    }


    /**
     * ShippingHolder is updated after showOrderDetail returns, so anything showOrderDetail reads
     * from it still sees the previous order's list, and a detached view leaves it untouched.
     * onOrderDetailLoaded comes last so a subclass sees every field already shown.
     */
    private void onOrderDetailResult(String result) {
        orderData.parseOrderDetail(result, new GenericCallback<ModelOrderDetail>() {
            @Override
            public void onResult(ModelOrderDetail response) {
                if(isViewAttached()) {
                    showOrderDetail(response.data);
                    ShippingHolder.shippingList = response.data.shipping_list;
                    showDeliveryStatus(response);
                    showShippingInfo(response);
                    showOrderSn(response.data.order_info);
                    showOrderTimes(response.data.order_info);
                    showInvoice(response.data.order_info);
                    showPostscript(response.data.order_info);
                    showConsignee(response.data.order_info);
                    showTotalAmount(response.data.order_info);
                    showPayAmount(response.data.delivery_info, response.data.order_info);
                    onOrderDetailLoaded(response);
                }
            }
            @Override
            public void onMessage(String msg) {
                if(isViewAttached()) {
                    getView().showToast(msg);
                }
            }
        });
    }

    private void showOrderDetail(DataModelOrderDetail oderInfo) {
        getView().showOrderDetail(oderInfo);
    }

    private void showPostscript(OrderInfoModel orderInfoModel) {
        getView().showPostscript(orderInfoModel.postscript);
    }

    protected void showConsignee(OrderInfoModel orderInfoModel) {
        // Passes the chosen fields and also the whole model, so the view can read anything else it
        // needs.
        getView().showConsignee(orderInfoModel.consignee, orderInfoModel.tel, orderInfoModel.address, orderInfoModel.region_code, orderInfoModel.region_name, orderInfoModel);
    }

    private void showOrderSn(OrderInfoModel order_info) {
        getView().showOrderSn(order_info.order_sn);
    }

    protected void showPayAmount(OrderInfoModel delivery_info, OrderInfoModel order_info) {
        getView().showPayAmount(getPayAmountText(delivery_info, order_info));
    }

    protected void showTotalAmount(OrderInfoModel order_info) {
        getView().showTotalAmount(getTotalAmountText(order_info));
    }

    /**
     * Empty hook for subclasses, called after all show steps of a loaded detail.
     */
    protected void onOrderDetailLoaded(ModelOrderDetail response) {

    }

    protected void showShippingInfo(ModelOrderDetail response){
        getView().showPayName(getPayName(response.data.order_info));
        getView().showShipping(response.data.order_info.shipping_type, getShippingFeeText(response.data.order_info));
        getView().showBestTime(response.data.order_info.best_time);
    }

    /**
     * Only the exact string "0.00" counts as free shipping; "12.00" gives "(含快递费：12.00)".
     */
    private String getShippingFeeText(OrderInfoModel order_info) {
        // 是否免邮
        String shippingFeeText;
        if (order_info.shipping_fee.equals("0.00")) {
            shippingFeeText = "(免邮)";
        } else {
            shippingFeeText = "(含快递费：" + order_info.shipping_fee + ")";
        }
        return shippingFeeText;
    }

    protected String getPayName(OrderInfoModel orderInfoModel) {
        String payName = orderInfoModel.pay_name;

        // surplus and pay_id must be numeric or parsing throws; surplus "5.00" with pay_id "2"
        // prefixes the balance payment to pay_name, while either one at zero leaves pay_name as
        // is.
        double surplus = Double.parseDouble(orderInfoModel.surplus);
        int payId = Integer.parseInt(orderInfoModel.pay_id);

        if (surplus > 0 && payId > 0) {
            payName = "余额支付+" + orderInfoModel.pay_name;
        }

        return payName;
    }

    protected void showDeliveryStatus(ModelOrderDetail response) {
        // The delivery status wins when present; otherwise the order status is shown.
        if (AppUtils.isEmptyText(response.data.delivery_info.delivery_status_format)) {
            getView().showStatus(response.data.order_info.order_status_format);
        } else {
            getView().showStatus(response.data.delivery_info.delivery_status_format);
        }
    }
}
