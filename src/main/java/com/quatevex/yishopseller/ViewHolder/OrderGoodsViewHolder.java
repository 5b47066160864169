/*
 * Holds the views of one goods row in an order list: an image, text views for name, price, spec,
 * count, type and two statuses, a container layout, two views named as lines, a nested list with
 * its label for gift goods, and one more count text. The constructor binds all of them and tags
 * the row view with the holder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

public class OrderGoodsViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_order_goodsImageView)
    public ImageView orderGoodsImageView;
    @Bind(R.id.item_order_goods_order_statusTextView)
    public TextView orderStatusTextView;
    @Bind(R.id.item_order_goods_nameTextView)
    public TextView orderGoodsNameTextView;
    @Bind(R.id.item_order_goods_priceTextView)
    public TextView orderGoodsPriceTextView;
    @Bind(R.id.item_order_goods_specTextView)
    public TextView orderGoodsSpecTextView;
    @Bind(R.id.item_order_goods_numTextView)
    public TextView orderGoodsNumTextView;

    @Bind(R.id.item_orders_goods_statusTextView)
    public TextView orderGoodsStatusTextView;

    @Bind(R.id.item_orders_goodsRelativeLayout)
    public RelativeLayout orderGoodsAll;
    @Bind(R.id.item_order_goods_typeTextView)
    public TextView orderGoodsType;
    /**
     * Typed plain View, so any view class with this id binds; the same holds for the field after
     * it.
     */
    @Bind(R.id.item_orders_goods_lineView)
    public View orderGoodsLine;
    @Bind(R.id.item_orders_goods_line_twoView)
    public View orderGoodsTwoLine;

    /**
     * The nested list and its label sit in every goods row. Since rows are reused, whatever fills
     * this holder must set them for each item.
     */
    @Bind(R.id.item_order_goods_giftRecyclerView)
    public CommonRecyclerView orderGiftGoodsRecyclerView;
    @Bind(R.id.item_orders_goods_giftTextView)
    public TextView orderGiftGoodsTextView ;

    @Bind(R.id.item_import_goods_ingot_top_num)
    public TextView item_import_goods_ingot_top_num;
    /**
     * super must run before binding. ButterKnife.bind throws if any of the fourteen ids is missing
     * from itemView. setTag(this) lets code holding only the row view get this holder back through
     * getTag().
     */
    public OrderGoodsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
