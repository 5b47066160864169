/*
 * Lists play-frequency choices and marks one with a visible check image. `onBindViewHolder`
 * compares each position with `selectedPosition`. The whole row layout is tagged
 * `VIEW_TYPE_CYCLE_INDEX_ORDER_TAKING` with its position for the shared `clickListener`, which is
 * expected to update `selectedPosition` and refresh the list.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.PlayFrequencyViewHolder;
import com.quatevex.yishopseller.ViewModel.PlayFrequencyModel;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class PlayFrequencyAdapter extends RecyclerView.Adapter {

    public List<PlayFrequencyModel> frequencies = new ArrayList<>();

    public View.OnClickListener clickListener;

    /**
     * Starts at 0, so the first row is checked until changed. A value outside the list checks no
     * row, and changes show only after the adapter is notified.
     */
    public int selectedPosition;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_frequency, parent, false);

        return new PlayFrequencyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PlayFrequencyViewHolder viewHolder = (PlayFrequencyViewHolder) holder;

        PlayFrequencyModel frequencyModel = frequencies.get(position);

        viewHolder.textView.setText(frequencyModel.label);
        if(selectedPosition==position){
            viewHolder.imageView.setVisibility(View.VISIBLE);
        }else{
            // `INVISIBLE` rather than `GONE` keeps the check's space, so row text stays aligned
            // whether or not it is checked.
            viewHolder.imageView.setVisibility(View.INVISIBLE);
        }
        AppUtils.setViewStatus(viewHolder.layout, ViewType.VIEW_TYPE_CYCLE_INDEX_ORDER_TAKING);
        AppUtils.setViewPosition(viewHolder.layout, position);
        viewHolder.layout.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return frequencies.size();
    }
}
