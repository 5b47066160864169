/*
 * Binds the one CustomTextView field of a GoodsClassifyHolder and clears it in unbind.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.View.CustomTextView;

public class GoodsClassifyHolder$$ViewBinder<T extends GoodsClassifyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookup is required: if the layout lacks this id, or the view under it cannot be cast to
   * CustomTextView, bind throws rather than leaving the field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_goods_manager_classify_name, "field 'item_goods_manager_classify_name'");
    target.item_goods_manager_classify_name = finder.castView(view, R.id.item_goods_manager_classify_name, "field 'item_goods_manager_classify_name'");
  }

  @Override public void unbind(T target) {
    target.item_goods_manager_classify_name = null;
  }
}
