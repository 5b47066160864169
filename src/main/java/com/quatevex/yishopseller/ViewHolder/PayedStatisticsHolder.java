/*
 * Row holder for paid-order statistics: date, order count and money text views plus a
 * RelativeLayout container.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class PayedStatisticsHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.date_time)
    public TextView dateTime;
    @Bind(R.id.order_count)
    public TextView orderCount;
    @Bind(R.id.money)
    public TextView money;
    @Bind(R.id.item_play_frequency_layout)
    public RelativeLayout layout;

    /**
     * Protected, so only subclasses or code in this package can construct it; it binds the fields
     * but sets no tag on itemView.
     */
    protected PayedStatisticsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
