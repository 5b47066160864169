/*
 * Holds one EditText of a RecyclerView item. ButterKnife fills it in the constructor, and the
 * holder is then set as the item view's tag so it can be retrieved through getTag().
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsDescribeAddTextViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_goods_describe_add_text_editText)
    public EditText addTextEditText;

    public GoodsDescribeAddTextViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
        view.setTag(this);
    }
}
