package com.quatevex.yishopseller.view;

import android.os.Bundle;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.DataModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.List;

/**
 * Order screen contract. Most methods push one value or one action result into the UI.
 */
public interface OrderView extends ToastView {

    void showTabIndex(int tabIndex);
    void showTradeNo(String tradeNo);
    void showAmount(String amount);
    void showStatusText(String statusText);
    void showDeliveryTime(String rDateTime);
    void showReceiverName(String name);
    void showPhone(String phone);
    void showAddress(String address);
    void showRemark(String remark);
    void showLogisticsCompany(String name);
    void showOrderNumber(String number);

    void openPage(Class<?> cls, Bundle bundle);

    void showOrderDetail(DataModelOrderDetail order);
    void showOrderInfo(OrderInfoModel order);

    void showProgress();
    void hideProgress();

    void showSuccess();

    void showActionSuccess(String orderId, String message);

    /**
     * actionCode and viewType let the view tell which order action the message belongs to.
     */
    void showOrderActionResult(int actionCode, String message, ViewType viewType);

    void showOrderUpdate(OrderInfoModel order);

    void showRefundImages(List<String> list);

    void showWaybillResult(String orderId, String logisticsData);

    /**
     * All six parameters are Strings, so arguments passed in the wrong order still compile.
     */
    void showWaybillSubmitted(String orderId, String companyName, String companyCode, String trackingNumber, String notify, String logisticsData);

    /**
     * Five String parameters come before orderInfo, so a swap between them still compiles.
     */
    void showEditWaybillInfo(String logisticsUrl, String codCompanyUrl, String codCompanyName,
                             String codCompanyList, String companyUrl, OrderInfoModel orderInfo);

    void showMessageText(String text);

    void showUploadedImages(String key, List<String> list);

    void showImageUploadResult(String key, List<String> list);

    void showGoodsList(List<GoodsInfoModel> goodsList);

    void showOrderAssigned(OrderInfoModel order);

    void showTrackingResult(String logisticsUrl, String companyUrl);

    void showOrderEmpty();

    void showGroupedOrders(List<String> orderIds, String alertTitle);

    void showAddressResult(String name, String addressUrl);
}
