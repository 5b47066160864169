/*
 * Styles order action buttons and launches order screens. applyOrderButton maps an action keyword
 * to a label, text colour, background drawable and ViewType tag on a TextView. It then records the
 * action code through AppUtils.setViewPosition and attaches the click listener; the two bind
 * methods are shortcuts into it. The shared static deliveryMode is read at bind time and switches
 * the to_ship and assign_order branches. The open methods each build an Intent for an order
 * activity and pass the order id in a Bundle under ExtraKey keys.
 */
package com.quatevex.yishopseller.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.AssignOrderActivity;
import com.quatevex.yishopseller.Activity.EditPriceOrdersActivity;
import com.quatevex.yishopseller.Activity.EditWaybillActivity;
import com.quatevex.yishopseller.Activity.OrderLogisticsListActivity;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.ViewType;

public class OrderButtonHelper {

    /**
     * This value is process-wide and read on every bind, so it must be set before buttons are
     * bound. Views that were already bound keep their old style when it changes.
     */
    public static int deliveryMode = 0; // 0 shows shipping actions, any other value shows write-off actions
    
    /**
     * Bind order button style based on status text and action code.
     */
    public static void bindOrderButton(String status, TextView view, int actionCode, View.OnClickListener listener) {
        // With deliveryMode 0, the empty remark matches neither "0" nor "2", so to_ship and
        // assign_order get their normal red or green style on this path.
        applyOrderButton(status, view, actionCode, "", listener);
    }

    /**
     * Bind order button style with group status.
     */
    public static void bindOrderButtonWithRemark(String status, TextView view, String remark, View.OnClickListener listener) {
        // Action code 0 is passed, so every button bound this way records position 0 through
        // setViewPosition.
        applyOrderButton(status, view, 0, remark, listener);
    }

