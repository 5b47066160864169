/*
 * Shows store goods categories as selectable names, one per entry in the public items list.
 * Selection state lives in each StoreGoodsClassifyModel: binding pushes isCheck into the name
 * view's setCheck, so callers change selection by updating the model and notifying the adapter.
 * The name view is tagged VIEW_TYPE_CLASSIFY_NAME plus its position and shares itemClickListener.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.StoreGoodsClassifyModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.GoodsClassifyHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsClassifyAdapter extends RecyclerView.Adapter {

    public List<StoreGoodsClassifyModel> items = new ArrayList<>();
    public View.OnClickListener itemClickListener;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindClassifyHolder((GoodsClassifyHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout for all rows; viewType is passed through but unused.
        return createClassifyHolder(parent,viewType);
    }

    public GoodsClassifyHolder createClassifyHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_manager_classify, parent, false);
        return new GoodsClassifyHolder (view);
    }

    public void bindClassifyHolder(GoodsClassifyHolder holder, int position) {
        holder.item_goods_manager_classify_name.setText(items.get(position).getCatName());
        // Set on every bind so a recycled holder never keeps the previous row's checked look.
        holder.item_goods_manager_classify_name.setCheck(items.get(position).isCheck());
        AppUtils.setViewStatus(holder.item_goods_manager_classify_name, ViewType.VIEW_TYPE_CLASSIFY_NAME);
        AppUtils.setViewPosition(holder.item_goods_manager_classify_name, position);
        holder.item_goods_manager_classify_name.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
