/*
 * Row holder for sale statistics: date, order count, saved and money text views plus a
 * RelativeLayout container, all bound in the constructor.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class SaleStatisticsHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.date_time)
    public TextView dateTime;
    @Bind(R.id.order_count)
    public TextView orderCount;
    @Bind(R.id.saved)
    public TextView saved;
    @Bind(R.id.money)
    public TextView money;
    @Bind(R.id.item_play_frequency_layout)
    public RelativeLayout layout;

    /**
     * Protected, so only subclasses or same-package code can construct it; unlike most holders
     * here, it sets no tag on itemView.
     */
    protected SaleStatisticsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
