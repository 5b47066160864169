/*
 * ButterKnife binder for OrderManageFragment: it finds four required views, stores them in the
 * fragment's fields and routes clicks on the back button and both tab labels to onViewClick.
 * unbind nulls the same four fields.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.View.CustomViewPager;

public class OrderManageFragment$$ViewBinder<T extends OrderManageFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with this description, which names both the field
    // and the click method.
    view = finder.findRequiredView(source, R.id.groupGoods, "field 'groupGoods' and method 'onViewClick'");
    target.groupGoods = finder.castView(view, R.id.groupGoods, "field 'groupGoods'");
    ((View) view).setOnClickListener( new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops a click that comes right after another, so a quick double
      // tap calls onViewClick once.
      @Override public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.takeoutGoods, "field 'takeoutGoods' and method 'onViewClick'");
    target.takeoutGoods = finder.castView(view, R.id.takeoutGoods, "field 'takeoutGoods'");
    ((View) view).setOnClickListener( new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    ((View) view).setOnClickListener( new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The view pager is bound without a click listener; page changes are handled in the fragment.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  /**
   * The click listeners stay on the views; only the fragment's references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.groupGoods = null;
    target.takeoutGoods = null;
    target.back = null;
    target.mViewPager = null;
  }
}
