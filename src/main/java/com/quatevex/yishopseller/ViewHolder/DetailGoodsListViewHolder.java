/*
 * Holds the views of one goods row in an order-detail list: an ImageView and eight TextViews, each
 * tied to a layout id by @Bind. The constructor only passes the row view to BaseViewHolder. The
 * binder fills these public fields, and calling code reads and writes them directly.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.binding.BaseViewHolder;

public class DetailGoodsListViewHolder extends BaseViewHolder
{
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
     * The id given here and the id the binder looks up must stay the same; if one changes without
     * the other, a different view is bound or binding fails.
     */
    @Bind(R.id.item_import_goods_ingot_top_num)
    public TextView item_import_goods_ingot_top_num;
    public DetailGoodsListViewHolder (View itemView)
    {
        super(itemView);
    }

}
