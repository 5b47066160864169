/*
 * Binds all sixteen view fields of FreeOrderViewHolder from source by id, and nulls the same
 * sixteen in unbind. Most lookups are cast to the field's widget type, but the last two fields are
 * plain View and take the found view as is. The holder's constructor triggers bind, so by the time
 * it returns every field is set or an exception has been thrown. Field names here must match the
 * holder's fields exactly, so renaming a field means changing both classes.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class FreeOrderViewHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.FreeOrderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_orders_num_valueTextView, "field 'orderNumValue'");
    target.orderNumValue = finder.castView(view, R.id.item_orders_num_valueTextView, "field 'orderNumValue'");
    view = finder.findRequiredView(source, R.id.item_order_pay_money_valueTextView, "field 'orderPayMoneyValue'");
    target.orderPayMoneyValue = finder.castView(view, R.id.item_order_pay_money_valueTextView, "field 'orderPayMoneyValue'");
    view = finder.findRequiredView(source, R.id.item_order_send_moneyTextView, "field 'orderSendMoneyValue'");
    target.orderSendMoneyValue = finder.castView(view, R.id.item_order_send_moneyTextView, "field 'orderSendMoneyValue'");
    view = finder.findRequiredView(source, R.id.item_orders_status_valueTextView, "field 'orderStatusValue'");
    target.orderStatusValue = finder.castView(view, R.id.item_orders_status_valueTextView, "field 'orderStatusValue'");
    // The cast target is CommonRecyclerView, so the layout must place that class or a subclass at
    // this id; a plain RecyclerView there makes bind throw.
    view = finder.findRequiredView(source, R.id.item_orders_goodsRecyclerView, "field 'mOrderGoodsRecyclerView'");
    target.mOrderGoodsRecyclerView = finder.castView(view, R.id.item_orders_goodsRecyclerView, "field 'mOrderGoodsRecyclerView'");
    view = finder.findRequiredView(source, R.id.item_orders_bottomRelativeLayout, "field 'orderBottom'");
    target.orderBottom = finder.castView(view, R.id.item_orders_bottomRelativeLayout, "field 'orderBottom'");
    view = finder.findRequiredView(source, R.id.item_orders_topRelativeLayout, "field 'ordersTop'");
    target.ordersTop = finder.castView(view, R.id.item_orders_topRelativeLayout, "field 'ordersTop'");
    // Each of the four numbered TextViews is looked up directly from source, so none of them
    // depends on the LinearLayout bound after them.
    view = finder.findRequiredView(source, R.id.item_orders_do_oneTextView, "field 'orderDoOneTextView'");
    target.orderDoOneTextView = finder.castView(view, R.id.item_orders_do_oneTextView, "field 'orderDoOneTextView'");
    view = finder.findRequiredView(source, R.id.item_orders_do_twoTextView, "field 'orderDoTwoTextView'");
    target.orderDoTwoTextView = finder.castView(view, R.id.item_orders_do_twoTextView, "field 'orderDoTwoTextView'");
    view = finder.findRequiredView(source, R.id.item_orders_do_threeTextView, "field 'orderDoThreeTextView'");
    target.orderDoThreeTextView = finder.castView(view, R.id.item_orders_do_threeTextView, "field 'orderDoThreeTextView'");
    view = finder.findRequiredView(source, R.id.item_orders_do_fourTextView, "field 'orderDoFourTextView'");
    target.orderDoFourTextView = finder.castView(view, R.id.item_orders_do_fourTextView, "field 'orderDoFourTextView'");
    view = finder.findRequiredView(source, R.id.item_orders_doLinerLayout, "field 'orderDoLinerLayout'");
    target.orderDoLinerLayout = finder.castView(view, R.id.item_orders_doLinerLayout, "field 'orderDoLinerLayout'");
    view = finder.findRequiredView(source, R.id.item_orders_numTextView, "field 'numType'");
    target.numType = finder.castView(view, R.id.item_orders_numTextView, "field 'numType'");
    view = finder.findRequiredView(source, R.id.item_order_pay_moneyTextView, "field 'moneyTextView'");
    target.moneyTextView = finder.castView(view, R.id.item_order_pay_moneyTextView, "field 'moneyTextView'");
    // buttonView and buttonLineView are declared as View, so no cast is made and any widget type
    // at these ids is accepted.
    view = finder.findRequiredView(source, R.id.item_orders_bottomView, "field 'buttonView'");
    target.buttonView = view;
    view = finder.findRequiredView(source, R.id.item_orders_line_BottomView, "field 'buttonLineView'");
    target.buttonLineView = view;
  }

  /**
   * Clears every field bind set, in the same order, so the holder keeps no reference to the row's
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.orderNumValue = null;
    target.orderPayMoneyValue = null;
    target.orderSendMoneyValue = null;
    target.orderStatusValue = null;
    target.mOrderGoodsRecyclerView = null;
    target.orderBottom = null;
    target.ordersTop = null;
    target.orderDoOneTextView = null;
    target.orderDoTwoTextView = null;
    target.orderDoThreeTextView = null;
    target.orderDoFourTextView = null;
    target.orderDoLinerLayout = null;
    target.numType = null;
    target.moneyTextView = null;
    target.buttonView = null;
    target.buttonLineView = null;
  }
}
