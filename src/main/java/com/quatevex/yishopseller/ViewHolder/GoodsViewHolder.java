/*
 * Row holder for a goods list entry, exposing its picture, text labels, edit controls, status and
 * delete images to the adapter that fills it.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_goodsImageView)
    public ImageView goodsImageView;

    @Bind(R.id.item_goods_nameTextView)
    public TextView goodsNameTextView;

    @Bind(R.id.item_goods_priceTextView)
    public TextView goodsPriceTextView;

    @Bind(R.id.item_goods_inventoryTextView)
    public TextView goodsInventoryTextView;

    @Bind(R.id.item_goods_saleTextView)
    public TextView goodsSaleTextView;

    @Bind(R.id.item_goods_edit_priceTextView)
    public TextView goodsEditPriceTextView;

    /**
     * The edit check box, layout, labels and image are only bound here; this class sets no
     * visibility, state or listeners on them.
     */
    @Bind(R.id.item_goods_editCheckBox)
    public CheckBox goodsEditCheckBox;

    @Bind(R.id.item_goods_editLinerLayout)
    public LinearLayout goodsEditLinerLayout;

    @Bind(R.id.item_goods_edit_imgTextView)
    public TextView goodsEditImgTextView;

    @Bind(R.id.item_goods_edit_editTextView)
    public TextView goodsEditTextView;

    @Bind(R.id.item_goods_edit_nameImageView)
    public ImageView goodsEditNameImageView;

    @Bind(R.id.item_goods_statusImageView)
    public ImageView goodsStatusImageView;

    @Bind(R.id.item_goods_deleteImageView)
    public ImageView goodsDeleteImageView;

    /**
     * areaView is typed as plain View, so any view class with this id satisfies the binding.
     */
    @Bind(R.id.item_goods_areaView)
    public View areaView;

    @Bind(R.id.item_import_goods_ingot_top)
    public TextView item_import_goods_ingot_top;

    public GoodsViewHolder(View itemView) {
        super(itemView);
        // Binding must come before any use of the fields, which are all null until this call.
        ButterKnife.bind(this, itemView);
        // The tag lets code holding only the row view recover this holder through getTag.
        itemView.setTag(this);
    }
}
