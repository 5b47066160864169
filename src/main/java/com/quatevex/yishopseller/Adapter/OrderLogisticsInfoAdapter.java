/*
 * Draws express tracking entries as a timeline. Index 0 is treated as the newest entry and drawn
 * in green with the first icon, while older entries are grey with the second icon. The two
 * connector views are switched by position, and by whether the list has only one entry, to form
 * the line between steps.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.OrderLogistics.ExpressModel;
import com.quatevex.yishopseller.ViewHolder.OrderLogisticsInfoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsInfoAdapter extends RecyclerView.Adapter {

    /**
     * Expected newest first, since index 0 gets the latest-state styling.
     */
    public List<ExpressModel> expressList = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((OrderLogisticsInfoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInfoViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return expressList.size();
    }

    public OrderLogisticsInfoViewHolder createInfoViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_logistics_info, parent, false);

        return new OrderLogisticsInfoViewHolder(view);
    }

    public void bindViewHolder(OrderLogisticsInfoViewHolder holder, int position) {

        ExpressModel expressModel = expressList.get(position);

        // With a single entry, both connector views are hidden, so no line runs above or below the
        // only step.
        if (expressList.size() == 1) {//如果只有一条信息
            holder.mExpressMsg.setTextColor(0xFF70B588);//绿色字体
            holder.mExpressTime.setTextColor(0xFF70B588);
            holder.mViewOne.setVisibility(View.INVISIBLE);//全部状态物流图标
            holder.mViewTwo.setVisibility(View.INVISIBLE);
            holder.mImageViewOne.setVisibility(View.VISIBLE);
            holder.mImageViewTwo.setVisibility(View.INVISIBLE);
        } else if (position == 0) {
            holder.mExpressMsg.setTextColor(0xFF70B588);//绿色字体
            holder.mExpressTime.setTextColor(0xFF70B588);
            holder.mViewOne.setVisibility(View.INVISIBLE);//最新状态物流图标
            holder.mViewTwo.setVisibility(View.VISIBLE);
            holder.mImageViewOne.setVisibility(View.VISIBLE);
            holder.mImageViewTwo.setVisibility(View.INVISIBLE);
        } else {
            holder.mExpressMsg.setTextColor(0xFF999999);//灰色字体
            holder.mExpressTime.setTextColor(0xFF999999);
            holder.mViewOne.setVisibility(View.VISIBLE);//不是最新状态物流图标
            holder.mViewTwo.setVisibility(View.INVISIBLE);
            holder.mImageViewOne.setVisibility(View.INVISIBLE);
            holder.mImageViewTwo.setVisibility(View.VISIBLE);
        }

        holder.mExpressMsg.setText(expressModel.msg);
        holder.mExpressTime.setText(expressModel.time);
    }
}
