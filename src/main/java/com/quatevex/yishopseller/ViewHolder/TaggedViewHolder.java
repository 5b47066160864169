/*
 * Row holder that does nothing except record itself as its item view's tag, replacing any tag
 * already set.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TaggedViewHolder extends RecyclerView.ViewHolder {

    public TaggedViewHolder(View itemView) {
        super(itemView);
        itemView.setTag(this);
    }
}
