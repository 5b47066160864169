/*
 * Category name row holder with an arrow TextView and a name TextView. Both are bound in the
 * constructor, which also stores the holder as the item view's tag.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ViewHolderCategoryName extends RecyclerView.ViewHolder {
    @Bind(R.id.item_category_name_arrowTextView)
    public TextView arrowTextView;

    @Bind(R.id.item_category_name_nameTextView)
    public TextView nameTextView;

    public ViewHolderCategoryName(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        itemView.setTag(this);
    }
}
