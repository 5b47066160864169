/*
 * Holds the LocalLive index header: a circular logo, a shop code image, the shop name, income and
 * order text with their LinearLayout containers, and ranking text with its layout.
 * ButterKnife.bind in the constructor fills all nine public fields through
 * LocalLiveIndexTopViewHolder$$ViewBinder.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LocalLiveIndexTopViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.logo)
    public CircleImageView logo;
    @Bind(R.id.shopCode)
    public ImageView shopCode;
    @Bind(R.id.shop_name)
    public TextView shopName;
    @Bind(R.id.interestTextView)
    public TextView interestTextView;
    @Bind(R.id.todayIncomeLayout)
    public LinearLayout todayIncomeLayout;
    @Bind(R.id.orderTextView)
    public TextView orderTextView;
    @Bind(R.id.todayOrdersLayout)
    public LinearLayout todayOrdersLayout;
    /**
     * Ranking has both a text view and a layout here, while IndexTopViewHolder keeps the rank text
     * in guaguaRank next to its ranking layout.
     */
    @Bind(R.id.rankingTextView)
    public TextView rankingTextView;
    @Bind(R.id.rankingLayout)
    public LinearLayout rankingLayout;

    public LocalLiveIndexTopViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
