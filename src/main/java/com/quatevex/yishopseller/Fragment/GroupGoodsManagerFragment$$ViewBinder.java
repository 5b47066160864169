/*
 * Connects twelve layout views to the matching fields of GroupGoodsManagerFragment. bind looks up
 * each id in the source through the ButterKnife Finder and casts the view to the field's declared
 * type. unbind clears the same twelve fields. bind has to run before the fragment uses any of
 * these fields, and after unbind each of them is null again.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

/**
 * The bound type parameter lets one binder serve GroupGoodsManagerFragment and any subclass of it,
 * because every assignment goes through target's package-visible fields.
 */
public class GroupGoodsManagerFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.GroupGoodsManagerFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair looks up a required view and reports a missing id with the quoted field
     * description, so the inflated layout must contain all twelve ids. castView then converts the
     * view to the field's type, for example PullableLayout for goods_manager_pullableLayout. The
     * local view variable is reused for every lookup.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
        target.bottom_layout = finder.castView(view, R.id.bottom_layout, "field 'bottom_layout'");
        view = finder.findRequiredView(source, R.id.bottom_layout_batchManager, "field 'bottom_layout_batchManager'");
        target.bottom_layout_batchManager = finder.castView(view, R.id.bottom_layout_batchManager, "field 'bottom_layout_batchManager'");
        view = finder.findRequiredView(source, R.id.goods_manager_pullableLayout, "field 'goods_manager_pullableLayout'");
        target.goods_manager_pullableLayout = finder.castView(view, R.id.goods_manager_pullableLayout, "field 'goods_manager_pullableLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView_goods_list, "field 'recyclerView_goods_list'");
        target.recyclerView_goods_list = finder.castView(view, R.id.recyclerView_goods_list, "field 'recyclerView_goods_list'");
        view = finder.findRequiredView(source, R.id.recyclerView_classify, "field 'recyclerView_classify'");
        target.recyclerView_classify = finder.castView(view, R.id.recyclerView_classify, "field 'recyclerView_classify'");
        view = finder.findRequiredView(source, R.id.goods_manager_bottom_auditManager, "field 'goods_manager_bottom_auditManager'");
        target.goods_manager_bottom_auditManager = finder.castView(view, R.id.goods_manager_bottom_auditManager, "field 'goods_manager_bottom_auditManager'");
        view = finder.findRequiredView(source, R.id.goods_manager_bottom_classifyManage, "field 'goods_manager_bottom_classifyManage'");
        target.goods_manager_bottom_classifyManage = finder.castView(view, R.id.goods_manager_bottom_classifyManage, "field 'goods_manager_bottom_classifyManage'");
        view = finder.findRequiredView(source, R.id.goods_manager_bottom_batchManager, "field 'goods_manager_bottom_batchManager'");
        target.goods_manager_bottom_batchManager = finder.castView(view, R.id.goods_manager_bottom_batchManager, "field 'goods_manager_bottom_batchManager'");
        view = finder.findRequiredView(source, R.id.goods_manager_batch_allCheck, "field 'goods_manager_batch_allCheck'");
        target.goods_manager_batch_allCheck = finder.castView(view, R.id.goods_manager_batch_allCheck, "field 'goods_manager_batch_allCheck'");
        view = finder.findRequiredView(source, R.id.goods_manager_batch_amend, "field 'goods_manager_batch_amend'");
        target.goods_manager_batch_amend = finder.castView(view, R.id.goods_manager_batch_amend, "field 'goods_manager_batch_amend'");
        view = finder.findRequiredView(source, R.id.goods_manager_batch_undercarriage, "field 'goods_manager_batch_undercarriage'");
        target.goods_manager_batch_undercarriage = finder.castView(view, R.id.goods_manager_batch_undercarriage, "field 'goods_manager_batch_undercarriage'");
        view = finder.findRequiredView(source, R.id.goods_manager_batch_delete, "field 'goods_manager_batch_delete'");
        target.goods_manager_batch_delete = finder.castView(view, R.id.goods_manager_batch_delete, "field 'goods_manager_batch_delete'");
    }

    /**
     * Nulls the fields in the same order that bind set them, so the fragment no longer holds views
     * from a destroyed hierarchy. Any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.bottom_layout = null;
        target.bottom_layout_batchManager = null;
        target.goods_manager_pullableLayout = null;
        target.recyclerView_goods_list = null;
        target.recyclerView_classify = null;
        target.goods_manager_bottom_auditManager = null;
        target.goods_manager_bottom_classifyManage = null;
        target.goods_manager_bottom_batchManager = null;
        target.goods_manager_batch_allCheck = null;
        target.goods_manager_batch_amend = null;
        target.goods_manager_batch_undercarriage = null;
        target.goods_manager_batch_delete = null;
    }
}
