/*
 * Connects the twelve view fields of a GoodsManagerViewHolder to the children of its item view,
 * and clears them again. bind finds each id under source, casts the result to the field's type
 * (ImageView, RelativeLayout, CheckBox or TextView) and assigns it. unbind writes null to the same
 * twelve fields. Because ButterKnife.bind(this, view) in the holder's constructor drives bind, the
 * constructor either finishes with every field non-null or throws.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsManagerViewHolder$$ViewBinder<T extends GoodsManagerViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted "field '...'" strings serve only as labels in the exceptions that findRequiredView
   * and castView throw. An example is a layout with no notOnSale view, or one whose notOnSale view
   * is not a RelativeLayout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_goods_manager_photo, "field 'item_goods_manager_photo'");
    target.item_goods_manager_photo = finder.castView(view, R.id.item_goods_manager_photo, "field 'item_goods_manager_photo'");
    view = finder.findRequiredView(source, R.id.notOnSale, "field 'notOnSale'");
    target.notOnSale = finder.castView(view, R.id.notOnSale, "field 'notOnSale'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_checkBox, "field 'item_goods_manager_checkBox'");
    target.item_goods_manager_checkBox = finder.castView(view, R.id.item_goods_manager_checkBox, "field 'item_goods_manager_checkBox'");
    // The double underscore is part of both the id and the field name. The layout must declare
    // item_goods_manager__name exactly as written here and in the holder's @Bind.
    view = finder.findRequiredView(source, R.id.item_goods_manager__name, "field 'item_goods_manager__name'");
    target.item_goods_manager__name = finder.castView(view, R.id.item_goods_manager__name, "field 'item_goods_manager__name'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_money, "field 'item_goods_manager_money'");
    target.item_goods_manager_money = finder.castView(view, R.id.item_goods_manager_money, "field 'item_goods_manager_money'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_ingot, "field 'item_goods_manager_ingot'");
    target.item_goods_manager_ingot = finder.castView(view, R.id.item_goods_manager_ingot, "field 'item_goods_manager_ingot'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_already_sale, "field 'item_goods_manager_already_sale'");
    target.item_goods_manager_already_sale = finder.castView(view, R.id.item_goods_manager_already_sale, "field 'item_goods_manager_already_sale'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_no_sale, "field 'item_goods_manager_no_sale'");
    target.item_goods_manager_no_sale = finder.castView(view, R.id.item_goods_manager_no_sale, "field 'item_goods_manager_no_sale'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_undercarriage, "field 'item_goods_manager_undercarriage'");
    target.item_goods_manager_undercarriage = finder.castView(view, R.id.item_goods_manager_undercarriage, "field 'item_goods_manager_undercarriage'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_edit, "field 'item_goods_manager_edit'");
    target.item_goods_manager_edit = finder.castView(view, R.id.item_goods_manager_edit, "field 'item_goods_manager_edit'");
    // This field and notOnSale are cast to RelativeLayout. Swapping either for another layout
    // class in the XML makes castView throw, even though the id still resolves.
    view = finder.findRequiredView(source, R.id.goods_manager_bottom_relative_layout, "field 'goods_manager_bottom_relative_layout'");
    target.goods_manager_bottom_relative_layout = finder.castView(view, R.id.goods_manager_bottom_relative_layout, "field 'goods_manager_bottom_relative_layout'");
    view = finder.findRequiredView(source, R.id.changeSort, "field 'changeSort'");
    target.changeSort = finder.castView(view, R.id.changeSort, "field 'changeSort'");
  }

  /**
   * Releases all twelve references set by bind. Afterwards the holder keeps no views, and any use
   * of its fields yields null until it is bound again.
   */
  @Override public void unbind(T target) {
    target.item_goods_manager_photo = null;
    target.notOnSale = null;
    target.item_goods_manager_checkBox = null;
    target.item_goods_manager__name = null;
    target.item_goods_manager_money = null;
    target.item_goods_manager_ingot = null;
    target.item_goods_manager_already_sale = null;
    target.item_goods_manager_no_sale = null;
    target.item_goods_manager_undercarriage = null;
    target.item_goods_manager_edit = null;
    target.goods_manager_bottom_relative_layout = null;
    target.changeSort = null;
  }
}
