/*
 * Binds the confirm button on top of the fields that the base list-fragment binder handles.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsRequiredAttributeFragment$$ViewBinder<T extends GoodsRequiredAttributeFragment> extends BaseDataListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base fields are bound first, and cleared first in unbind, so this binder only adds its
    // own view.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fragment_goods_required_attribute_confirmButton, "field 'confirmButton'");
    target.confirmButton = finder.castView(view, R.id.fragment_goods_required_attribute_confirmButton, "field 'confirmButton'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.confirmButton = null;
  }
}
