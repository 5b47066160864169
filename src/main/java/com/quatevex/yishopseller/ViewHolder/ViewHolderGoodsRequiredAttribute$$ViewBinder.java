/*
 * Binds the six views of a required goods attribute row onto a ViewHolderGoodsRequiredAttribute:
 * name and selected-name text, an arrow image, a nested CommonRecyclerView, an EditText and a
 * plain line view. Each is found under source by id, then cast and stored. unbind sets all six
 * fields to null.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

public class ViewHolderGoodsRequiredAttribute$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.ViewHolderGoodsRequiredAttribute> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_goods_required_attribute_nameTextView, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.item_goods_required_attribute_nameTextView, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.item_goods_required_attribute_selectedAttributeNameTextView, "field 'selectedAttributeNameTextView'");
    target.selectedAttributeNameTextView = finder.castView(view, R.id.item_goods_required_attribute_selectedAttributeNameTextView, "field 'selectedAttributeNameTextView'");
    view = finder.findRequiredView(source, R.id.item_goods_required_attribute_arrowImageView, "field 'arrowImageView'");
    target.arrowImageView = finder.castView(view, R.id.item_goods_required_attribute_arrowImageView, "field 'arrowImageView'");
    // castView needs the view under this id to be a CommonRecyclerView or a subclass of it. A
    // plain RecyclerView in the layout makes bind fail.
    view = finder.findRequiredView(source, R.id.item_goods_required_attribute_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.item_goods_required_attribute_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.item_goods_required_attribute_textEditText, "field 'textEditText'");
    target.textEditText = finder.castView(view, R.id.item_goods_required_attribute_textEditText, "field 'textEditText'");
    view = finder.findRequiredView(source, R.id.item_goods_required_attribute_lineView, "field 'lineView'");
    // lineView is declared as View, so the found view is assigned directly with no castView check.
    // Any view class is accepted under this id.
    target.lineView = view;
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.selectedAttributeNameTextView = null;
    target.arrowImageView = null;
    target.recyclerView = null;
    target.textEditText = null;
    target.lineView = null;
  }
}
