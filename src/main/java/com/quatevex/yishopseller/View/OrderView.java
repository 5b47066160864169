/*
 * Display contract for the order detail screen: callers push already formatted texts, address and
 * invoice blocks, goods, action buttons, countdowns and choice dialogs into it, and ask it to open
 * other pages. Toast messages come from ToastView.
 */
package com.quatevex.yishopseller.view;

import android.os.Bundle;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.DataModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.List;

public interface OrderView extends ToastView {

    void setConfirmVisibility(int visibility);
    void showPayTime(String payTime);
    void showShippingTime(String shippingTime);
    void showTotalAmount(String totalAmountText);
    void showPayAmount(String payAmountText);
    void showInvoiceType(String invoiceType);
    void showPostscript(String postscript);
    void showOrderSn(String orderSn);
    void showAddTime(String addTime);
    void showPayName(String payName);
    void showBestTime(String bestTime);

    void openPage(Class<?> cls, Bundle bundle);

    void showOrderDetail(DataModelOrderDetail order);
    void showVatInvoice(OrderInfoModel order);

    void showWaybillInput();
    void hideOrderButtons();

    void showSuccess();

    void showTaskStatus(String title, String tip);

    /**
     * visibility is a View visibility constant for the confirm button, and viewType is the click
     * type the button gets.
     */
    void showConfirmButton(int visibility, String text, ViewType viewType);

    void showPersonalInvoice(OrderInfoModel order);

    void showOrderButtons(List<String> orderButtons);

    /**
     * seconds is passed as text, so the implementation has to parse it; orderStatus travels along
     * with it.
     */
    void startCountdown(String seconds, String orderStatus);

    /**
     * The consignor call takes an addressId, while showConsignee takes the whole OrderInfoModel
     * instead.
     */
    void showConsignor(String name, String phone, String address, String regionCode, String regionName, String addressId);

    void showConsignee(String name, String phone, String address,
                       String regionCode, String regionName, OrderInfoModel orderInfo);

    void showStatus(String status);

    /**
     * orderId travels with the choices so the picked reason or day count can be tied back to that
     * order; showDelayDays follows the same pattern.
     */
    void showCloseReasons(String orderId, List<String> reasons);

    void showDelayDays(String orderId, List<String> days);

    void showGoodsList(List<GoodsInfoModel> goodsList);

    void showCompanyInvoice(OrderInfoModel order);

    void showShipping(String shippingType, String shippingFeeText);

    void openLogisticsList();

    /**
     * Overload of showOrderButtons that also carries grouponStatus; implementers must provide both
     * versions.
     */
    void showOrderButtons(List<String> orderButtons, String grouponStatus);

    void showEndTime(String endTime, String orderStatus);
}
