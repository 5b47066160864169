/*
 * Connects a ShopConfigFragment to its layout through ButterKnife: bind looks up the pull layout
 * and the recycler view by id and assigns them to the fragment's fields, and unbind sets both
 * fields back to null.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

import me.zongren.pullablelayout.Main.PullableLayout;

public class ShopConfigFragment$$ViewBinder<T extends ShopConfigFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the quoted
    // field name goes into that error.
    view = finder.findRequiredView(source, R.id.fragment_shop_configPullableLayout, "field 'mPullableLayout'");
    target.mPullableLayout = finder.castView(view, R.id.fragment_shop_configPullableLayout, "field 'mPullableLayout'");
    view = finder.findRequiredView(source, R.id.fragment_shop_config_pullableRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_shop_config_pullableRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mPullableLayout = null;
    target.mRecyclerView = null;
  }
}
