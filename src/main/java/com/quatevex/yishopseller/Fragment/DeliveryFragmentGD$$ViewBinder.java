/*
 * Connects DeliveryFragmentGD's map and back-button fields to their views in the bound layout, and
 * clears them again. findRequiredView fails in bind if either id is absent, so both views must
 * exist in the layout.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.lyzb.jbxsj.R;

public class DeliveryFragmentGD$$ViewBinder<T extends DeliveryFragmentGD> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_delivery_mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.fragment_delivery_mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.fragment_delivery_backImageView, "field 'mBackImageView'");
    target.mBackImageView = finder.castView(view, R.id.fragment_delivery_backImageView, "field 'mBackImageView'");
  }

  /**
   * Drops both references so the fragment keeps no views once its layout is gone.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.mBackImageView = null;
  }
}
