/*
 * Binds each StoreModel in the public stores list to a row showing a checkbox, shop name, contact
 * person, phone and address. The caller fills stores and sets clickListener before the list binds.
 * The row and its checkbox both send clicks to that one listener, and each carries the row's
 * position so the listener can tell which store was hit.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.StoreList.StoreModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.AssignOrderViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class AssignOrderAdapter extends RecyclerView.Adapter {
    public View.OnClickListener clickListener;
    public List<StoreModel> stores = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAssignOrderViewHolder((AssignOrderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAssignOrderViewHolder(parent, viewType);
    }


    public AssignOrderViewHolder createAssignOrderViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_assign_order, parent, false);
        return new AssignOrderViewHolder(view);
    }

    public void bindAssignOrderViewHolder(AssignOrderViewHolder holder, int position) {
        StoreModel store = stores.get(position);
        // A choice of "1" shows the box unchecked, and any other value shows it checked. choice
        // must not be null, because equals is called on it.
        if (store.choice.equals("1")) {
            holder.choiceCheckBox.setChecked(false);
        } else {
            holder.choiceCheckBox.setChecked(true);
        }
        holder.shopTextView.setText(store.store_name);
        holder.personTextView.setText(store.user_name);
        holder.phoneTextView.setText(store.tel);
        holder.addressTextView.setText(store.address);
        // The row and the checkbox get the same status and the same position, so the one shared
        // clickListener treats a tap on either as the same select action for that row.
        AppUtils.setViewStatus(holder.itemView, ViewType.VIEW_TYPE_ASSIGN_ORDER_SELECT);
        AppUtils.setViewPosition(holder.itemView, position);
        holder.itemView.setOnClickListener(clickListener);
        AppUtils.setViewStatus(holder.choiceCheckBox, ViewType.VIEW_TYPE_ASSIGN_ORDER_SELECT);
        AppUtils.setViewPosition(holder.choiceCheckBox, position);
        holder.choiceCheckBox.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }
}
