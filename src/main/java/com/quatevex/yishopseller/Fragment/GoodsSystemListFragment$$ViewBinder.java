/*
 * Connects the seven annotated view fields of GoodsSystemListFragment to views in its layout
 * through ButterKnife's Finder, and sets them back to null on unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

import me.zongren.pullablelayout.Main.PullableLayout;

public class GoodsSystemListFragment$$ViewBinder<T extends GoodsSystemListFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView looks up the view by id in source and castView casts it to
     * the field's declared type. The quoted field name is the text Finder uses to describe a
     * failed lookup or cast. Every lookup is required, so a layout without one of these ids fails
     * at bind time instead of leaving a field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_system_goods_listRecyclerView, "field 'mSystemGoodsListRecyclerView'");
        target.mSystemGoodsListRecyclerView = (CommonRecyclerView) finder.castView(view, R.id.fragment_system_goods_listRecyclerView, "field 'mSystemGoodsListRecyclerView'");
        view = finder.findRequiredView(source, R.id.fragment_system_goods_listPushllayout, "field 'mPullLayout'");
        target.mPullLayout = (PullableLayout) finder.castView(view, R.id.fragment_system_goods_listPushllayout, "field 'mPullLayout'");
        view = finder.findRequiredView(source, R.id.fragment_system_search_goodsEditText, "field 'mSearchEditText'");
        target.mSearchEditText = (EditText) finder.castView(view, R.id.fragment_system_search_goodsEditText, "field 'mSearchEditText'");
        view = finder.findRequiredView(source, R.id.fragment_system_order_list_searchTextView, "field 'mSearchTextView'");
        target.mSearchTextView = (TextView) finder.castView(view, R.id.fragment_system_order_list_searchTextView, "field 'mSearchTextView'");
        view = finder.findRequiredView(source, R.id.fragment_system_order_list_classifyTextView, "field 'mClassifyTextView'");
        target.mClassifyTextView = (TextView) finder.castView(view, R.id.fragment_system_order_list_classifyTextView, "field 'mClassifyTextView'");
        view = finder.findRequiredView(source, R.id.fragment_system_goods_list_searchRelativeLayout, "field 'mSearchRelativeLayout'");
        target.mSearchRelativeLayout = (RelativeLayout) finder.castView(view, R.id.fragment_system_goods_list_searchRelativeLayout, "field 'mSearchRelativeLayout'");
        // The fragment's onRequestSucceed makes this panel visible when the list reply carries
        // code 403.
        view = finder.findRequiredView(source, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
        target.noOperatePermissionLinearLayout = (LinearLayout) finder.castView(view, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
    }

    /**
     * Clears all seven fields so the fragment keeps no references to a destroyed view hierarchy.
     * Code that touches them after unbind sees null.
     */
    @Override public void unbind(T target) {
        target.mSystemGoodsListRecyclerView = null;
        target.mPullLayout = null;
        target.mSearchEditText = null;
        target.mSearchTextView = null;
        target.mClassifyTextView = null;
        target.mSearchRelativeLayout = null;
        target.noOperatePermissionLinearLayout = null;
    }
}
