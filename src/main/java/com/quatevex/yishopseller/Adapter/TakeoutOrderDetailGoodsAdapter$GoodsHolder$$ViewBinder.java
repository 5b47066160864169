/*
 * Fills the image, name, count and price view fields of a takeout order-detail goods row holder
 * from the row layout, and nulls all four on unbind. bind fails if any of the four ids is missing
 * from the layout or has an unexpected view type.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class TakeoutOrderDetailGoodsAdapter$GoodsHolder$$ViewBinder<T extends com.quatevex.yishopseller.Adapter.TakeoutOrderDetailGoodsAdapter.GoodsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.goodsImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.goodsImg, "field 'goodsImg'"), R.id.goodsImg, "field 'goodsImg'");
    target.goodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'"), R.id.goodsName, "field 'goodsName'");
    target.goodsCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goodsCount, "field 'goodsCount'"), R.id.goodsCount, "field 'goodsCount'");
    target.goodsPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goodsPrice, "field 'goodsPrice'"), R.id.goodsPrice, "field 'goodsPrice'");
  }

  /**
   * Clears all four fields so the holder drops its references to the row views.
   */
  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsCount = null;
    target.goodsPrice = null;
  }
}
