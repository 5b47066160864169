/*
 * Holds the views of one address row in a RecyclerView list, with fields filled from the @Bind
 * ids.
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

/**
 * 收货地址列表
 */
public class AddressChoiceViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_address_choice_allRelativeLayout)
    public RelativeLayout allRelativeLayout;    //全部

    @Bind(R.id.item_address_choice_consignorTextView)
    public TextView consignorTextView;  //收货人

    @Bind(R.id.item_address_choice_consignor_phoneTextView)
    public TextView consignorPhoneTextView; //收货人电话

    @Bind(R.id.item_address_choice_consignor_addressTextView)
    public TextView consignorAddressTextView;   //收货人地址

    @Bind(R.id.item_address_choice_statusImageView)
    public ImageView consignorStatusImageView;  //状态

    public AddressChoiceViewHolder(View itemView) {
        super(itemView);
        // Fills the @Bind fields through the matching $$ViewBinder, so they are set before the
        // constructor returns.
        ButterKnife.bind(this, itemView);
        // The holder is kept as the view's tag so code with only the view can get it back.
        itemView.setTag(this);
    }
}
