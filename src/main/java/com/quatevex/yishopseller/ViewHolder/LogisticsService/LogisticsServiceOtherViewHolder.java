/*
 * Holder for an alternative logistics row showing a choice icon, a name and a default label, all
 * resolved in the constructor.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class LogisticsServiceOtherViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_logistics_service_choiceImageView)
    public ImageView choiceImageView;

    @Bind(R.id.item_logistics_service_nameTextView)
    public TextView nameTextView;

    @Bind(R.id.item_logistics_service_defaultTextView)
    public TextView defaultTextView;

    public LogisticsServiceOtherViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // The holder is stored as the row view's tag, so it can be fetched back from the view via
        // getTag.
        itemView.setTag(this);
    }
}
