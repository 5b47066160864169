/*
 * Fills and clears the fourteen view fields of a GroupOrderViewHolder. These are two plain Views,
 * the order code, description and status labels, a top RelativeLayout, the goods image, name,
 * price and saved price, a tips label, confirm and refuse labels, and an operate LinearLayout.
 * bind finds each id under source and casts it where the field has a specific type. unbind nulls
 * the same fourteen fields.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GroupOrderViewHolder$$ViewBinder<T extends GroupOrderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The bottom line view and the money info line view are stored as plain View, so they skip
        // castView. Every other field goes through castView and must match its declared type.
        view = finder.findRequiredView(source, R.id.item_order_bottomLineView, "field 'itemOrderBottomLineView'");
        target.itemOrderBottomLineView = view;
        view = finder.findRequiredView(source, R.id.order_code_desc, "field 'orderCodeDesc'");
        target.orderCodeDesc = finder.castView(view, R.id.order_code_desc, "field 'orderCodeDesc'");
        view = finder.findRequiredView(source, R.id.order_code, "field 'orderCode'");
        target.orderCode = finder.castView(view, R.id.order_code, "field 'orderCode'");
        view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
        target.orderStatus = finder.castView(view, R.id.order_status, "field 'orderStatus'");
        view = finder.findRequiredView(source, R.id.item_order_topRelativeLayout, "field 'itemOrderTopRelativeLayout'");
        // castView checks that this view is a RelativeLayout, so changing the layout's container
        // type for this id makes bind throw.
        target.itemOrderTopRelativeLayout = finder.castView(view, R.id.item_order_topRelativeLayout, "field 'itemOrderTopRelativeLayout'");
        view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
        target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
        view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
        target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
        view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
        target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
        view = finder.findRequiredView(source, R.id.saved_price, "field 'savedPrice'");
        target.savedPrice = finder.castView(view, R.id.saved_price, "field 'savedPrice'");
        view = finder.findRequiredView(source, R.id.item_order_moneyInfoUpLineView, "field 'itemOrderMoneyInfoUpLineView'");
        target.itemOrderMoneyInfoUpLineView = view;
        view = finder.findRequiredView(source, R.id.order_tips, "field 'orderTips'");
        target.orderTips = finder.castView(view, R.id.order_tips, "field 'orderTips'");
        // confirm and refuse are bound only as TextView fields; no click handling is attached
        // here, so any listener must be set by the code using the holder.
        view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
        target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
        view = finder.findRequiredView(source, R.id.refuse, "field 'refuse'");
        target.refuse = finder.castView(view, R.id.refuse, "field 'refuse'");
        view = finder.findRequiredView(source, R.id.item_order_orderOperateLinerLayout, "field 'itemOrderOrderOperateLinerLayout'");
        target.itemOrderOrderOperateLinerLayout = finder.castView(view, R.id.item_order_orderOperateLinerLayout, "field 'itemOrderOrderOperateLinerLayout'");
    }

    /**
     * Each field from bind is nulled here, so the holder stops referencing the row's views after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.itemOrderBottomLineView = null;
        target.orderCodeDesc = null;
        target.orderCode = null;
        target.orderStatus = null;
        target.itemOrderTopRelativeLayout = null;
        target.goodsImg = null;
        target.goodsName = null;
        target.goodsPrice = null;
        target.savedPrice = null;
        target.itemOrderMoneyInfoUpLineView = null;
        target.orderTips = null;
        target.confirm = null;
        target.refuse = null;
        target.itemOrderOrderOperateLinerLayout = null;
    }
}
