/*
 * Binds GoodsInfoModel rows through BaseListAdapter with the item_details_goods layout.
 * getViewHolder wraps the given view in a DetailGoodsListViewHolder, and bindViewHolder casts both
 * holder and item before bindDetailGoods fills in the image, name, price, spec, points deduction,
 * quantity, two status texts and a type label. Each optional view is set on both branches, to
 * visible with text or to gone, so a recycled row does not keep an earlier row's state.
 */
package com.quatevex.yishopseller.Adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.lyzb.jbxsj.R;
import com.quatevex.common.adapter.BaseListAdapter;
import com.quatevex.common.binding.BaseViewHolder;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.DetailGoodsListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw BaseListAdapter type, so items arrive as Object and are cast to GoodsInfoModel
 * in bindViewHolder; data holding any other type fails there with a ClassCastException.
 */
public class DetailGoodsListAdapter extends BaseListAdapter {

    public DetailGoodsListAdapter() {
        this(new ArrayList());
    }

    public DetailGoodsListAdapter(List<GoodsInfoModel> data) {
        super(R.layout.item_details_goods, data);
    }

    @Override
    public BaseViewHolder getViewHolder(int type, View convertView, int position) {
        return createDetailGoodsViewHolder(type, convertView, position);
    }

    @Override
    public void bindViewHolder(int position, int type, BaseViewHolder viewHolder, Object item) {
        bindDetailGoods(position, type, (DetailGoodsListViewHolder) viewHolder, (GoodsInfoModel) item);
    }

    public DetailGoodsListViewHolder createDetailGoodsViewHolder(int type, View convertView, int position) {
        return new DetailGoodsListViewHolder(convertView);
    }

    public void bindDetailGoods(int position, int type, DetailGoodsListViewHolder listViewHolder, GoodsInfoModel goods_info) {
        // An empty image path shows the pl_image placeholder; otherwise AppUtils turns the path
        // into an absolute URL and ImageLoader loads it.
        if (AppUtils.isEmptyText(goods_info.goods_image)) {
            listViewHolder.orderDetailsGoodsImageView.setImageResource(R.mipmap.pl_image);
        } else {
            ImageLoader.loadImage(AppUtils.toAbsoluteUrl(goods_info.goods_image), listViewHolder.orderDetailsGoodsImageView);
        }

        listViewHolder.orderDetailsGoodsNameTextView.setText(goods_info.goods_name);
        listViewHolder.orderDetailsGoodsPriceTextView.setText("￥" + goods_info.goods_price);

        if (AppUtils.isEmptyText(goods_info.spec_info)) {
            listViewHolder.orderDetailsGoodsSpecTextView.setVisibility(View.GONE);
        } else {
            listViewHolder.orderDetailsGoodsSpecTextView.setVisibility(View.VISIBLE);
            listViewHolder.orderDetailsGoodsSpecTextView.setText(goods_info.spec_info);
        }

        // Non-empty points show as a deduction, e.g. "12" gives ￥-12; null or empty points show
        // ￥0.
        if (goods_info.goods_points != null && goods_info.goods_points.length() > 0) {
            listViewHolder.item_import_goods_ingot_top_num.setText("￥-" + goods_info.goods_points);
        } else {
            listViewHolder.item_import_goods_ingot_top_num.setText("￥0");
        }


        // Prefers unshipped_number when set: goods_number 5 with unshipped_number 2 shows X2,
        // while an empty unshipped_number shows X5.
        if (TextUtils.isEmpty(goods_info.unshipped_number)) {
            listViewHolder.orderDetailsGoodsNumTextView.setText("X" + goods_info.goods_number);
        } else {
            listViewHolder.orderDetailsGoodsNumTextView.setText("X" + goods_info.unshipped_number);
        }

        if (!AppUtils.isEmptyText(goods_info.goods_back_format)) {
            listViewHolder.orderDetailsGoodsStatusTextView.setVisibility(View.VISIBLE);
            listViewHolder.orderDetailsGoodsStatusTextView.setText(goods_info.goods_back_format);

        } else {
            listViewHolder.orderDetailsGoodsStatusTextView.setVisibility(View.GONE);
        }

        if (!AppUtils.isEmptyText(goods_info.goods_status_format)) {
            listViewHolder.orderDetailsGoodsOrderStatusTextView.setVisibility(View.VISIBLE);
            listViewHolder.orderDetailsGoodsOrderStatusTextView.setText(goods_info.goods_status_format);
            listViewHolder.orderDetailsGoodsOrderStatusTextView.setAlpha(0.6f);
        } else {
            listViewHolder.orderDetailsGoodsOrderStatusTextView.setVisibility(View.GONE);
        }

        // Made visible up front so a label hidden for an earlier row shows again; only the final
        // else hides it.
        listViewHolder.orderDetailsGoodsTypeTextView.setVisibility(View.VISIBLE);
        // Checked in order: goods_type "3", then is_gift "1", then goods_type "6" and "8", so a
        // type-3 gift shows 团购 rather than 赠品. goods_type must be non-null, and is_gift must be
        // non-null whenever goods_type is not "3".
        if (goods_info.goods_type.equals("3")) {
            listViewHolder.orderDetailsGoodsTypeTextView.setText("团购");
            listViewHolder.orderDetailsGoodsTypeTextView.setBackgroundColor(Color.parseColor("#5CB85C"));

        } else if (goods_info.is_gift.equals("1")) {
            listViewHolder.orderDetailsGoodsTypeTextView.setText("赠品");
            listViewHolder.orderDetailsGoodsTypeTextView.setBackgroundColor(Color.parseColor("#F23030"));

        } else if (goods_info.goods_type.equals("6")) {
            listViewHolder.orderDetailsGoodsTypeTextView.setText("拼团");
            listViewHolder.orderDetailsGoodsTypeTextView.setVisibility(View.VISIBLE);
            listViewHolder.orderDetailsGoodsTypeTextView.setBackgroundColor(Color.parseColor("#01bca7"));
        } else if (goods_info.goods_type.equals("8")) {
            listViewHolder.orderDetailsGoodsTypeTextView.setText("砍价");
            listViewHolder.orderDetailsGoodsTypeTextView.setVisibility(View.VISIBLE);
            listViewHolder.orderDetailsGoodsTypeTextView.setBackgroundColor(Color.parseColor("#0bc253"));
        } else {
            listViewHolder.orderDetailsGoodsTypeTextView.setVisibility(View.GONE);
        }

    }
}
