/*
 * Binds the classify fragment's recycler view, path label and two buttons to its fields. bind
 * looks up each view by id in the source and casts it into the matching field, and unbind nulls
 * the same four fields so the fragment holds no view references after teardown.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsClassifyFragment$$ViewBinder<T extends GoodsClassifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text if the layout lacks the id, so a renamed
    // id shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.fragment_goods_classify_manager_recycle_view, "field 'fragment_goods_classify_manager_recycle_view'");
    target.fragment_goods_classify_manager_recycle_view = finder.castView(view, R.id.fragment_goods_classify_manager_recycle_view, "field 'fragment_goods_classify_manager_recycle_view'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.previous, "field 'previous'");
    target.previous = finder.castView(view, R.id.previous, "field 'previous'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
  }

  /**
   * Only the field references are cleared; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.fragment_goods_classify_manager_recycle_view = null;
    target.name = null;
    target.previous = null;
    target.submit = null;
  }
}
