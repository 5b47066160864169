/*
 * Wires five required views from the source into the target fragment's fields and sends clicks on
 * four of them to the fragment's onViewClick. Each view is found by id, cast to the field's type
 * and stored. Every listener passes on the clicked view, so onViewClick tells them apart by id.
 * unbind nulls the same five fields, so the fragment holds no views afterwards.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.View.CustomViewPager;

public class GoodsManageFragment$$ViewBinder<T extends GoodsManageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the field and method and is used in ButterKnife's error when the
    // layout has no view with this id, so a missing id fails at bind time.
    view = finder.findRequiredView(source, R.id.groupGoods, "field 'groupGoods' and method 'onViewClick'");
    target.groupGoods = finder.castView(view, R.id.groupGoods, "field 'groupGoods'");
    // The debouncing listener ignores repeated clicks fired in quick succession before handing the
    // view to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.takeoutGoods, "field 'takeoutGoods' and method 'onViewClick'");
    target.takeoutGoods = finder.castView(view, R.id.takeoutGoods, "field 'takeoutGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The pager is only stored in its field; unlike the other four views it gets no click
    // listener.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.addProduct, "field 'addProduct' and method 'onViewClick'");
    target.addProduct = finder.castView(view, R.id.addProduct, "field 'addProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.groupGoods = null;
    target.takeoutGoods = null;
    target.back = null;
    target.mViewPager = null;
    target.addProduct = null;
  }
}
