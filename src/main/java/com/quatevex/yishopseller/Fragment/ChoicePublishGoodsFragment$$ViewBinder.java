/*
 * Binds the two clickable RelativeLayouts of ChoicePublishGoodsFragment from the inflated layout:
 * findRequiredView throws, naming the field, if an id is absent, and castView checks the widget
 * type before assignment.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ChoicePublishGoodsFragment$$ViewBinder<T extends ChoicePublishGoodsFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_choice_publish_goods_system_goods_importRelativeLayout, "field 'mSystemGoodsImportRelativeLayout'");
        target.mSystemGoodsImportRelativeLayout = (RelativeLayout) finder.castView(view, R.id.fragment_choice_publish_goods_system_goods_importRelativeLayout, "field 'mSystemGoodsImportRelativeLayout'");
        view = finder.findRequiredView(source, R.id.fragment_choice_publish_goods_add_goodsRelativeLayout, "field 'mAddGoodsRelativeLayout'");
        target.mAddGoodsRelativeLayout = (RelativeLayout) finder.castView(view, R.id.fragment_choice_publish_goods_add_goodsRelativeLayout, "field 'mAddGoodsRelativeLayout'");
    }

    /**
     * Nulls both fields so the fragment keeps no view references once its view is gone; any later
     * use of either field throws NullPointerException.
     */
    @Override public void unbind(T target) {
        target.mSystemGoodsImportRelativeLayout = null;
        target.mAddGoodsRelativeLayout = null;
    }
}
