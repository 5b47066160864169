/*
 * Renders CatModel categories as a single-choice list inside LoadMoreAdapter, with a check mark on
 * the row whose position equals selectedPosition. Whole rows pass clicks to the inherited
 * clickListener along with ViewType.VIEW_TYPE_ITEM and the position.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ViewHolderCategoryContent;
import com.quatevex.yishopseller.constant.ViewType;

public class CategoryContentAdapter extends LoadMoreAdapter {
    /**
     * -1 matches no position, so no row is checked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index, so rows already on screen keep their old check mark until they
        // are bound again.
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ViewHolderCategoryContent(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderCategoryContent viewHolder = (ViewHolderCategoryContent) holder;
        CatModel model = (CatModel) this.getItems().get(position);
        viewHolder.titleTextView.setText(model.cat_name);

        if (this.selectedPosition == position) {
            viewHolder.checkImageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so a row's size does not
            // change with selection.
            viewHolder.checkImageView.setVisibility(View.INVISIBLE);
        }

        AppUtils.setViewStatus(viewHolder.itemView, ViewType.VIEW_TYPE_ITEM);
        AppUtils.setViewPosition(viewHolder.itemView, position);
        viewHolder.itemView.setOnClickListener(clickListener);
    }

}
