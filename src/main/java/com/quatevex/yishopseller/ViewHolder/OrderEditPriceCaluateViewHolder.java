/*
 * Holds the views of the price-calculation row on the edit-price screen: a shipping image, text
 * views for type, amount and address, and an editable shipping field. Its constructor binds these
 * views and tags the row with the holder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonEditText;

public class OrderEditPriceCaluateViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_edit_price_orders_caluate_free_shippingImageView)
    public ImageView orderEditPriceCaluateIsShippingImageView;
    @Bind(R.id.item_edit_price_orders_calulate_type_valueTextView)
    public TextView orderEditPriceCaluateTypeTextView;
    @Bind(R.id.item_edit_price_orders_calulate_true_money_valueTextView)
    public TextView orderEditPriceTrueMoneyTextView;
    @Bind(R.id.item_edit_price_orders_calulate_shippingEditText)
    public CommonEditText orderEditPriceShippingEditText;
    @Bind(R.id.item_edit_price_orders_calulate_address_valueTextView)
    public TextView orderEditPriceAddressTextView;

    public OrderEditPriceCaluateViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
