/*
 * Holds the image and seven text views of one goods row in an order's details, each public so the
 * code filling the row can set them directly. Unlike the other holders in this package, it extends
 * BaseViewHolder and does no binding or tagging in its own constructor.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.binding.BaseViewHolder;

public class OrderDetailsGoodsViewHolder extends BaseViewHolder {
    @Bind(R.id.item_order_details_goodsImageView)
    public ImageView orderDetailsGoodsImageView;
    @Bind(R.id.item_order_details_goods_typeTextView)
    public TextView orderDetailsGoodsTypeTextView;
    @Bind(R.id.item_order_details_goods_nameTextView)
    public TextView orderDetailsGoodsNameTextView;
    @Bind(R.id.item_order_details_goods_specTextView)
    public TextView orderDetailsGoodsSpecTextView;
    @Bind(R.id.item_order_details_goods_priceTextView)
    public TextView orderDetailsGoodsPriceTextView;
    @Bind(R.id.item_order_details_goods_numTextView)
    public TextView orderDetailsGoodsNumTextView;

    @Bind(R.id.item_order_detils_goods_statusTextView)
    public TextView orderDetailsGoodsStatusTextView;
    @Bind(R.id.item_order_details_goods_order_statusTextView)
    public TextView orderDetailsGoodsOrderStatusTextView;

    /**
     * Protected, so only subclasses and code in this package can create one. BaseViewHolder binds
     * the row view.
     */
    protected OrderDetailsGoodsViewHolder(View itemView) {
        super(itemView);
    }
}
