/*
 * Fills the name and count text view fields of a takeout order goods row holder from the row
 * layout and clears both on unbind. If either id is missing or is not a TextView, bind fails.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class TakeoutOrderGoodsAdapter$GoodsHolder$$ViewBinder<T extends com.quatevex.yishopseller.Adapter.TakeoutOrderGoodsAdapter.GoodsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.goodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'"), R.id.goodsName, "field 'goodsName'");
    target.goodsCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goodsCount, "field 'goodsCount'"), R.id.goodsCount, "field 'goodsCount'");
  }

  @Override public void unbind(T target) {
    target.goodsName = null;
    target.goodsCount = null;
  }
}
