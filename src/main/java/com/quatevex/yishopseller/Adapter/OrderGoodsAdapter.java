/*
 * Shows an order's goods as item_orders_goods rows. Each row has an image, name, price, spec,
 * quantity, return status, type label and points deduction, plus a nested five-column grid from a
 * new OrderGiftAdapter when the goods have gifts. The click listener and the gift TextCallback
 * come in through setters and are read at bind time, so rows bound before a setter runs do not get
 * the new value. Divider visibility depends on whether the row is last and whether it has gifts.
 * Each row's orderGoodsAll goes to the shared listener after AppUtils gets the item view type and
 * the list type.
 */
package com.quatevex.yishopseller.Adapter;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsGiftModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.OrderGoodsViewHolder;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.listener.TextCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderGoodsAdapter extends RecyclerView.Adapter {

    public List<GoodsInfoModel> goods;
    /**
     * Scratch list reused on every bind. It is cleared, filled with one row's gift values, then
     * copied into that row's gift adapter, so it only ever holds the gifts of the most recently
     * bound row.
     */
    private List<GoodsGiftModel> giftList = new ArrayList<>();
    private View.OnClickListener clickListener;
    private TextCallback callback;
    private int listType;

    /**
     * Starts with an empty goods list; the caller fills or replaces goods and notifies the
     * adapter.
     */
    public OrderGoodsAdapter(int type) {

        this.listType = type;
        this.goods = new ArrayList<>();

    }


    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCallback(TextCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindOrderGoods((OrderGoodsViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createOrderGoodsViewHolder(viewGroup, i);
    }


    public OrderGoodsViewHolder createOrderGoodsViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_orders_goods, viewGroup, false);
        return new OrderGoodsViewHolder(view);
    }

    public void bindOrderGoods(OrderGoodsViewHolder viewHolder, int i) {

        final GoodsInfoModel goods_info = this.goods.get(i);
        // goods_image must be non-null because equals is called on it; an empty path shows the
        // pl_image placeholder, and any other path is loaded from its absolute URL.
        if (!goods_info.goods_image.equals("")) {
            ImageLoader.loadImage(AppUtils.toAbsoluteUrl(goods_info.goods_image), viewHolder.orderGoodsImageView);
        } else {
            viewHolder.orderGoodsImageView.setImageResource(R.mipmap.pl_image);
        }

        viewHolder.orderGoodsNameTextView.setText(goods_info.goods_name);
        viewHolder.orderGoodsPriceTextView.setText("￥" + goods_info.goods_price);
        viewHolder.orderGoodsSpecTextView.setText(goods_info.spec_info);

        // Prefers send_number: goods_number 4 with send_number 1 shows X1, while an empty
        // send_number shows X4.
        if (AppUtils.isEmptyText(goods_info.send_number)) {
            viewHolder.orderGoodsNumTextView.setText("X" + goods_info.goods_number);
        } else {
            viewHolder.orderGoodsNumTextView.setText("X" + goods_info.send_number);
        }


        if (!AppUtils.isEmptyText(goods_info.goods_back_format)) {
            viewHolder.orderGoodsStatusTextView.setVisibility(View.VISIBLE);
            viewHolder.orderGoodsStatusTextView.setText(goods_info.goods_back_format);
        } else {
            viewHolder.orderGoodsStatusTextView.setVisibility(View.GONE);
        }


        // Label priority matches the detail list: goods_type "3" first, then is_gift, then "6" and
        // "8". The "3" branch clears a colour a recycled label kept; the layout gives it none.
        if (goods_info.goods_type.equals("3")) {
            viewHolder.orderGoodsType.setText("团购");
            viewHolder.orderGoodsType.setVisibility(View.VISIBLE);
            viewHolder.orderGoodsType.setBackgroundDrawable(null);

        } else if (goods_info.is_gift.equals("1")) {
            viewHolder.orderGoodsType.setText("赠品");
            viewHolder.orderGoodsType.setVisibility(View.VISIBLE);
            viewHolder.orderGoodsType.setBackgroundColor(Color.RED);
        } else if (goods_info.goods_type.equals("6")) {
            viewHolder.orderGoodsType.setText("拼团");
            viewHolder.orderGoodsType.setVisibility(View.VISIBLE);
            viewHolder.orderGoodsType.setBackgroundColor(Color.parseColor("#01bca7"));
        } else if (goods_info.goods_type.equals("8")) {
            viewHolder.orderGoodsType.setText("砍价");
            viewHolder.orderGoodsType.setVisibility(View.VISIBLE);
            viewHolder.orderGoodsType.setBackgroundColor(Color.parseColor("#0bc253"));
        } else {
            viewHolder.orderGoodsType.setVisibility(View.GONE);
        }


        // Non-empty points show as a deduction, e.g. "8" gives ¥-8; null or empty points show ¥0.
        if (goods_info.goods_points != null && goods_info.goods_points.length() > 0) {

            viewHolder.item_import_goods_ingot_top_num.setText("¥-" + goods_info.goods_points);
        } else {
            viewHolder.item_import_goods_ingot_top_num.setText("¥0");
        }


        // The last row normally hides orderGoodsLine; the gift branch below turns it back on.
        if (i == goods.size() - 1) {
            viewHolder.orderGoodsLine.setVisibility(View.GONE);
        } else {
            viewHolder.orderGoodsLine.setVisibility(View.VISIBLE);
        }


        // With gifts, orderGoodsLine is forced visible even on the last row, and the last row
        // hides orderGoodsTwoLine instead. Example with 3 goods: row 2 with gifts shows
        // orderGoodsLine and hides orderGoodsTwoLine, while row 1 with gifts shows both.
        if (!AppUtils.isEmptyMap(goods_info.gifts_list)) {

            viewHolder.orderGiftGoodsTextView.setVisibility(View.VISIBLE);
            viewHolder.orderGiftGoodsRecyclerView.setVisibility(View.VISIBLE);

            viewHolder.orderGoodsLine.setVisibility(View.VISIBLE);

            if (i == goods.size() - 1) {
                viewHolder.orderGoodsTwoLine.setVisibility(View.GONE);
            } else {
                viewHolder.orderGoodsTwoLine.setVisibility(View.VISIBLE);
            }


            // A new gift adapter is built on each bind, so each row shows only its own gifts; the
            // callback handles gift clicks.
            final OrderGiftAdapter giftAdapter = new OrderGiftAdapter();
            giftAdapter.setOnGiftClickListener(callback);

            GridLayoutManager layoutManager = new GridLayoutManager(viewHolder.orderGiftGoodsRecyclerView.getContext(), 5);
            viewHolder.orderGiftGoodsRecyclerView.setLayoutManager(layoutManager);

            // Gift values are copied in the map's iteration order and the keys are dropped.
            giftList.clear();
            Set<Map.Entry<String, GoodsGiftModel>> set = goods_info.gifts_list.entrySet();
            Iterator<Map.Entry<String, GoodsGiftModel>> iterator = set.iterator();
            Map.Entry<String, GoodsGiftModel> entry;
            while (iterator.hasNext()) {
                entry = iterator.next();
                GoodsGiftModel model = entry.getValue();
                giftList.add(model);

            }
            giftAdapter.items.clear();
            giftAdapter.items.addAll(giftList);

            viewHolder.orderGiftGoodsRecyclerView.setAdapter(giftAdapter);

        } else {
            // Without gifts the header, grid and second divider are all hidden, so a recycled row
            // does not show an earlier row's gifts.
            viewHolder.orderGiftGoodsTextView.setVisibility(View.GONE);
            viewHolder.orderGiftGoodsRecyclerView.setVisibility(View.GONE);
            viewHolder.orderGoodsTwoLine.setVisibility(View.GONE);
        }

        viewHolder.orderGoodsAll.setOnClickListener(clickListener);
        AppUtils.setViewStatus(viewHolder.orderGoodsAll, ViewType.VIEW_TYPE_ITEM);
        // the click tag carries the list type given at construction, not the row position
        AppUtils.setViewPosition(viewHolder.orderGoodsAll, listType);

    }

    @Override
    public int getItemCount() {
        return goods.size();
    }
}
