/*
 * Displays a sequence of plain String names from the LoadMoreAdapter items, one per
 * item_category_name row, with no click handling.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ViewHolder.ViewHolderCategoryName;

public class CategoryNameAdapter extends LoadMoreAdapter {

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_name, parent, false);
        return new ViewHolderCategoryName(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderCategoryName viewHolder = (ViewHolderCategoryName) holder;
        String model = (String) this.getItems().get(position);

        // The arrow is hidden only on the first row; for the names A, B and C it shows on the B
        // and C rows.
        if (position == 0) {
            viewHolder.arrowTextView.setVisibility(View.GONE);
        } else {
            viewHolder.arrowTextView.setVisibility(View.VISIBLE);
        }

        viewHolder.nameTextView.setText(model);
    }
}
