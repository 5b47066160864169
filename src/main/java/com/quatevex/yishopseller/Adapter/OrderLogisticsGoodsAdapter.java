/*
 * Shows a strip of goods images for one logistics entry. The caller fills the public `goods` list.
 * Each row loads the entry's `sku_image` through `ImageLoader` after `AppUtils.toAbsoluteUrl`, and
 * there is a single view type.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.ResponseModel.OrderLogistics.OrderGoodsModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.OrderLogisticsListGoodsImageViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsGoodsAdapter extends RecyclerView.Adapter {

    /**
     * Filled directly by the caller, who must notify the adapter after changing it, since nothing
     * here does.
     */
    public List<OrderGoodsModel> goods = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((OrderLogisticsListGoodsImageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public OrderLogisticsListGoodsImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_logistics_list_goods_image, parent, false);

        return new OrderLogisticsListGoodsImageViewHolder(view);
    }

    /**
     * The placeholder is set explicitly when there is no image, so a recycled holder never keeps
     * the previous item's picture.
     */
    public void bindViewHolder(OrderLogisticsListGoodsImageViewHolder holder, int position) {

        OrderGoodsModel thisGoods = goods.get(position);
        if (!AppUtils.isEmptyText(thisGoods.sku_image)) {
            ImageLoader.display(AppUtils.toAbsoluteUrl(thisGoods.sku_image), holder.orderLogisticsListGoodsImageImageView);
        } else {
            holder.orderLogisticsListGoodsImageImageView.setImageResource(R.mipmap.pl_image);
        }

    }
}
