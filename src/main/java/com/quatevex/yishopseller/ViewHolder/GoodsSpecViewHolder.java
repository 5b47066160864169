/*
 * Holds one goods spec row for a RecyclerView: its label plus the price and number inputs.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonEditText;

public class GoodsSpecViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_goods_specTextView)
    public TextView goodsSpecTextView;

    @Bind(R.id.item_goods_spec_priceEditText)
    public CommonEditText goodsSpecPriceEditText;

    @Bind(R.id.item_goods_spec_numEditText)
    public CommonEditText goodsSpecNumEditText;


    public GoodsSpecViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind fills the three @Bind fields from itemView; before this call every one
        // of them is null.
        ButterKnife.bind(this, itemView);
        // Storing the holder as the view's tag lets code that only has the row view get the holder
        // back through getTag.
        itemView.setTag(this);
    }
}
