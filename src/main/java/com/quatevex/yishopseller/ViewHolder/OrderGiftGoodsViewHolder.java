/*
 * Holds the one image view of a gift-goods row, binding it and tagging the row view with this
 * holder when constructed.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class OrderGiftGoodsViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_order_goods_giftImageView)
    public ImageView orderGoodsGiftImageView;

    public OrderGiftGoodsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
