/*
 * Shows the menu tabs of the logistics list. Each item's text and selected state come from its
 * `OrderLogisticsMenuModel`. The text view is tagged `VIEW_TYPE_LOGISTICS_MENU` with its position
 * and wired to the shared `clickListener`. Selection lives in the models, so the click handler
 * changes `isSelect` there and refreshes the adapter for the highlight to move.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.OrderLogisticsListMenuViewHolder;
import com.quatevex.yishopseller.ViewModel.OrderLogisticsMenuModel;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsMenuAdapter extends RecyclerView.Adapter {

    public List<OrderLogisticsMenuModel> menus = new ArrayList<>();

    /**
     * One listener for every tab; it reads the tagged position to know which menu was tapped.
     */
    public View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((OrderLogisticsListMenuViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMenuViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    public OrderLogisticsListMenuViewHolder createMenuViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_logistics_list_menu, parent, false);

        return new OrderLogisticsListMenuViewHolder(view);
    }

    public void bindViewHolder(OrderLogisticsListMenuViewHolder holder, int position) {

        String menuItem = menus.get(position).menu;
        holder.orderLogisticsListMenuTextView.setText(menuItem);

        // Selected is set both ways, so a recycled view never stays highlighted for an unselected
        // menu.
        if (menus.get(position).isSelect()) {
            holder.orderLogisticsListMenuTextView.setSelected(true);
        } else {
            holder.orderLogisticsListMenuTextView.setSelected(false);
        }

        AppUtils.setViewStatus(holder.orderLogisticsListMenuTextView, ViewType.VIEW_TYPE_LOGISTICS_MENU);
        AppUtils.setViewPosition(holder.orderLogisticsListMenuTextView, position);
        holder.orderLogisticsListMenuTextView.setOnClickListener(clickListener);
    }
}
