/*
 * Connects a GoodsAuditViewHolder's ten public view fields to the child views of its item layout,
 * and clears them again. bind handles the fields one at a time: it looks up each id under source,
 * casts the found view to the field's declared type, and assigns it. unbind sets the same ten
 * fields back to null. ButterKnife.bind(this, view) in the holder's constructor is what reaches
 * bind, so the fields are filled before that constructor returns.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsAuditViewHolder$$ViewBinder<T extends GoodsAuditViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required. findRequiredView throws if source has no child with that id, and
   * castView throws if the view is not the CheckBox, ImageView or TextView the field needs. The
   * quoted "field '...'" text only names the field in that error. A failure partway through leaves
   * the fields already assigned set and the later ones untouched.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_goods_manager_audit_checkBox, "field 'item_goods_manager_audit_checkBox'");
    target.item_goods_manager_audit_checkBox = finder.castView(view, R.id.item_goods_manager_audit_checkBox, "field 'item_goods_manager_audit_checkBox'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_audit_photo, "field 'item_goods_manager_audit_photo'");
    target.item_goods_manager_audit_photo = finder.castView(view, R.id.item_goods_manager_audit_photo, "field 'item_goods_manager_audit_photo'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_audit_name, "field 'item_goods_manager_audit_name'");
    target.item_goods_manager_audit_name = finder.castView(view, R.id.item_goods_manager_audit_name, "field 'item_goods_manager_audit_name'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_audit_type, "field 'item_goods_manager_audit_type'");
    target.item_goods_manager_audit_type = finder.castView(view, R.id.item_goods_manager_audit_type, "field 'item_goods_manager_audit_type'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_audit_money, "field 'item_goods_manager_audit_money'");
    target.item_goods_manager_audit_money = finder.castView(view, R.id.item_goods_manager_audit_money, "field 'item_goods_manager_audit_money'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_audit_ingot, "field 'item_goods_manager_audit_ingot'");
    target.item_goods_manager_audit_ingot = finder.castView(view, R.id.item_goods_manager_audit_ingot, "field 'item_goods_manager_audit_ingot'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_audit_already_sale, "field 'item_goods_manager_audit_already_sale'");
    target.item_goods_manager_audit_already_sale = finder.castView(view, R.id.item_goods_manager_audit_already_sale, "field 'item_goods_manager_audit_already_sale'");
    // Unlike its neighbours, this id reads audit_manager, and the lookup works only while the
    // layout declares exactly that id, matching the holder's @Bind.
    view = finder.findRequiredView(source, R.id.item_goods_audit_manager_no_sale, "field 'item_goods_audit_manager_no_sale'");
    target.item_goods_audit_manager_no_sale = finder.castView(view, R.id.item_goods_audit_manager_no_sale, "field 'item_goods_audit_manager_no_sale'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_audit_edit, "field 'item_goods_manager_audit_edit'");
    target.item_goods_manager_audit_edit = finder.castView(view, R.id.item_goods_manager_audit_edit, "field 'item_goods_manager_audit_edit'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_audit_submit, "field 'item_goods_manager_audit_submit'");
    target.item_goods_manager_audit_submit = finder.castView(view, R.id.item_goods_manager_audit_submit, "field 'item_goods_manager_audit_submit'");
  }

  /**
   * Clears all ten references that bind set, so the holder no longer keeps the item's views.
   * Reading any of these fields afterwards gives null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.item_goods_manager_audit_checkBox = null;
    target.item_goods_manager_audit_photo = null;
    target.item_goods_manager_audit_name = null;
    target.item_goods_manager_audit_type = null;
    target.item_goods_manager_audit_money = null;
    target.item_goods_manager_audit_ingot = null;
    target.item_goods_manager_audit_already_sale = null;
    target.item_goods_audit_manager_no_sale = null;
    target.item_goods_manager_audit_edit = null;
    target.item_goods_manager_audit_submit = null;
  }
}
