/*
 * Attaches the header holder's four views by resource id, and unbind nulls them again. The header
 * layout must contain all four ids, because each lookup is required. Each view must also match its
 * field's type; for example, empty_view must be a LinearLayout.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GuaguaRankingAdapter$GuaguaRankingTopHolder$$ViewBinder<T extends GuaguaRankingAdapter.GuaguaRankingTopHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.summary, "field 'summary'");
    target.summary = finder.castView(view, R.id.summary, "field 'summary'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The id empty_view is stored in the field emptyView, so the message quotes the field name
    // rather than the id.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.topDesc, "field 'topDesc'");
    target.topDesc = finder.castView(view, R.id.topDesc, "field 'topDesc'");
  }

  @Override
  public void unbind(T target) {
    target.summary = null;
    target.title = null;
    target.emptyView = null;
    target.topDesc = null;
  }
}
