/*
 * Binds five fields of the audit fragment to views found in a source by resource ID, and clears
 * them again on unbind. For each field, bind looks the view up as a required view and casts it to
 * the field's type before assigning it. The quoted field name is the text the finder uses if the
 * view is absent or of the wrong type. unbind nulls exactly the same five fields.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsManagerAuditFragment$$ViewBinder<T extends GoodsManagerAuditFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup is immediately followed by the cast
    // into the matching field of target.
    View view;
    view = finder.findRequiredView(source, R.id.goods_manager_audit_pullableLayout, "field 'goods_manager_audit_pullableLayout'");
    target.goods_manager_audit_pullableLayout = finder.castView(view, R.id.goods_manager_audit_pullableLayout, "field 'goods_manager_audit_pullableLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_goods_list_audit, "field 'recyclerView_goods_list_audit'");
    target.recyclerView_goods_list_audit = finder.castView(view, R.id.recyclerView_goods_list_audit, "field 'recyclerView_goods_list_audit'");
    view = finder.findRequiredView(source, R.id.bottom_layout_audit, "field 'bottom_layout_audit'");
    target.bottom_layout_audit = finder.castView(view, R.id.bottom_layout_audit, "field 'bottom_layout_audit'");
    view = finder.findRequiredView(source, R.id.goods_manager_audit_allCheck, "field 'goods_manager_audit_allCheck'");
    target.goods_manager_audit_allCheck = finder.castView(view, R.id.goods_manager_audit_allCheck, "field 'goods_manager_audit_allCheck'");
    view = finder.findRequiredView(source, R.id.goods_manager_audit_delete, "field 'goods_manager_audit_delete'");
    target.goods_manager_audit_delete = finder.castView(view, R.id.goods_manager_audit_delete, "field 'goods_manager_audit_delete'");
  }

  @Override
  public void unbind(T target) {
    // The target must not use these fields after this runs, since each is set to null.
    target.goods_manager_audit_pullableLayout = null;
    target.recyclerView_goods_list_audit = null;
    target.bottom_layout_audit = null;
    target.goods_manager_audit_allCheck = null;
    target.goods_manager_audit_delete = null;
  }
}
