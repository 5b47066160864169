/*
 * Wires the article list fragment's recycler view, pull-to-refresh layout and no-permission panel
 * to their layout views in bind, and drops those references in unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

import me.zongren.pullablelayout.Main.PullableLayout;

public class ArticleListFragment$$ViewBinder<T extends ArticleListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_article_list_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_article_list_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_article_list_pullLayout, "field 'mPullableLayout'");
    target.mPullableLayout = finder.castView(view, R.id.fragment_article_list_pullLayout, "field 'mPullableLayout'");
    // The panel's id has the layout_no_operate_permission prefix, so the fragment layout must
    // contain that panel, or binding fails with this description.
    view = finder.findRequiredView(source, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
    target.noOperatePermissionLinearLayout = finder.castView(view, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all three fields after the view is destroyed stops the fragment from holding views
    // that no longer belong to a window.
    target.mRecyclerView = null;
    target.mPullableLayout = null;
    target.noOperatePermissionLinearLayout = null;
  }
}
