/*
 * Holds one step price row: an EditText for the buy number, an EditText for the price and a delete
 * image. The constructor binds them and stores the holder as the item view's tag.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ViewHolderStepPrice extends RecyclerView.ViewHolder {
    @Bind(R.id.item_step_price_buyNumberEditText)
    public EditText buyNumberEditTex;

    @Bind(R.id.item_step_price_priceEditText)
    public EditText priceEditText;

    @Bind(R.id.item_step_price_deleteImageView)
    public ImageView deleteImageView;

    public ViewHolderStepPrice(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        itemView.setTag(this);
    }
}
