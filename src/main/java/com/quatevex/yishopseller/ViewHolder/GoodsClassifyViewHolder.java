/*
 * Holds one Button of a RecyclerView item. The constructor binds it through ButterKnife before
 * tagging the item view with the holder, so a holder read back through getTag() is already bound.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

/**
 * 商品分类的RecyclerView子项ViewHolder
 */
public class GoodsClassifyViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.goods_classify_name)
    public Button goods_classify_name;
    public GoodsClassifyViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
        view.setTag(this);
    }
}
