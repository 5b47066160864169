/*
 * Connects SplashFragment's single image field to its layout view, and clears it again on unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class SplashFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.SplashFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView and castView fail, naming the field, if the id is missing or the view is not
   * an ImageView.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_splashImageView, "field 'mSplashImageView'");
    target.mSplashImageView = (ImageView) finder.castView(view, R.id.fragment_splashImageView, "field 'mSplashImageView'");
  }

  @Override public void unbind(T target) {
    target.mSplashImageView = null;
  }
}
