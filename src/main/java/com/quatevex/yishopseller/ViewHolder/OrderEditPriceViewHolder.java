/*
 * Holds the views of one goods row on the edit-price screen: two images, an editable field, and
 * text views for name, price, spec and count. The constructor binds them and tags the row with the
 * holder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonEditText;

public class OrderEditPriceViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_edit_price_goodsImageView)
    public ImageView orderEditPriceGoodsImageView;
    @Bind(R.id.item_edit_price_goods_add_minusImageView)
    public ImageView orderEditPriceGoodsAddMinusImageView;
    @Bind(R.id.item_edit_price_goodsEditText)
    public CommonEditText orderEditPriceGoodsEditText;
    @Bind(R.id.item_edit_price_goods_nameTextView)
    public TextView orderEditPriceGoodsNameTextView;
    @Bind(R.id.item_edit_price_goods_priceTextView)
    public TextView orderEditPriceGoodsPriceTextView;
    @Bind(R.id.item_edit_price_goods_specTextView)
    public TextView orderEditPriceGoodsSpecTextView;
    @Bind(R.id.item_edit_price_goods_numTextView)
    public TextView orderEditPriceGoodsNumTextView;

    /**
     * Binding runs after super so the fields are filled before the holder is used, and it throws
     * if the row's layout lacks any id. setTag(this) lets code holding only the row view recover
     * this holder.
     */
    public OrderEditPriceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
