/*
 * Holds the row layout, title and time views of one article list item, filled by ButterKnife from
 * the @Bind ids.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

/**
 * 文章
 */
public class ArticleListViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_article_list_layout)
    public RelativeLayout layout;

    @Bind(R.id.item_article_list_timeTextView)
    public TextView timeTextView;   //时间

    @Bind(R.id.item_article_list_titleTextView)
    public TextView titleTextView;  //标题

    public ArticleListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Stores the holder as the item view's tag so the view leads back to it.
        itemView.setTag(this);
    }
}
