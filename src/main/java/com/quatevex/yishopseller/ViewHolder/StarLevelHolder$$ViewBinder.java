/*
 * Binds the single level TextView of a StarLevelHolder from its row view and clears it on unbind.
 * bind fails, naming field 'level', if R.id.level is missing or is not a TextView.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class StarLevelHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.StarLevelHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
  }

  @Override public void unbind(T target) {
    target.level = null;
  }
}
