/*
 * Row holder showing one goods image in a logistics list; the constructor binds the image field
 * and then sets the holder as the row view's tag.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class OrderLogisticsListGoodsImageViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_order_logistics_list_goods_imageImageView)
    public ImageView orderLogisticsListGoodsImageImageView;

    public OrderLogisticsListGoodsImageViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setTag(this);
    }
}
