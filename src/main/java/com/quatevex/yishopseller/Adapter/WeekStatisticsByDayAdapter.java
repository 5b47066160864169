/*
 * Lists daily statistics rows, each showing an order date and that day's total as a yuan amount,
 * taken from the StatisticsByDay items held through getItems.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Model.StatisticsByDay;

public class WeekStatisticsByDayAdapter extends LoadMoreAdapter {

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistics_byday, parent, false);
        return new ByDayItemHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder ht, int position) {
        // Every item must be a StatisticsByDay; any other type fails this cast.
        StatisticsByDay item = (StatisticsByDay)getItems().get(position);

        ByDayItemHolder holder = (ByDayItemHolder) ht;

        holder.statisticsDay.setText(item.getOrderDate());
        // The total arrives as text and is parsed, then rounded to two decimals, so "12.5" shows
        // as ￥12.50; a null or non-numeric total throws here.
        holder.statisticsMoney.setText("￥" + String.format("%.2f", Double.parseDouble(item.getTotalAmount())));
    }

    /**
     * 每一天
     */
    class ByDayItemHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.statisticsDay)
        TextView statisticsDay;

        @Bind(R.id.statisticsMoney)
        TextView statisticsMoney;

        public ByDayItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }

    }


}
