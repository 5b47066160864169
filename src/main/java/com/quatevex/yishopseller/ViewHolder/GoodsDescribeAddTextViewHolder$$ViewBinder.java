/*
 * Fills addTextEditText from the item_goods_describe_add_text_editText child, casting it to
 * EditText, and clears it in unbind. If that child is missing or is not an EditText, bind throws
 * with an error that names 'addTextEditText'.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsDescribeAddTextViewHolder$$ViewBinder<T extends GoodsDescribeAddTextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_goods_describe_add_text_editText, "field 'addTextEditText'");
    target.addTextEditText = finder.castView(view, R.id.item_goods_describe_add_text_editText, "field 'addTextEditText'");
  }

  @Override public void unbind(T target) {
    target.addTextEditText = null;
  }
}
