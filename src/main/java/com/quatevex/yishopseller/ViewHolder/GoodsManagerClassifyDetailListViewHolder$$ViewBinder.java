/*
 * Wires the four view fields of a GoodsManagerClassifyDetailListViewHolder (a CheckBox, two
 * TextViews and an ImageView) to the children of its item view, and unbind nulls them in the same
 * order. Each field goes through a find step and a cast step, and both throw on failure. So every
 * one of the four ids must exist in the inflated layout, each with a compatible view type.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsManagerClassifyDetailListViewHolder$$ViewBinder<T extends GoodsManagerClassifyDetailListViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. If, say, the third id is absent, the checkbox and name fields are
   * already set when the exception escapes, while num and shift keep their earlier values.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_goods_manager_classify_detail_checkBox, "field 'item_goods_manager_classify_detail_checkBox'");
    target.item_goods_manager_classify_detail_checkBox = finder.castView(view, R.id.item_goods_manager_classify_detail_checkBox, "field 'item_goods_manager_classify_detail_checkBox'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_classify_detail_name, "field 'item_goods_manager_classify_detail_name'");
    target.item_goods_manager_classify_detail_name = finder.castView(view, R.id.item_goods_manager_classify_detail_name, "field 'item_goods_manager_classify_detail_name'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_classify_detail_num, "field 'item_goods_manager_classify_detail_num'");
    target.item_goods_manager_classify_detail_num = finder.castView(view, R.id.item_goods_manager_classify_detail_num, "field 'item_goods_manager_classify_detail_num'");
    view = finder.findRequiredView(source, R.id.item_goods_manager_classify_detail_shift, "field 'item_goods_manager_classify_detail_shift'");
    target.item_goods_manager_classify_detail_shift = finder.castView(view, R.id.item_goods_manager_classify_detail_shift, "field 'item_goods_manager_classify_detail_shift'");
  }

  @Override public void unbind(T target) {
    target.item_goods_manager_classify_detail_checkBox = null;
    target.item_goods_manager_classify_detail_name = null;
    target.item_goods_manager_classify_detail_num = null;
    target.item_goods_manager_classify_detail_shift = null;
  }
}
