/*
 * Binds the history screen's back and search image views onto the fragment and routes clicks on
 * both to its onViewClicked method. bind runs the base list binder first, then looks up each view,
 * stores it and attaches a debouncing click listener. unbind clears the base fields first, then
 * these two.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

public class VerificationHistoryFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.VerificationHistoryFragment> extends com.quatevex.yishopseller.Fragment.BaseDataListFragment$$ViewBinder<T> {
  /**
   * Calling super.bind first fills the fields owned by the base list fragment before this class's
   * own views are looked up.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails the bind if the layout has no view with this id, so the layout must
    // contain both back and search.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Both views share one listener target, so onViewClicked must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields releases the views once the fragment's view is destroyed, so later access
   * to back or search sees null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.back = null;
    target.search = null;
  }
}
