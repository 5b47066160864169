/*
 * Holds the begin time, end time and delete views of one business hour item, all bound by
 * ButterKnife when the holder is built.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class BusinessHourViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.fragment_business_hour_item_beginTextView)
    public TextView beginTextView;
    @Bind(R.id.fragment_business_hour_item_endTextView)
    public TextView endTextView;
    @Bind(R.id.fragment_business_hour_item_deleteImageView)
    public ImageView deleteImageView;

    public BusinessHourViewHolder(View itemView) {
        super(itemView);
        // The item view is not tagged with the holder here, so getTag() on it returns the holder
        // only if other code sets it.
        ButterKnife.bind(this, itemView);
    }
}
