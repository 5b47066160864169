/*
 * ButterKnife binder for AboutFragment. bind looks up the required R.id.version view in the source
 * and stores it, cast, in target.version, and unbind sets that field back to null.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = finder.castView(view, R.id.version, "field 'version'");
  }

  @Override public void unbind(T target) {
    target.version = null;
  }
}
