/*
 * Binds the three shared list views of a BaseDataListFragment from an inflated layout into its
 * fields, and clears them on unbind. bind looks each view up by id through the Finder, which
 * reports a missing required view under the quoted field name, then casts it to the field's type.
 * Subclass binders call this bind first and then add their own fields.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.View.BackToTopView;

import me.zongren.pullablelayout.Main.PullableLayout;

public class BaseDataListFragment$$ViewBinder<T extends BaseDataListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_data_list_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (CommonRecyclerView) finder.castView(view, R.id.layout_data_list_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout_data_list_pullLayout, "field 'mPullLayout'");
    target.mPullLayout = (PullableLayout) finder.castView(view, R.id.layout_data_list_pullLayout, "field 'mPullLayout'");
    view = finder.findRequiredView(source, R.id.layout_data_list_backToTopImageView, "field 'mBackToTopView'");
    target.mBackToTopView = (BackToTopView) finder.castView(view, R.id.layout_data_list_backToTopImageView, "field 'mBackToTopView'");
  }

  /**
   * Nulls the same three fields so the fragment keeps no view references after unbinding; subclass
   * binders call this before clearing their own fields.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mPullLayout = null;
    target.mBackToTopView = null;
  }
}
