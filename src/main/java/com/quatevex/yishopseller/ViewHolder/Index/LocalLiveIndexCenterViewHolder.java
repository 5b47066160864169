/*
 * Holds the center section of the LocalLive index: for each of takeout, group and scavenging
 * orders, a count TextView and a RelativeLayout. The constructor binds all six from itemView
 * through LocalLiveIndexCenterViewHolder$$ViewBinder.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class LocalLiveIndexCenterViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.takeoutOrderCount)
    public TextView takeoutOrderCount;
    @Bind(R.id.takeoutOrder)
    public RelativeLayout takeoutOrder;
    @Bind(R.id.groupOrderCount)
    public TextView groupOrderCount;
    @Bind(R.id.groupOrder)
    public RelativeLayout groupOrder;
    @Bind(R.id.scavengingOrderCount)
    public TextView scavengingOrderCount;
    @Bind(R.id.scavengingOrder)
    public RelativeLayout scavengingOrder;

    public LocalLiveIndexCenterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
