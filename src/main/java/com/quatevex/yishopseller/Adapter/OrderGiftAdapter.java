/*
 * Lists gift goods as image cells, loading each gift's goods_image or a placeholder. Taps report
 * the image's absolute URL through the TextCallback given to setOnGiftClickListener. Both adapter
 * callbacks forward to the public create and bind methods, so every row uses the same layout and
 * holder.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsGiftModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.OrderGiftGoodsViewHolder;
import com.quatevex.yishopseller.listener.TextCallback;

import java.util.ArrayList;
import java.util.List;

public class OrderGiftAdapter extends RecyclerView.Adapter {

    private TextCallback onGiftClickListener;

    public List<GoodsGiftModel> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGiftViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGiftViewHolder((OrderGiftGoodsViewHolder) holder, position);
    }

    public OrderGiftGoodsViewHolder createGiftViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods_gift, parent, false);
        return new OrderGiftGoodsViewHolder(view);
    }

    public void bindGiftViewHolder(OrderGiftGoodsViewHolder holder, int position) {
        // Captured as final so the click handler below uses the URL of the row it was bound for.
        final String goodsImage = this.items.get(position).goods_image;
        if (!AppUtils.isEmptyText(goodsImage)) {
            ImageLoader.loadImage(AppUtils.toAbsoluteUrl(goodsImage), holder.orderGoodsGiftImageView);
        } else {
            holder.orderGoodsGiftImageView.setImageResource(R.mipmap.pl_image);
        }

        holder.orderGoodsGiftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a placeholder cell does nothing, since only a non-empty image URL
                // reaches the callback.
                if (!AppUtils.isEmptyText(goodsImage)){
                    onGiftClickListener.onText(AppUtils.toAbsoluteUrl(goodsImage));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The callback is read when a tap happens, not at bind time, so setting it after rows are
     * bound still takes effect.
     */
    public void setOnGiftClickListener(TextCallback onGiftClickListener) {
        this.onGiftClickListener = onGiftClickListener;
    }
}
