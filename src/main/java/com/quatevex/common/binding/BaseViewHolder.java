package com.quatevex.common.binding;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Holder for the rows of common.adapter.BaseListAdapter (a ListView adapter). Binds the
 * subclass's @Bind fields to the row view.
 */
public class BaseViewHolder {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }
}
