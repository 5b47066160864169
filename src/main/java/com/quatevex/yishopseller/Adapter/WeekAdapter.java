/*
 * Shows the ViewWeekModel entries in the public weeks list as checkable rows with a title and a
 * square check image. Every row's layout sends taps to the shared clickListener along with a check
 * status and the row position.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.WeekViewHolder;
import com.quatevex.yishopseller.ViewModel.ViewWeekModel;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class WeekAdapter extends RecyclerView.Adapter {
    public List<ViewWeekModel> weeks = new ArrayList<>();
    public View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWeekViewHolder((WeekViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWeekViewHolder(parent, viewType);
    }

    public WeekViewHolder createWeekViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.fragment_week_item, parent, false);
        return new WeekViewHolder(view);
    }

    public void bindWeekViewHolder(final WeekViewHolder holder, final int position) {
        ViewWeekModel model = weeks.get(position);
        holder.textView.setText(model.title);
        // The image is picked from the checked flag alone, so it changes on screen only after the
        // model is updated and the row is rebound.
        if (model.checked) {
            holder.statusImageView.setImageResource(R.mipmap.bg_check_square_selected);
        } else {
            holder.statusImageView.setImageResource(R.mipmap.bg_check_square_normal);
        }
        // The status and position go on the row's layout view, so a tap anywhere in the row
        // reaches clickListener as a check on that position.
        AppUtils.setViewStatus(holder.layout, ViewType.VIEW_TYPE_CHECK);
        AppUtils.setViewPosition(holder.layout, position);
        holder.layout.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return weeks.size();
    }
}
