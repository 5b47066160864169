/*
 * Binds region models into a RecyclerView, each row showing the name, a mark when selected and a
 * plus button when adding is enabled and the region is not yet added. The row and its plus button
 * each carry their position and a view type tag and share one click listener, so the handler can
 * tell a row tap from a plus tap. The regions list and flags are public and read on each bind.
 */
package com.quatevex.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.common.ResourceIds;
import com.quatevex.common.ResponseModel.Region.ResponseRegionItemModel;
import com.quatevex.common.binding.holder.RegionItemViewHolder;
import com.quatevex.common.constant.DialogViewType;
import com.quatevex.common.util.ButtonUtils;

import java.util.ArrayList;
import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter {

    /**
     * Read only during binding, so rows already on screen keep their buttons until rebound.
     */
    public boolean showAddButtons;
    public View.OnClickListener clickListener;
    public List<ResponseRegionItemModel> regions = new ArrayList<>();


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates RegionItemViewHolder.
        bindRegionViewHolder((RegionItemViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRegionViewHolder(parent, viewType);
    }

    public RegionItemViewHolder createRegionViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                ResourceIds.LayoutIds.fragment_region_item, parent, false);
        RegionItemViewHolder holder = new RegionItemViewHolder(view);

        return holder;
    }

    public void bindRegionViewHolder(RegionItemViewHolder holder, int position) {
        ResponseRegionItemModel region = regions.get(position);

        holder.nameText.setText(region.region_name);
        holder.nameText.setSelected(region.selected);

        // Both branches set visibility because holders are recycled; setting only one would leave
        // a stale mark from an earlier row.
        if(region.selected) {
            holder.markImage.setVisibility(View.VISIBLE);
        }else {
            holder.markImage.setVisibility(View.GONE);
        }

        if(showAddButtons && !region.isAdded) {
            holder.plusButton.setVisibility(View.VISIBLE);
        } else {
            holder.plusButton.setVisibility(View.GONE);
        }

        // Tags are rewritten on every bind so a recycled view reports its current position, not
        // the one it had before.
        ButtonUtils.setPosition(holder.itemView, position);
        ButtonUtils.setViewType(holder.itemView, DialogViewType.VIEW_TYPE_REGION);

        ButtonUtils.setPosition(holder.plusButton, position);
        ButtonUtils.setViewType(holder.plusButton, DialogViewType.VIEW_TYPE_PLUS);

        holder.itemView.setOnClickListener(clickListener);
        holder.plusButton.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }
}
