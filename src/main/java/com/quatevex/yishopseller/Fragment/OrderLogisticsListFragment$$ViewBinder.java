/*
 * ButterKnife binder that looks up thirteen views of the logistics layout by id and stores each in
 * the matching package-visible field of OrderLogisticsListFragment. bind sets every field from the
 * inflated source, and unbind sets the same fields back to null.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

/**
 * The type parameter lets the same binder serve OrderLogisticsListFragment and any subclass, since
 * every field it writes is declared there.
 */
public class OrderLogisticsListFragment$$ViewBinder<T extends OrderLogisticsListFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each view is fetched with findRequiredView and then cast with castView. A missing id makes
   * ButterKnife throw and name the field given in the description string, and a view of the wrong
   * type fails in the cast. So the layout must contain all thirteen ids with the declared widget
   * types.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view variable is reused for every lookup; only the typed field keeps the
    // reference.
    view = finder.findRequiredView(source, R.id.fragment_order_logistics_menuRecyclerView, "field 'mMenuRecyclerView'");
    target.mMenuRecyclerView = finder.castView(view, R.id.fragment_order_logistics_menuRecyclerView, "field 'mMenuRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_order_logistics_goods_imageRecyclerView, "field 'mGoodsImageRecyclerView'");
    target.mGoodsImageRecyclerView = finder.castView(view, R.id.fragment_order_logistics_goods_imageRecyclerView, "field 'mGoodsImageRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_order_logistics_infoRecyclerView, "field 'mInfoRecyclerView'");
    target.mInfoRecyclerView = finder.castView(view, R.id.fragment_order_logistics_infoRecyclerView, "field 'mInfoRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_order_logistics_list_type_valueTextView, "field 'mTypeValue'");
    target.mTypeValue = finder.castView(view, R.id.fragment_order_logistics_list_type_valueTextView, "field 'mTypeValue'");
    view = finder.findRequiredView(source, R.id.fragment_order_logistics_list_company_valueTextView, "field 'mCompanyValue'");
    target.mCompanyValue = finder.castView(view, R.id.fragment_order_logistics_list_company_valueTextView, "field 'mCompanyValue'");
    view = finder.findRequiredView(source, R.id.fragment_order_logistics_list_num_valueTextView, "field 'mNumValue'");
    target.mNumValue = finder.castView(view, R.id.fragment_order_logistics_list_num_valueTextView, "field 'mNumValue'");
    view = finder.findRequiredView(source, R.id.fragment_order_logistics_list_waybill_num_valueTextView, "field 'mWayBillValue'");
    target.mWayBillValue = finder.castView(view, R.id.fragment_order_logistics_list_waybill_num_valueTextView, "field 'mWayBillValue'");
    view = finder.findRequiredView(source, R.id.fragment_order_logistics_list_orders_goodsRelativeLayout, "field 'mOrdersGoodsRelativeLayout'");
    target.mOrdersGoodsRelativeLayout = finder.castView(view, R.id.fragment_order_logistics_list_orders_goodsRelativeLayout, "field 'mOrdersGoodsRelativeLayout'");
    // The field name is written exactly as declared on the fragment, because the assignment must
    // match that field.
    view = finder.findRequiredView(source, R.id.fragment_order_logistics_companyRelativeLayout, "field 'mConmanyRelativeLayout'");
    target.mConmanyRelativeLayout = finder.castView(view, R.id.fragment_order_logistics_companyRelativeLayout, "field 'mConmanyRelativeLayout'");
    view = finder.findRequiredView(source, R.id.fragment_order_logistics_list_numRelativeLayout, "field 'mNumRelativeLayout'");
    target.mNumRelativeLayout = finder.castView(view, R.id.fragment_order_logistics_list_numRelativeLayout, "field 'mNumRelativeLayout'");
    view = finder.findRequiredView(source, R.id.fragment_order_logistics_list_waybill_num_textViewRelativeLayout, "field 'mWayBillNumRelativeLayout'");
    target.mWayBillNumRelativeLayout = finder.castView(view, R.id.fragment_order_logistics_list_waybill_num_textViewRelativeLayout, "field 'mWayBillNumRelativeLayout'");
    view = finder.findRequiredView(source, R.id.fragment_order_logistics_list_followingRelativeLayout, "field 'mFollowingRelativeLayout'");
    target.mFollowingRelativeLayout = finder.castView(view, R.id.fragment_order_logistics_list_followingRelativeLayout, "field 'mFollowingRelativeLayout'");
    // This text view is the placeholder that showLogisticsInfo shows when an entry has no tracking
    // records.
    view = finder.findRequiredView(source, R.id.fragment_order_logistics_infoTextView, "field 'mNoLogisticsInfo'");
    target.mNoLogisticsInfo = finder.castView(view, R.id.fragment_order_logistics_infoTextView, "field 'mNoLogisticsInfo'");
  }

  /**
   * Clearing each field drops the fragment's references to the destroyed views. Any code that
   * reads these fields after unbind gets null.
   */
  @Override
  public void unbind(T target) {
    target.mMenuRecyclerView = null;
    target.mGoodsImageRecyclerView = null;
    target.mInfoRecyclerView = null;
    target.mTypeValue = null;
    target.mCompanyValue = null;
    target.mNumValue = null;
    target.mWayBillValue = null;
    target.mOrdersGoodsRelativeLayout = null;
    target.mConmanyRelativeLayout = null;
    target.mNumRelativeLayout = null;
    target.mWayBillNumRelativeLayout = null;
    target.mFollowingRelativeLayout = null;
    target.mNoLogisticsInfo = null;
  }
}
