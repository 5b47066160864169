/*
 * Specialises DeliveryOperationPresenter for a delivery screen by overriding its hooks for goods,
 * the status-driven action button and the shop address, and by handling two extra HTTP actions.
 * onHttpResult lets the parent process every result first, then sends cancel-delivery and
 * courier-location responses to the inherited orderData parser. A location result opens
 * DeliveryActivity with the courier point in a Bundle, and a cancel result shows a toast.
 * showOrderDetail and showShopAddress call getView() without checking attachment, so they expect
 * an attached view; the other view calls are guarded.
 */
package com.quatevex.yishopseller.order;

import android.os.Bundle;
import android.view.View;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.Activity.DeliveryActivity;
import com.quatevex.yishopseller.ResponseModel.Deliveryman.DeliveryModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.DataModelOrderDetail;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.listener.GenericCallback;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;

public class DeliveryPresenter extends DeliveryOperationPresenter{

    /**
     * Goods come from delivery_info.goods_list. An empty list leaves whatever the goods view
     * already shows instead of clearing it.
     */
    @Override
    protected void showOrderDetail(DataModelOrderDetail data) {
        //解析商品信息展示
        if (!AppUtils.isEmptyList(data.delivery_info.goods_list) && data.delivery_info.goods_list.size() > 0) {
            getView().showGoodsList(data.delivery_info.goods_list);
        }
    }

    /**
     * Status "0" shows the confirm button. Status "3" (assigned or crowdsourced, waiting for a
     * courier) offers the matching cancel action. Status "4" (accepted) offers the courier
     * location. Any other status, or status "3" with a shipping_type other than "1" or "2",
     * changes nothing.
     */
    @Override
    protected void showConfirmButton(DataModelOrderDetail data) {
        if (isViewAttached()) {
            // delivery_status and shipping_type are the receivers of equals, so both must be
            // non-null whenever the view is attached.
            if (data.delivery_info.delivery_status.equals("0")) {
                getView().setConfirmVisibility(View.VISIBLE);
            } else if (data.delivery_info.delivery_status.equals("3")) {
                /*订单已指定
                * */
                if (data.delivery_info.shipping_type.equals("1")) {
                    //取消指派
                    getView().showConfirmButton(View.VISIBLE, "取消指派", ViewType.VIEW_TYPE_CANCEL_ASSIGNED);
                    //指派配送
                    getView().showTaskStatus("指派配送", "订单已指派，等待派送员接单中！");
                    /*订单已众包
                    * */
                } else if (data.delivery_info.shipping_type.equals("2")) {
                    //取消众包
                    getView().showConfirmButton(View.VISIBLE, "取消众包", ViewType.VIEW_TYPE_CANCEL_CROWD);
                    //众包抢单
                    getView().showTaskStatus("众包抢单", "订单已众包，等待派送员抢单中！");
                }
                //指定或者众包成功
            } else if (data.delivery_info.delivery_status.equals("4")) {
                // actionTitle stays empty when shipping_type is neither "1" nor "2", and the
                // status panel then gets an empty title.
                String actionTitle = "";
                /*获取订单配送方式
                * */
                if (data.delivery_info.shipping_type.equals("1")) {
                    //指派配送
                    actionTitle = "指派配送";
                } else if (data.delivery_info.shipping_type.equals("2")) {
                    //众包抢单
                    actionTitle = "众包抢单";
                }

                String deliver_name = "";
                String deliver_mobile = "";

                // The courier is picked by shipping_list.app_default, not by shipping_type.
                // "crowd" reads the crowd entry, and any other value reads the assign entry.
                if (data.shipping_list.app_default.equals("crowd")) {
                    deliver_name = data.shipping_list.list.crowd.deliver_name;
                    deliver_mobile = data.shipping_list.list.crowd.deliver_mobile;
                } else {
                    deliver_name = data.shipping_list.list.assign.deliver_name;
                    deliver_mobile = data.shipping_list.list.assign.deliver_mobile;
                }

                //查看派送员位置
                getView().showConfirmButton(View.VISIBLE, "查看派送员位置", ViewType.VIEW_TYPE_COURIER_LOCATION);
                //指派配送成功或者众包抢单成功
                getView().showTaskStatus(actionTitle, "订单已被"+deliver_name+"("+deliver_mobile+")成功接单，等待派送员取货中！");
            }
        }
    }

    @Override
    protected void showShopAddress(DataModelOrderDetail data) {
        // Consignor details all come from delivery_info, with region code and name passed
        // separately; the sixth argument is always an empty string.
        getView().showConsignor(data.delivery_info.name, data.delivery_info.tel, data.delivery_info.address, data.delivery_info.region_code, data.delivery_info.region_name, "");
    }

    @Override
    public void onHttpResult(int action, String result) {
        // The parent handles every action first; this switch only adds handling for the cancel and
        // location actions.
        super.onHttpResult(action, result);
        switch (HttpAction.fromOrdinal(action)) {
            case HTTP_CANCEL_DELIVERY_TYPE:
                onDeliveryCancelled(result);
                break;
            case HTTP_DELIVERY_LOCATION:
                onCourierLocation(result);
                break;
        }
    }

    private void onCourierLocation(String result) {
        orderData.parseDeliveryManLocation(result, new GenericCallback<DeliveryModel>() {
            @Override
            public void onResult(DeliveryModel model) {
                if (isViewAttached()) {
                    Bundle bundle = new Bundle();
                    // The courier point travels to DeliveryActivity under KEY_DELIVERY_ADDRESS,
                    // and nothing else is put in the Bundle.
                    bundle.putString(ExtraKey.KEY_DELIVERY_ADDRESS.getKey(), model.data.deliver_point);
                    getView().openPage(DeliveryActivity.class, bundle);
                }
            }

            @Override
            public void onMessage(String message) {
                if (isViewAttached()) getView().showToast(message);
            }
        });
    }

    private void onDeliveryCancelled(String result) {
        orderData.handleCancelAssignOrOutsourceResponse(result, new GenericCallback<ResponseCommonModel>() {
            @Override
            public void onResult(ResponseCommonModel model) {
                if (isViewAttached()) {
                    // A parsed cancel result only shows the server message.
                    getView().showToast(model.message);
                }
            }

            @Override
            public void onMessage(String message) {
                if (isViewAttached()) {
                    getView().showToast(message);
                    // showSuccess is called on this message path only, not after a parsed result.
                    getView().showSuccess();
                }
            }
        });
    }
}
