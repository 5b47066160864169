/*
 * Holds the header row of the index list: the shop's circular logo, name, income, order and rank
 * text, the income, orders and ranking containers, and the shop code image. The constructor binds
 * all nine through IndexTopViewHolder$$ViewBinder, which requires each id to exist in itemView.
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

public class IndexTopViewHolder extends RecyclerView.ViewHolder {
    /**
     * This field is declared as CircleImageView, so the view with this id must be that class or a
     * subclass, or binding fails with a cast error.
     */
    @Bind(R.id.fragment_index_top_logoImageView)
    public CircleImageView logoImageView;
    @Bind(R.id.fragment_index_top_nameTextView)
    public TextView nameTextView;
    @Bind(R.id.fragment_index_top_interestTextView)
    public TextView interestTextView;
    @Bind(R.id.fragment_index_top_orderTextView)
    public TextView orderTextView;
    @Bind(R.id.guagua_rank)
    public TextView guaguaRank;
    @Bind(R.id.fragment_index_top_todayIncomeLayout)
    public LinearLayout todayIncomeLayout;
    @Bind(R.id.fragment_index_top_todayOrdersLayout)
    public LinearLayout todayOrdersLayout;
    @Bind(R.id.shopCode)
    public ImageView shopCode;
    @Bind(R.id.ranking)
    public LinearLayout ranking;

    public IndexTopViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
