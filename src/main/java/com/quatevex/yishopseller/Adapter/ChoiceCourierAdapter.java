/*
 * Lists couriers by nick_name for selection. The couriers list and clickListener are static, so
 * every instance reads and writes the same two fields. Before the shared listener is attached,
 * each row view gets ViewType.VIEW_TYPE_DELETE_COURIER, its position and the adapter's
 * checkedPosition.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.Courier.CourierInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.LogisticsService.ChoiceCourierViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;

public class ChoiceCourierAdapter extends RecyclerView.Adapter {

    /**
     * Static, so all instances share it and it can be reached without an adapter reference.
     */
    public static ArrayList<CourierInfoModel> couriers;
    public static View.OnClickListener clickListener;
    /**
     * Starts at 0. It does not change how a row is drawn here; it is only passed to each row view
     * through AppUtils.setViewCheckedPosition.
     */
    public int checkedPosition;

    public ChoiceCourierAdapter() {
        // Assigns a new empty list to the static field, so creating another adapter replaces the
        // list that any existing instance is showing.
        couriers = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ChoiceCourierViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ChoiceCourierViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.item_choice_courier, parent, false);

        return new ChoiceCourierViewHolder(view);
    }

    public void bindItemViewHolder(ChoiceCourierViewHolder holder, int position) {
        String couriersModel = couriers.get(position).nick_name;

        holder.nameTextView.setText(couriersModel);

        AppUtils.setViewStatus(holder.itemView, ViewType.VIEW_TYPE_DELETE_COURIER);
        AppUtils.setViewPosition(holder.itemView, position);
        AppUtils.setViewCheckedPosition(holder.itemView, checkedPosition);
        holder.itemView.setOnClickListener(clickListener);
    }


    @Override
    public int getItemCount() {
        return couriers.size();
    }
}
