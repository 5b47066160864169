/*
 * Shows a list of goods categories with one layout, one name per entry in the public items list,
 * which callers fill and then notify. Each name view carries VIEW_TYPE_GOODS_CLASSIFY_ITEM and its
 * row position through AppUtils and gets the shared itemClickListener, so a click can be traced
 * back to its entry in items.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsClassifyModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.GoodsClassifyViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassifyAdapter extends RecyclerView.Adapter {

    public List<GoodsClassifyModel> items = new ArrayList<>();
    public View.OnClickListener itemClickListener;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindClassifyHolder((GoodsClassifyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same layout, which is why onBindViewHolder casts
        // without checking.
        return createClassifyHolder(parent,viewType);
    }

    public GoodsClassifyViewHolder createClassifyHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_classify, parent, false);
        return new GoodsClassifyViewHolder(view);
    }

    public void bindClassifyHolder(GoodsClassifyViewHolder holder, int position) {
        holder.goods_classify_name.setText(items.get(position).getCatName());
        // Tags are rewritten on each bind because a recycled holder may have shown another
        // position.
        AppUtils.setViewStatus(holder.goods_classify_name, ViewType.VIEW_TYPE_GOODS_CLASSIFY_ITEM);
        AppUtils.setViewPosition(holder.goods_classify_name, position);
        holder.goods_classify_name.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
