/*
 * Binds seven views of the courier list layout into the matching fields of a CourierSearchFragment
 * by resource id, and clears those fields again. bind must run before the fragment touches any of
 * the fields, and unbind drops the references once the view is gone.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class CourierSearchFragment$$ViewBinder<T extends CourierSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required and then cast to the field's type; the quoted text names
    // the field so that a missing or mistyped view can be traced back to it.
    view = finder.findRequiredView(source, R.id.fragment_courier_list_allTextView, "field 'mAllTextView'");
    target.mAllTextView = finder.castView(view, R.id.fragment_courier_list_allTextView, "field 'mAllTextView'");
    view = finder.findRequiredView(source, R.id.fragment_courier_list_frequently_usedTextView, "field 'mFrequentlyUsedTextView'");
    target.mFrequentlyUsedTextView = finder.castView(view, R.id.fragment_courier_list_frequently_usedTextView, "field 'mFrequentlyUsedTextView'");
    view = finder.findRequiredView(source, R.id.fragment_courier_list_myTextView, "field 'mMyTextView'");
    target.mMyTextView = finder.castView(view, R.id.fragment_courier_list_myTextView, "field 'mMyTextView'");
    view = finder.findRequiredView(source, R.id.fragment_courier_list_confirmTextView, "field 'mConfirmTextView'");
    target.mConfirmTextView = finder.castView(view, R.id.fragment_courier_list_confirmTextView, "field 'mConfirmTextView'");
    view = finder.findRequiredView(source, R.id.fragment_courier_listRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_courier_listRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_courier_listLinerLayout, "field 'mMenuLinerLayout'");
    target.mMenuLinerLayout = finder.castView(view, R.id.fragment_courier_listLinerLayout, "field 'mMenuLinerLayout'");
    view = finder.findRequiredView(source, R.id.fragment_search_orderEditText, "field 'mSearchOrderEditText'");
    target.mSearchOrderEditText = finder.castView(view, R.id.fragment_search_orderEditText, "field 'mSearchOrderEditText'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field set in bind lets the views be released; the fragment must not use the
    // fields after this call.
    target.mAllTextView = null;
    target.mFrequentlyUsedTextView = null;
    target.mMyTextView = null;
    target.mConfirmTextView = null;
    target.mRecyclerView = null;
    target.mMenuLinerLayout = null;
    target.mSearchOrderEditText = null;
  }
}
