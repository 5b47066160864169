/*
 * Lists business-hour ranges, showing each ViewBusinessHourModel as a begin text and an end text.
 * getItemViewType picks a top, middle or bottom row type from the position, and
 * createItemViewHolder inflates the matching layout. bindItemViewHolder fills in the times and
 * gives the delete, begin and end views to one outside clickListener along with their position.
 * Callers fill the public items list and set clickListener directly.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.BusinessHourViewHolder;
import com.quatevex.yishopseller.ViewModel.ViewBusinessHourModel;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class BusinessHourAdapter extends RecyclerView.Adapter {
    /**
     * Callers own and change this list. getItemCount and binding read it directly, so changes
     * appear only after the caller notifies the adapter.
     */
    public List<ViewBusinessHourModel> items = new ArrayList<>();
    public View.OnClickListener clickListener;

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the first row, 2 the last and 1 every row in between; five items give the
        // types 0,1,1,1,2. With a single item the first check wins, so that item gets type 0, not
        // 2.
        if (position == 0) {
            return 0;
        } else if (position == items.size() - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BusinessHourViewHolder) holder, position);
    }

    public BusinessHourViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        int layoutId = 0;

        // Each row type from getItemViewType selects its own layout: 0 is the top layout, 1 the
        // middle and 2 the bottom.
        switch (viewType) {
            case 0:
                layoutId = R.layout.fragment_business_hour_item_top;
                break;
            case 1:
                layoutId = R.layout.fragment_business_hour_item_middle;
                break;
            case 2:
                layoutId = R.layout.fragment_business_hour_item_bottom;
                break;
        }

        final View view = layoutInflater.inflate(layoutId, parent, false);

        return new BusinessHourViewHolder(view);
    }

    public void bindItemViewHolder(BusinessHourViewHolder holder, int position) {
        ViewBusinessHourModel model = items.get(position);

        // The three views share clickListener, and each gets the position and its own ViewType
        // (delete, begin or end) through AppUtils. Both values are written again on every bind,
        // because holders are reused for other positions.
        AppUtils.setViewPosition(holder.deleteImageView, position);
        AppUtils.setViewPosition(holder.beginTextView, position);
        AppUtils.setViewPosition(holder.endTextView, position);

        AppUtils.setViewStatus(holder.deleteImageView, ViewType.VIEW_TYPE_DELETE);
        AppUtils.setViewStatus(holder.beginTextView, ViewType.VIEW_TYPE_BEGIN);
        AppUtils.setViewStatus(holder.endTextView, ViewType.VIEW_TYPE_END);

        holder.deleteImageView.setOnClickListener(clickListener);
        holder.beginTextView.setOnClickListener(clickListener);
        holder.endTextView.setOnClickListener(clickListener);

        holder.beginTextView.setText(model.begin);
        holder.endTextView.setText(model.end);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
