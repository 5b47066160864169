/*
 * Connects LocalLiveMapFragment to its inflated layout. bind looks up each required view by id and
 * casts it into the matching field. It also hooks the three clickable views to the fragment's
 * single onViewClicked handler, and unbind clears the fields again. bind must run before the
 * fragment touches any of these fields, and unbind only after it stops using them.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

public class LocalLiveMapFragment$$ViewBinder<T extends LocalLiveMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given field when the id is absent from
    // source, so every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.mapview, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapview, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.address, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.address, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.bt_position, "field 'btPosition' and method 'onViewClicked'");
    target.btPosition = finder.castView(view, R.id.bt_position, "field 'btPosition'");
    // Each listener is a DebouncingOnClickListener, which drops rapid repeat clicks. All three
    // forward to onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.address_info, "field 'addressInfo'");
    target.addressInfo = finder.castView(view, R.id.address_info, "field 'addressInfo'");
    view = finder.findRequiredView(source, R.id.detail_address, "field 'detailAddress'");
    target.detailAddress = finder.castView(view, R.id.detail_address, "field 'detailAddress'");
    view = finder.findRequiredView(source, R.id.modify, "field 'modify' and method 'onViewClicked'");
    target.modify = finder.castView(view, R.id.modify, "field 'modify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_layout, "field 'modifyLayout'");
    target.modifyLayout = finder.castView(view, R.id.modify_layout, "field 'modifyLayout'");
    view = finder.findRequiredView(source, R.id.close_modify, "field 'closeModify' and method 'onViewClicked'");
    target.closeModify = finder.castView(view, R.id.close_modify, "field 'closeModify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are reset here; the click listeners stay on the views and still hold a
    // reference to the target.
    target.mapView = null;
    target.addressView = null;
    target.btPosition = null;
    target.addressInfo = null;
    target.detailAddress = null;
    target.modify = null;
    target.modifyLayout = null;
    target.closeModify = null;
  }
}
