/*
 * Connects GoodsDescFragment to its layout. bind finds five views by id and stores each in the
 * fragment's field. It routes clicks on the add, back and finish views to the single onViewClicked
 * handler, which tells them apart by view id, and unbind nulls the same five fields.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

public class GoodsDescFragment$$ViewBinder<T extends GoodsDescFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editDesc, "field 'editDesc'");
    target.editDesc = finder.castView(view, R.id.editDesc, "field 'editDesc'");
    view = finder.findRequiredView(source, R.id.addAttribute, "field 'addAttribute' and method 'onViewClicked'");
    target.addAttribute = finder.castView(view, R.id.addAttribute, "field 'addAttribute'");
    // DebouncingOnClickListener is ButterKnife's listener that ignores a repeated tap arriving
    // before the previous click has been handled, so a fast double tap does not run the handler
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.addAttributeList, "field 'addAttributeList'");
    target.addAttributeList = finder.castView(view, R.id.addAttributeList, "field 'addAttributeList'");
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.editDesc = null;
    target.addAttribute = null;
    target.back = null;
    target.finish = null;
    target.addAttributeList = null;
  }
}