    /**
     * Each status is checked with status.equals, so a null status throws NullPointerException. An
     * unknown status leaves the view's text, colours and tag unchanged but still gets the position
     * and listener. Only the hiding branches touch visibility; no branch sets it back to VISIBLE.
     */
    public static void applyOrderButton(String status, TextView view, int actionCode, String remark, View.OnClickListener listener) {
        if (status.equals("delay_order")) {
            view.setText("延迟收货");
            view.setTextColor(Color.parseColor("#f4a821"));
            view.setBackgroundResource(R.drawable.shape_rectangle_frame_orange);
            AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_DELAY_ORDER);

        } else if (status.equals("change_order")) {
            view.setText("修改价格");
            view.setTextColor(Color.parseColor("#24b3ef"));
            view.setBackgroundResource(R.drawable.shape_rectangle_frame_blue);
            AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_CHANGE_ORDER);

        } else if (status.equals("to_ship")) {
            if (deliveryMode == 0) {
                view.setText("一键发货");
                // remark picks the style. "0" gives white text on shape_rect_gray tagged
                // VIEW_TYPE_GROUPING_CANT_DELIVERY, and "2" gives the same look tagged
                // VIEW_TYPE_GROUP_FAILED_CANT_DELIVERY. Any other value, including "", gets the
                // red frame tagged VIEW_TYPE_TO_DELIVERY. Example: deliveryMode 0 with remark "1"
                // falls through both checks to the red style.
                if (!AppUtils.isEmptyText(remark) && remark.equals("0")) {
                    view.setTextColor(Color.parseColor("#ffffff"));
                    view.setBackgroundResource(R.drawable.shape_rect_gray);
                    AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_GROUPING_CANT_DELIVERY);
                } else if (!AppUtils.isEmptyText(remark) && remark.equals("2")) {
                    view.setTextColor(Color.parseColor("#ffffff"));
                    view.setBackgroundResource(R.drawable.shape_rect_gray);
                    AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_GROUP_FAILED_CANT_DELIVERY);
                } else {
                    view.setTextColor(Color.parseColor("#f23030"));
                    view.setBackgroundResource(R.drawable.shape_rectangle_frame_red);
                    AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_TO_DELIVERY);
                }
            } else {
                // The write-off label reuses the red style and the VIEW_TYPE_TO_DELIVERY tag, and
                // remark is not consulted at all.
                view.setText("一键核销");
                view.setTextColor(Color.parseColor("#f23030"));
                view.setBackgroundResource(R.drawable.shape_rectangle_frame_red);
                AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_TO_DELIVERY);
            }

        } else if (status.equals("get_pay")) {
            view.setText("收到货款");
            view.setTextColor(Color.parseColor("#30e175"));
            view.setBackgroundResource(R.drawable.shape_rectangle_frame_green);
            AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_GET_PAY);

        } else if (status.equals("assign_order")) {
            if (deliveryMode == 0) {
                view.setText("指派订单");
                // The same remark rule as to_ship applies, using the assign-order view types and a
                // green frame for the default case.
                if (!AppUtils.isEmptyText(remark) && remark.equals("0")) {
                    view.setTextColor(Color.parseColor("#ffffff"));
                    view.setBackgroundResource(R.drawable.shape_rect_gray);
                    AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_GROUPING_CANT_ASSIGN_ORDER);
                } else if (!AppUtils.isEmptyText(remark) && remark.equals("2")) {
                    view.setTextColor(Color.parseColor("#ffffff"));
                    view.setBackgroundResource(R.drawable.shape_rect_gray);
                    AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_GROUP_FAILED_CANT_ASSIGN_ORDER);
                } else {
                    view.setTextColor(Color.parseColor("#30e175"));
                    view.setBackgroundResource(R.drawable.shape_rectangle_frame_green);
                    AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_ASSIGN_ORDER);
                }
            } else {
                // Only visibility changes here; text, colours and tag keep their prior values, and
                // the position and listener are still set below.
                view.setVisibility(View.GONE);
            }

        } else if (status.equals("unassign_order")) {
            view.setText("取消派单");
            view.setTextColor(Color.parseColor("#30e175"));
            view.setBackgroundResource(R.drawable.shape_rectangle_frame_green);
            AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_CANCEL_ASSIGNED);

        } else if (status.equals("cancel_order")) {
            view.setText("关闭订单");
            view.setTextColor(Color.parseColor("#f4a821"));
            view.setBackgroundResource(R.drawable.shape_rectangle_frame_orange);
            AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_CLOSE_ORDER);

        } else if (status.equals("view_logistics")) {
            view.setText("查看物流");
            view.setTextColor(Color.parseColor("#24b3ef"));
            view.setBackgroundResource(R.drawable.shape_rectangle_frame_blue);
            AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_VIEW_LOGISTICS);

        } else if (status.equals("invoice_edit_waybill")) {
            view.setText("修改运单");
            view.setTextColor(Color.parseColor("#f4a821"));
            view.setBackgroundResource(R.drawable.shape_rectangle_frame_orange);
            AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_INVOICE_EDIT_WAYBILL);

        } else if (status.equals("invoice_close")) {
            view.setText("取消发货单");
            view.setTextColor(Color.parseColor("#f4a821"));
            view.setBackgroundResource(R.drawable.shape_rectangle_frame_orange);
            AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_INVOICE_CANCEL);

        } else if (status.equals("refuse_order")) {
            view.setText("拒绝接单");
            view.setTextColor(Color.parseColor("#30e175"));
            view.setBackgroundResource(R.drawable.shape_rectangle_frame_green);
            AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_REFUSE_ORDER);

        } else if (status.equals("audit_cancel_order")) {
            // This status and "commented" blank the label and hide the view instead of styling it.
            view.setText("");
            view.setVisibility(View.GONE);

        } else if (status.equals("commented")) {
            view.setText("");
            view.setVisibility(View.GONE);
        }

        // Runs after every branch, including hidden and unmatched statuses, so each view ends up
        // with the given action code and listener.
        AppUtils.setViewPosition(view, actionCode);
        view.setOnClickListener(listener);
    }

    /**
     * The same orderId is stored under three keys and logisticsUrl under two, so the list screen
     * can read whichever key it looks up.
     */
    public static void openLogisticsList(Activity activity, String orderId, String logisticsUrl) {
        Intent intent = new Intent(activity, OrderLogisticsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ExtraKey.KEY_ORDER_ID.getKey(), orderId);
        bundle.putString(ExtraKey.KEY_DELIVERY_ID.getKey(), orderId);
        bundle.putString(ExtraKey.KEY_ID.getKey(), orderId);
        bundle.putString(ExtraKey.KEY_TYPE.getKey(), logisticsUrl);
        bundle.putString(ExtraKey.KEY_ORDER_LOGISTICS_TYPE.getKey(), logisticsUrl);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * The id goes under both KEY_ID and KEY_ORDER_ID. openActivityWithId below takes the same
     * arguments in a different order and writes only KEY_ID.
     */
    public static void openClassWithId(Class<?> clazz, Activity activity, String orderId) {
        Intent intent = new Intent(activity, clazz);
        Bundle bundle = new Bundle();
        bundle.putString(ExtraKey.KEY_ID.getKey(), orderId);
        bundle.putString(ExtraKey.KEY_ORDER_ID.getKey(), orderId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Only KEY_ORDER_ID is set for the price edit screen.
     */
    public static void openEditPrice(Activity activity, String orderId) {
        Intent intent = new Intent(activity, EditPriceOrdersActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ExtraKey.KEY_ORDER_ID.getKey(), orderId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * companyName goes under KEY_LOGISTICS_NAME and companyCode under KEY_LOGISTICS_NUM, next to
     * the order id.
     */
    public static void openEditWaybill(Activity activity, String orderId, String companyName, String companyCode) {
        Intent intent = new Intent(activity, EditWaybillActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ExtraKey.KEY_ORDER_ID.getKey(), orderId);
        bundle.putString(ExtraKey.KEY_LOGISTICS_NAME.getKey(), companyName);
        bundle.putString(ExtraKey.KEY_LOGISTICS_NUM.getKey(), companyCode);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void openAssignOrder(Activity activity, String orderId) {
        Intent intent = new Intent(activity, AssignOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ExtraKey.KEY_ORDER_ID.getKey(), orderId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void openActivityWithId(Activity activity, Class<?> cls, String orderId) {
        Intent intent = new Intent(activity, cls);
        Bundle bundle = new Bundle();
        bundle.putString(ExtraKey.KEY_ID.getKey(), orderId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
