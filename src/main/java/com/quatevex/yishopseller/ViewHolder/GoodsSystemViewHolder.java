/*
 * Row holder for an importable goods item, keeping its picture, name, price and import labels and
 * an area view for an adapter to fill.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsSystemViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_import_goodsImageView)
    public ImageView goodsImportImageView;

    @Bind(R.id.item_import_goods_nameTextView)
    public TextView goodsImportNameTextView;

    @Bind(R.id.item_import_goods_priceTextView)
    public TextView goodsImportPriceTextView;

    @Bind(R.id.item_import_goods_importTextView)
    public TextView goodsImportTextView;

    @Bind(R.id.item_goods_areaView)
    public View goodsImportAreaView;

    public GoodsSystemViewHolder(View itemView) {
        super(itemView);
        // Binding must finish before any field is read, because every @Bind field is null until
        // this call.
        ButterKnife.bind(this, itemView);
        // The tag lets a click handler or adapter that only receives the row view recover this
        // holder with getTag.
        itemView.setTag(this);
    }
}
