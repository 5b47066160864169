/*
 * Fills the fourteen view fields of an OrderViewHolder from an order row layout and clears them
 * again. bind walks the ids in a fixed order: the order number tip and number, the status, the
 * goods list, the money block framed by two line views, the operate layout and four text views.
 * Each lookup goes through the Finder, and fields typed as plain View skip the cast. unbind nulls
 * all fourteen fields, so any field read after unbind is null.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class OrderViewHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.OrderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not under source, so the layout must contain every
        // one of these ids; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.item_order_orderNumberTipTextView, "field 'orderNumberTipTextView'");
        target.orderNumberTipTextView = finder.castView(view, R.id.item_order_orderNumberTipTextView, "field 'orderNumberTipTextView'");
        view = finder.findRequiredView(source, R.id.item_order_orderNumberTextView, "field 'orderNumberTextView'");
        target.orderNumberTextView = finder.castView(view, R.id.item_order_orderNumberTextView, "field 'orderNumberTextView'");
        view = finder.findRequiredView(source, R.id.item_order_orderStatusTextView, "field 'orderStatusTextView'");
        target.orderStatusTextView = finder.castView(view, R.id.item_order_orderStatusTextView, "field 'orderStatusTextView'");
        view = finder.findRequiredView(source, R.id.item_order_goodsRecyclerView, "field 'goodsRecyclerView'");
        // castView casts to the field's declared type, here CommonRecyclerView, and throws if the
        // view in the layout is of another class.
        target.goodsRecyclerView = finder.castView(view, R.id.item_order_goodsRecyclerView, "field 'goodsRecyclerView'");
        view = finder.findRequiredView(source, R.id.item_order_moneyInfoUpLineView, "field 'moneyInfoUpLineView'");
        // moneyInfoUpLineView is a plain View field, so the found view is assigned directly with
        // no cast; moneyInfoDownLineView below is handled the same way.
        target.moneyInfoUpLineView = view;
        view = finder.findRequiredView(source, R.id.item_order_moneyInfoRelativeLayout, "field 'moneyInfoRelativeLayout'");
        target.moneyInfoRelativeLayout = finder.castView(view, R.id.item_order_moneyInfoRelativeLayout, "field 'moneyInfoRelativeLayout'");
        view = finder.findRequiredView(source, R.id.item_order_moneyTextView, "field 'moneyTextView'");
        target.moneyTextView = finder.castView(view, R.id.item_order_moneyTextView, "field 'moneyTextView'");
        view = finder.findRequiredView(source, R.id.item_order_shippingFeeTextView, "field 'shippingFeeTextView'");
        target.shippingFeeTextView = finder.castView(view, R.id.item_order_shippingFeeTextView, "field 'shippingFeeTextView'");
        view = finder.findRequiredView(source, R.id.item_order_moneyInfoDownLineView, "field 'moneyInfoDownLineView'");
        target.moneyInfoDownLineView = view;
        view = finder.findRequiredView(source, R.id.item_order_orderOperateLinerLayout, "field 'orderOperateLinerLayout'");
        // The view is cast to LinearLayout to match the field's declared type.
        target.orderOperateLinerLayout = finder.castView(view, R.id.item_order_orderOperateLinerLayout, "field 'orderOperateLinerLayout'");
        view = finder.findRequiredView(source, R.id.item_order_firstTextView, "field 'firstTextView'");
        target.firstTextView = finder.castView(view, R.id.item_order_firstTextView, "field 'firstTextView'");
        view = finder.findRequiredView(source, R.id.item_order_secondTextView, "field 'secondTextView'");
        target.secondTextView = finder.castView(view, R.id.item_order_secondTextView, "field 'secondTextView'");
        view = finder.findRequiredView(source, R.id.item_order_thirdTextView, "field 'thirdTextView'");
        target.thirdTextView = finder.castView(view, R.id.item_order_thirdTextView, "field 'thirdTextView'");
        view = finder.findRequiredView(source, R.id.item_order_fourthTextView, "field 'fourthTextView'");
        target.fourthTextView = finder.castView(view, R.id.item_order_fourthTextView, "field 'fourthTextView'");
    }

    /**
     * Runs through ButterKnife.unbind on the holder; it only clears the holder's references and
     * leaves the views themselves untouched.
     */
    @Override
    public void unbind(T target) {
        target.orderNumberTipTextView = null;
        target.orderNumberTextView = null;
        target.orderStatusTextView = null;
        target.goodsRecyclerView = null;
        target.moneyInfoUpLineView = null;
        target.moneyInfoRelativeLayout = null;
        target.moneyTextView = null;
        target.shippingFeeTextView = null;
        target.moneyInfoDownLineView = null;
        target.orderOperateLinerLayout = null;
        target.firstTextView = null;
        target.secondTextView = null;
        target.thirdTextView = null;
        target.fourthTextView = null;
    }
}
