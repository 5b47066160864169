/*
 * Holds one CustomTextView of a RecyclerView item, filled by ButterKnife in the constructor. The
 * holder is then set as the item view's tag, so code that has only the view can reach it through
 * getTag().
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.View.CustomTextView;

public class GoodsClassifyHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_goods_manager_classify_name)
    public CustomTextView item_goods_manager_classify_name;

    public GoodsClassifyHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
        view.setTag(this);
    }
}
