/*
 * Shows the chosen regions in a RecyclerView, marking only the last entry as selected. Each row
 * carries its position and a selected-region view type tag and uses the shared click listener, so
 * the handler can tell which entry was tapped.
 */
package com.quatevex.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.common.ResourceIds;
import com.quatevex.common.ResponseModel.Region.ResponseRegionItemModel;
import com.quatevex.common.binding.holder.RegionSelectedViewHolder;
import com.quatevex.common.constant.DialogViewType;
import com.quatevex.common.util.ButtonUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectedRegionAdapter extends RecyclerView.Adapter {
    public View.OnClickListener clickListener;
    public List<ResponseRegionItemModel> regions = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates RegionSelectedViewHolder.
        bindSelectedViewHolder((RegionSelectedViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSelectedViewHolder(parent, viewType);
    }

    public RegionSelectedViewHolder createSelectedViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                ResourceIds.LayoutIds.fragment_region_selected_item, parent, false);
        RegionSelectedViewHolder holder = new RegionSelectedViewHolder(view);

        return holder;
    }

    public void bindSelectedViewHolder(RegionSelectedViewHolder holder, int position) {
        ResponseRegionItemModel region = regions.get(position);
        holder.textView.setText(region.region_name);
        // Only the final entry is selected, e.g. with three regions position 2; the else branch
        // clears the state a recycled holder may carry.
        if(position == regions.size() - 1){
            holder.textView.setSelected(true);
        }else{
            holder.textView.setSelected(false);
        }

        ButtonUtils.setPosition(holder.itemView, position);
        ButtonUtils.setViewType(holder.itemView, DialogViewType.VIEW_TYPE_SELECTED_REGION);
        // One listener serves every row; the tags set above identify which row was tapped.
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }
}
