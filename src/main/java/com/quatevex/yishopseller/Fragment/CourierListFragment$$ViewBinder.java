/*
 * Binds the courier list fragment's eight views from a layout source into its fields, and releases
 * them again. bind looks up each view by resource id through the Finder and casts it to the
 * field's declared type, while unbind nulls the same fields. The fragment can use these fields
 * only between the two calls.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

import me.zongren.pullablelayout.Main.PullableLayout;

public class CourierListFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.CourierListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView fails with the quoted field description when the id is absent,
   * so a layout missing any of these eight ids stops binding at that view. The cast then checks
   * that the found view has the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_courier_list_allTextView, "field 'mAllTextView'");
    target.mAllTextView = finder.<TextView>castView(view, R.id.fragment_courier_list_allTextView, "field 'mAllTextView'");
    view = finder.findRequiredView(source, R.id.fragment_courier_list_frequently_usedTextView, "field 'mFrequentlyUsedTextView'");
    target.mFrequentlyUsedTextView = finder.<TextView>castView(view, R.id.fragment_courier_list_frequently_usedTextView, "field 'mFrequentlyUsedTextView'");
    view = finder.findRequiredView(source, R.id.fragment_courier_list_myTextView, "field 'mMyTextView'");
    target.mMyTextView = finder.<TextView>castView(view, R.id.fragment_courier_list_myTextView, "field 'mMyTextView'");
    view = finder.findRequiredView(source, R.id.fragment_courier_list_companyTextView, "field 'mCompanyTextView'");
    target.mCompanyTextView = finder.<TextView>castView(view, R.id.fragment_courier_list_companyTextView, "field 'mCompanyTextView'");
    view = finder.findRequiredView(source, R.id.fragment_courier_list_confirmTextView, "field 'mConfirmTextView'");
    target.mConfirmTextView = finder.<TextView>castView(view, R.id.fragment_courier_list_confirmTextView, "field 'mConfirmTextView'");
    view = finder.findRequiredView(source, R.id.fragment_courier_listRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<CommonRecyclerView>castView(view, R.id.fragment_courier_listRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_courier_listPushllayout, "field 'mPullableLayout'");
    target.mPullableLayout = finder.<PullableLayout>castView(view, R.id.fragment_courier_listPushllayout, "field 'mPullableLayout'");
    view = finder.findRequiredView(source, R.id.fragment_search_orderEditText, "field 'mSearchOrderEditText'");
    target.mSearchOrderEditText = finder.<EditText>castView(view, R.id.fragment_search_orderEditText, "field 'mSearchOrderEditText'");
  }

  /**
   * Nulls the same eight fields that bind sets, so the fragment keeps no view references after its
   * views are torn down; any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.mAllTextView = null;
    target.mFrequentlyUsedTextView = null;
    target.mMyTextView = null;
    target.mCompanyTextView = null;
    target.mConfirmTextView = null;
    target.mRecyclerView = null;
    target.mPullableLayout = null;
    target.mSearchOrderEditText = null;
  }
}
