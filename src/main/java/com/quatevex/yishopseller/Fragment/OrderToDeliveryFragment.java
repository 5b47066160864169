/*
 * Lets a seller ship an order: it fills in sender, receiver and waybill views, opens pickers for
 * the logistics service, the sender address and the receiver address, and sends a delivery
 * confirmation. Each click is routed through onViewTypeClick to an activity launched for a result,
 * and onActivityResult copies the returned choices into this fragment's fields. Pressing confirm
 * runs submitDelivery, which checks those fields and hands them to postDelivery, where the
 * shipping id picks one of three presenter requests. A logistics choice must come back before
 * confirming, because until then shippingId is unset and submission stops at the first check.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatevex.common.event.EventMessage;
import com.quatevex.common.util.ButtonUtils;
import com.quatevex.common.util.MapUtils;
import com.quatevex.yishopseller.Activity.AddressChoiceActivity;
import com.quatevex.yishopseller.Activity.EditAddressActivity;
import com.quatevex.yishopseller.Activity.LogisticsServiceActivity;
import com.quatevex.yishopseller.Activity.ScanCodeWayBillActivity;
import com.quatevex.yishopseller.ResponseModel.Courier.CourierInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.order.OrderDetailPresenter;
import com.quatevex.yishopseller.order.OrderToDeliveryPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderToDeliveryFragment
        extends BaseOrderDetailFragment {
    /**
     * Empty for shipping ids "0", "-1" and "-2" and "express" for any other id; set in
     * handleLogisticsResult and sent as the "type" parameter.
     */
    private String deliveryType;
    protected String shippingId;
    private String shippingCode;
    private String shippingName;
    /**
     * Sender address id, set by showConsignor or by the sender picker; postDelivery sends it with
     * every confirmation.
     */
    private String addressId;
    private String isCompany;
    protected String freight;
    protected String taskType;
    /**
     * Couriers returned by the logistics picker; postDelivery joins their user ids only when
     * shippingId is "-1".
     */
    protected ArrayList<CourierInfoModel> courierList;

    @Override
    protected OrderDetailPresenter createPresenter() {
        // Delegates to createDeliveryPresenter so subclasses can supply their own presenter;
        // requestOrderDetail and postDelivery cast the presenter to OrderToDeliveryPresenter.
        return createDeliveryPresenter();
    }

    protected OrderToDeliveryPresenter createDeliveryPresenter() {
        return new OrderToDeliveryPresenter();
    }

    @Override
    protected void initViewEvents() {
        scanWayBillImageView.setOnClickListener(this);
        consignorRelativeLayout.setOnClickListener(this);
        consigneeRelativeLayout.setOnClickListener(this);
        chooseLogisticsTextView.setOnClickListener(this);
        confirmTextView.setOnClickListener(this);
        // Tags each clickable view with a ViewType; onViewTypeClick switches on exactly these five
        // types.
        AppUtils.setViewStatus(scanWayBillImageView, ViewType.VIEW_TYPE_SCAN_CODE);
        AppUtils.setViewStatus(consignorRelativeLayout, ViewType.VIEW_TYPE_CONSIGNOR_INFO);
        AppUtils.setViewStatus(consigneeRelativeLayout, ViewType.VIEW_TYPE_CONSIGNEE_INFO);
        AppUtils.setViewStatus(chooseLogisticsTextView, ViewType.VIEW_TYPE_CHOOSE_LOGISTICS);
        AppUtils.setViewStatus(confirmTextView, ViewType.VIEW_TYPE_CONFIRM);
    }

    @Override
    public void showStatus(String status) {
        orderStatusOneRelativeLayout.setVisibility(View.VISIBLE);
        // The status screen reuses the base layout's first status row and clears its tip text.
        orderStatusTipTextView.setText("");
        orderStatusOneTextView.setText(status);
    }

    @Override
    public void showWaybillInput() {
        logisticsInfoRelativeLayout.setVisibility(View.VISIBLE);
        chooseLogisticsTextView.setVisibility(View.VISIBLE);
        logisticsInfoTipTextView.setText("");
        // The logistics label starts empty and receives the chosen service name in
        // handleLogisticsResult.
        chooseLogisticsTextView.setText("");
        wayBillNumberEdiText.setVisibility(View.VISIBLE);
        scanWayBillImageView.setVisibility(View.VISIBLE);
        orderTypeStatusTextView.setVisibility(View.GONE);
    }

    @Override
    public void showConsignor(String consignorName, String consignorPhone, String consignorAddress, String consignorCityId, String regionName, String addressId) {
        consignorRelativeLayout.setVisibility(View.VISIBLE);
        consignorLineView.setVisibility(View.VISIBLE);
        consignorRightArrowImageView.setVisibility(View.VISIBLE);
        consignorNameTextView.setText(String.valueOf(consignorName));
        consignorPhoneTextView.setText(consignorPhone);
        // String.valueOf turns a null region into the text "null" rather than throwing; the region
        // name is prefixed to the street address.
        consignorAddressTextView.setText(String.valueOf(regionName) + consignorAddress);
        // Kept so a detail load or a sender pick decides which address id postDelivery sends.
        this.addressId = addressId;
    }

    @Override
    public void showConsignee(String consigneeName, String consigneePhone, String consigneeAddress, String consigneeCityId, String regionName, OrderInfoModel orderInfoModel) {
        super.showConsignee(consigneeName, consigneePhone, consigneeAddress, consigneeCityId, regionName, orderInfoModel);
        // Same display as the base class plus an arrow, marking the receiver row as editable here.
        consigneeRightArrowImageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void requestOrderDetail(String orderId) {
        // Loads the detail through the quick-delivery detail call rather than the base request.
        requestWithNetworkCheck(((OrderToDeliveryPresenter) presenter).getModel().quickDeliveryDetail(orderId));
    }

    @Override
    public void setConfirmVisibility(int visibility) {
        confirmTextView.setVisibility(visibility);
        confirmTextView.setText("");
    }

    @Override
    protected void onViewTypeClick(ViewType viewType) {
        // The base handler runs first, then only the five types tagged in initViewEvents are
        // handled.
        super.onViewTypeClick(viewType);
        switch (viewType) {
            case VIEW_TYPE_SCAN_CODE: {
                openScanCode();
                break;
            }
            case VIEW_TYPE_CONSIGNEE_INFO: {
                openConsigneeEdit();
                break;
            }
            case VIEW_TYPE_CHOOSE_LOGISTICS: {
                openLogisticsChoice();
                break;
            }
            case VIEW_TYPE_CONSIGNOR_INFO: {
                openConsignorChoice();
                break;
            }
            case VIEW_TYPE_CONFIRM: {
                submitDelivery();
                break;
            }
        }
    }

    private void openScanCode() {
        openActivity(ScanCodeWayBillActivity.class);
    }

    protected void submitDelivery() {
        // Read at submit time, so both typed text and a number filled in by a scan event are used.
        String wayBillNumber = String.valueOf(wayBillNumberEdiText.getText().toString());

        // A logistics service must be chosen first; with no shipping id nothing is sent.
        if (AppUtils.isEmptyText(shippingId)) {
            ButtonUtils.ToastUtil.show(getActivity(), "");
        }
        else if (AppUtils.isEmptyText(wayBillNumber) && !(shippingId.equals("0") || shippingId.equals("-1") || shippingId.equals("-2"))) {
            ButtonUtils.ToastUtil.show(getActivity(), "");
        }
        else {
            // For example, an express choice with waybill "123" sends type "express", its shipping
            // id, "123" and the service's code and name; postDelivery may reduce this map.
            Map<String, String> parameterList = new HashMap<>();
            parameterList.put("type", deliveryType);
            parameterList.put("shipping_id", shippingId);
            parameterList.put("express_sn", wayBillNumber);
            parameterList.put("shipping_code", shippingCode);
            parameterList.put("shipping_name", shippingName);
            postDelivery(addressId, parameterList);
        }
    }

    protected void postDelivery(String addressId, Map<String, String> parameterList) {
        // Shipping id "-1" sends the selected couriers with the freight and the company flag, and
        // ignores the parameter map.
        if (shippingId.equals("-1")) {
            String courierIds = "";
            for (int i = 0; i < courierList.size(); i++) {
                // Each id is followed by a comma, so couriers 5 and 7 give "5,7,".
                courierIds += courierList.get(i).user_id + ",";
            }
            requestWithNetworkCheck(((OrderToDeliveryPresenter) presenter).getModel().confirmAssignDelivery(orderId, this.addressId, courierIds, isCompany, freight));
        }
        else if (shippingId.equals("-2")) {
            // Shipping id "-2" sends the freight and task type instead of a courier list.
            requestWithNetworkCheck(((OrderToDeliveryPresenter) presenter).getModel().confirmCrowdDelivery(orderId, this.addressId, freight, taskType));
        }
        else {
            String type = parameterList.get("type");
            // An empty type means a non-express id such as "0", so the waybill and service fields
            // are removed and only the type is serialized.
            if (type.equals("")) {
                parameterList.clear();
                parameterList.put("type", type);
            }
            String serializeMap = MapUtils.serialize(parameterList);
            requestWithNetworkCheck(((OrderToDeliveryPresenter) presenter).getModel().confirmQuickDelivery(orderId, addressId, serializeMap));
        }
    }

    private void openLogisticsChoice() {
        Bundle bundle = new Bundle();
        // The same "order_to_delivery" value goes under both keys that the logistics screen
        // receives.
        bundle.putString(ExtraKey.KEY_TYPE.getKey(), "order_to_delivery");
        bundle.putString(ExtraKey.KEY_ORDER_LOGISTICS_TYPE.getKey(), "order_to_delivery");
        openActivityForResultWithBundle(LogisticsServiceActivity.class, RequestCode.REQUEST_CODE_CHOSE_LOGISTICS.getCode(), bundle);
    }

    private void openConsignorChoice() {
        Bundle bundle = new Bundle();
        // Opens the address list as a picker; handleConsignorResult reads the chosen address back.
        bundle.putString(ExtraKey.KEY_CHOICE_LIST_TYPE.getKey(), "Address");
        openActivityForResultWithBundle(AddressChoiceActivity.class, RequestCode.REQUEST_CODE_CONSIGNOR_ADDRESS.getCode(), bundle);
    }

    private void openConsigneeEdit() {
        Bundle bundle = new Bundle();
        // Passes the current receiver fields so the edit screen opens prefilled for this order.
        bundle.putString(ExtraKey.KEY_DELIVERY_ID.getKey(), orderId);
        bundle.putString(ExtraKey.KEY_EDIT_ADDRESS_TYPE.getKey(), "order_to_delivery");
        bundle.putString(ExtraKey.KEY_DELIVERY_NAME.getKey(), consigneeName);
        bundle.putString(ExtraKey.KEY_DELIVERY_PHONE.getKey(), consigneePhone);
        bundle.putString(ExtraKey.KEY_REGION_NAME.getKey(), consigneeProvince);
        bundle.putString(ExtraKey.KEY_REGION_CODE.getKey(), consigneeCity);
        bundle.putString(ExtraKey.KEY_DELIVERY_ADDRESS.getKey(), consigneeAddress);
        openActivityForResultWithBundle(EditAddressActivity.class, RequestCode.REQUEST_CODE_CONSIGNEE_ADDRESS.getCode(), bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK and a non-null Intent, so a cancelled picker leaves the
        // stored choices and views unchanged.
        switch (RequestCode.fromOrdinal(requestCode)) {
            case REQUEST_CODE_CHOSE_LOGISTICS: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    handleLogisticsResult(data);
                }
                break;
            }
            case REQUEST_CODE_CONSIGNEE_ADDRESS: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    handleConsigneeResult(data);
                }
                break;
            }
            case REQUEST_CODE_CONSIGNOR_ADDRESS: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    handleConsignorResult(data);
                }
                break;
            }
        }
    }

    private void handleLogisticsResult(Intent data) {
        chooseLogisticsTextView.setText(data.getStringExtra(ExtraKey.KEY_CHOICE_LOGISTICS.getKey()));
        // Shipping id, code and name are replaced together, and the displayed name also becomes
        // shippingName.
        shippingId = data.getStringExtra(ExtraKey.KEY_CHOICE_LOGISTICS_ID.getKey());
        shippingCode = data.getStringExtra(ExtraKey.KEY_CHOICE_LOGISTICS_CODE.getKey());
        shippingName = data.getStringExtra(ExtraKey.KEY_CHOICE_LOGISTICS.getKey());
        // 非快递配送时隐藏运单号输入
        if (shippingId.equals("0") || shippingId.equals("-1") || shippingId.equals("-2")) {
            deliveryType = "";
            wayBillNumberEdiText.setVisibility(View.GONE);
            scanWayBillImageView.setVisibility(View.GONE);
        }
        else {
            deliveryType = "express";
            wayBillNumberEdiText.setVisibility(View.VISIBLE);
            scanWayBillImageView.setVisibility(View.VISIBLE);
        }
        // Freight and task type are kept for the "-2" request; freight is also used by the "-1"
        // request.
        freight = data.getStringExtra(ExtraKey.KEY_CHOICE_LOGISTICS_FREIGHT.getKey());
        taskType = data.getStringExtra(ExtraKey.KEY_CHOICE_LOGISTICS_TASK_TYPE.getKey());
        // Only the "-1" request reads this list, where it is expected to be non-null.
        courierList = data.getParcelableArrayListExtra(ExtraKey.KEY_COURIER_LIST.getKey());
        isCompany = data.getStringExtra(ExtraKey.KEY_CHOICE_LOGISTICS_IS_COMPANY.getKey());
        // 非快递配送时隐藏运单号输入
        if (shippingId.equals("0") || shippingId.equals("-1") || shippingId.equals("-2")) {
            deliveryType = "";
            wayBillNumberEdiText.setVisibility(View.GONE);
            scanWayBillImageView.setVisibility(View.GONE);
        }
        else {
            deliveryType = "express";
            wayBillNumberEdiText.setVisibility(View.VISIBLE);
            scanWayBillImageView.setVisibility(View.VISIBLE);
        }
    }

    private void handleConsignorResult(Intent data) {
        String consignorPhone = data.getStringExtra(ExtraKey.KEY_CHOICE_PHONE.getKey());
        String consignorAddress = data.getStringExtra(ExtraKey.KEY_CHOICE_ADDRESS.getKey());
        String consignorName = data.getStringExtra(ExtraKey.KEY_CHOICE_NAME.getKey());
        // Stored before showConsignor runs, which stores the same id again.
        addressId = data.getStringExtra(ExtraKey.KEY_CHOICE_ADDRESS_ID.getKey());
        // Empty city id and region name mean only the street address is shown.
        showConsignor(consignorName, consignorPhone, consignorAddress, "", "", addressId);
    }

    private void handleConsigneeResult(Intent data) {
        String consigneeName = data.getStringExtra(ExtraKey.KEY_EDIT_NAME.getKey());
        String consigneePhone = data.getStringExtra(ExtraKey.KEY_EDIT_PHONE.getKey());
        String consigneeCity = data.getStringExtra(ExtraKey.KEY_EDIT_REGION_NAME.getKey());
        String consigneeAddress = data.getStringExtra(ExtraKey.KEY_EDIT_ADDRESS.getKey());
        String consigneeCityId = data.getStringExtra(ExtraKey.KEY_EDIT_REGION_CODE.getKey());
        // Passes null for the order model because the edit screen returns plain fields only.
        showConsignee(consigneeName, consigneePhone, consigneeAddress, consigneeCityId, consigneeCity, null);
    }

    @Override
    public void onEvent(EventMessage event) {
        // Only waybill events are handled; every other event type is ignored.
        switch (EventType.fromOrdinal(event.getType())) {
            case EVENT_WAY_BILL: {
                setWayBillNumber(event.getMessage());
                break;
            }
        }
    }

    private void setWayBillNumber(String wayBillNumber) {
        // Overwrites anything typed, so the latest scanned number is the one submitDelivery reads.
        wayBillNumberEdiText.setText(wayBillNumber);
    }
}
