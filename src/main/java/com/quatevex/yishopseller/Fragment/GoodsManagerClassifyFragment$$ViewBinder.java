/*
 * Copies four views from an inflated layout into a GoodsManagerClassifyFragment's fields and
 * clears them again. bind looks up the list, the bottom bar, the select-all box and the delete
 * label by id as required views and casts each one to its field's type. unbind sets the same four
 * fields to null so the fragment keeps no views after teardown.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

public class GoodsManagerClassifyFragment$$ViewBinder<T extends GoodsManagerClassifyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each quoted string names the field, and ButterKnife uses it in the error it raises when an id
   * is absent or the view is of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_recyclerView_classify, "field 'fragment_recyclerView_classify'");
    target.fragment_recyclerView_classify = finder.castView(view, R.id.fragment_recyclerView_classify, "field 'fragment_recyclerView_classify'");
    view = finder.findRequiredView(source, R.id.bottom_layout_classify, "field 'bottom_layout_classify'");
    target.bottom_layout_classify = finder.castView(view, R.id.bottom_layout_classify, "field 'bottom_layout_classify'");
    view = finder.findRequiredView(source, R.id.goods_manager_classify_allCheck, "field 'goods_manager_classify_allCheck'");
    target.goods_manager_classify_allCheck = finder.castView(view, R.id.goods_manager_classify_allCheck, "field 'goods_manager_classify_allCheck'");
    view = finder.findRequiredView(source, R.id.goods_manager_classify_delete, "field 'goods_manager_classify_delete'");
    target.goods_manager_classify_delete = finder.castView(view, R.id.goods_manager_classify_delete, "field 'goods_manager_classify_delete'");
  }

  /**
   * Must clear exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.fragment_recyclerView_classify = null;
    target.bottom_layout_classify = null;
    target.goods_manager_classify_allCheck = null;
    target.goods_manager_classify_delete = null;
  }
}
