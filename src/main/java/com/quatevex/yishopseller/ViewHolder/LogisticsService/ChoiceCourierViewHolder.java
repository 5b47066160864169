/*
 * Recycler item holder for a chosen courier: it exposes a name label and a delete icon.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ChoiceCourierViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_choice_courier_nameTextView)
    public TextView nameTextView;

    @Bind(R.id.item_choice_courier_deleteImageView)
    public ImageView deleteImageView;

    public ChoiceCourierViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Tagging the item view with its holder lets code that only has the row view get the
        // holder back through getTag.
        itemView.setTag(this);
    }
}
