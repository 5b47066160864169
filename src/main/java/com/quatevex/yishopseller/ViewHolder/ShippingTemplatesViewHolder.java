/*
 * Holds the views of one shipping-template row so an adapter can fill them without repeated
 * lookups. The constructor asks ButterKnife to fill the @Bind fields from the passed view, which
 * the matching ViewBinder does by id. It sets no tag on the item view.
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

public class ShippingTemplatesViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_shipping_templatesTextView)
    public TextView mTextView;

    @Bind(R.id.item_shop_categoryTextView)
    public TextView mShopCategoryTextView;

    @Bind(R.id.item_shipping_templates_choiceImageView)
    public ImageView mChoiceImageView;

    @Bind(R.id.item_shipping_templates_choiceLayout)
    public RelativeLayout mChoiceLayout;

    public ShippingTemplatesViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
