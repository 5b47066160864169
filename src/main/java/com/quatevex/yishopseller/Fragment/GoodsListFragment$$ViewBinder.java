/*
 * Attaches the five bottom-bar views of the goods list to the fragment's fields and clears them
 * again. bind first lets the parent binder fill the fields it handles, then looks up each view
 * here by resource id and casts it to its field's type. unbind mirrors this: the parent clears its
 * fields, then these five are set to null.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsListFragment$$ViewBinder<T extends GoodsListFragment> extends BaseDataListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView names the quoted field when the id is not in the bound layout, so every
        // id here must exist in that layout.
        target.mBottomOperateLinearLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_goods_list_bottom_operate_bottomOperateLinearLayout, "field 'mBottomOperateLinearLayout'"), R.id.layout_goods_list_bottom_operate_bottomOperateLinearLayout, "field 'mBottomOperateLinearLayout'");
        target.mAllCheckLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_goods_list_bottom_operate_allCheckLinearLayout, "field 'mAllCheckLayout'"), R.id.layout_goods_list_bottom_operate_allCheckLinearLayout, "field 'mAllCheckLayout'");
        target.mAllCheckBox = finder.castView((View) finder.findRequiredView(source, R.id.layout_goods_list_bottom_operate_allCheckBox, "field 'mAllCheckBox'"), R.id.layout_goods_list_bottom_operate_allCheckBox, "field 'mAllCheckBox'");
        target.mDeleteTextView = finder.castView((View) finder.findRequiredView(source, R.id.layout_goods_list_bottom_operate_deleteTextView, "field 'mDeleteTextView'"), R.id.layout_goods_list_bottom_operate_deleteTextView, "field 'mDeleteTextView'");
        target.mSaleStatusTextView = finder.castView((View) finder.findRequiredView(source, R.id.layout_goods_list_bottom_operate_saleStatusTextView, "field 'mSaleStatusTextView'"), R.id.layout_goods_list_bottom_operate_saleStatusTextView, "field 'mSaleStatusTextView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // After unbind these fields are null, so code that runs after teardown must not touch
        // them.
        target.mBottomOperateLinearLayout = null;
        target.mAllCheckLayout = null;
        target.mAllCheckBox = null;
        target.mDeleteTextView = null;
        target.mSaleStatusTextView = null;
    }
}
