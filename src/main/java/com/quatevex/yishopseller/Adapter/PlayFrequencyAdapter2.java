/*
 * Lists PlayFrequencyModel options by label, with one check image on the row at selectedPosition.
 * Callers set items, selectedPosition and clickListener directly. Each row's layout goes to the
 * listener with ViewType.VIEW_TYPE_CYCLE_INDEX_CHARGE_BACK and its position.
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

public class PlayFrequencyAdapter2 extends RecyclerView.Adapter {
    public List<PlayFrequencyModel> items = new ArrayList<>();
    /**
     * As an int field it starts at 0, so the first row shows the check until a caller changes it.
     * Assigning it does not notify the adapter.
     */
    public int selectedPosition;
    public View.OnClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.item_play_frequency, parent, false);

        return new PlayFrequencyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final PlayFrequencyViewHolder viewHolder = (PlayFrequencyViewHolder) holder;

        PlayFrequencyModel playFrequencyModel = items.get(i);
        viewHolder.textView.setText(playFrequencyModel.label);

        // INVISIBLE keeps the check image's space on unselected rows, so a row's size does not
        // change with selection.
        if (selectedPosition == i) {
            viewHolder.imageView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imageView.setVisibility(View.INVISIBLE);
        }

        AppUtils.setViewStatus(viewHolder.layout, ViewType.VIEW_TYPE_CYCLE_INDEX_CHARGE_BACK);
        AppUtils.setViewPosition(viewHolder.layout, i);
        viewHolder.layout.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
