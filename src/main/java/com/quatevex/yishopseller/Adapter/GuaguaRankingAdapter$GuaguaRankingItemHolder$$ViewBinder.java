/*
 * Attaches the four views of a ranking row holder. For each field, bind finds a required view by
 * resource id in the source, casts it to the field's declared type and stores it on the holder.
 * unbind nulls the same four fields, so the holder no longer refers to the views.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GuaguaRankingAdapter$GuaguaRankingItemHolder$$ViewBinder<T extends GuaguaRankingAdapter.GuaguaRankingItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument names the field in the error ButterKnife reports when the id is absent
    // from the inflated row.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.ranking, "field 'ranking'");
    target.ranking = finder.castView(view, R.id.ranking, "field 'ranking'");
  }

  @Override
  public void unbind(T target) {
    target.img = null;
    target.title = null;
    target.count = null;
    target.ranking = null;
  }
}
