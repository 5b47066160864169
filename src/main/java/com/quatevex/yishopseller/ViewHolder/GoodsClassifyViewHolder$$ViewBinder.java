/*
 * Looks up the goods_classify_name child of the item view, casts it to Button and assigns it to
 * the holder's field in bind, and nulls that field in unbind. A missing view, or one that is not a
 * Button, makes bind throw.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsClassifyViewHolder$$ViewBinder<T extends GoodsClassifyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_classify_name, "field 'goods_classify_name'");
    target.goods_classify_name = finder.castView(view, R.id.goods_classify_name, "field 'goods_classify_name'");
  }

  @Override public void unbind(T target) {
    target.goods_classify_name = null;
  }
}
