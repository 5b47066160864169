/*
 * Shows attribute groups read-only. Each item is a GoodsAttributeListModel taken from the base
 * items and is shown as its title above a nested list of its rows, rendered by
 * GoodsDetailAttributeParamsAdapter.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsAttributeListModel;

public class GoodsDetailAttributeAdapter extends LoadMoreAdapter {
    /**
     * Set in createViewHolder and used for the nested layout managers; a holder is always created
     * before any bind, so it is set by then.
     */
    private Context context;

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goodsdetail_attribute, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GoodsAttributeListModel goodsAttributeList = (GoodsAttributeListModel) getItems().get(position);
        viewHolder.attributeName.setText(goodsAttributeList.getDescTitle());
        // A new nested adapter is made on each bind and filled from this group's rows before it is
        // attached.
        GoodsDetailAttributeParamsAdapter adapter = new GoodsDetailAttributeParamsAdapter();

        viewHolder.params.setLayoutManager(new LinearLayoutManager(context));
        adapter.addItems(goodsAttributeList.getList());
        viewHolder.params.setAdapter(adapter);
        // Hides the divider under the last group only. With three groups, position 2 hides it
        // while positions 0 and 1 show it, and the else branch resets recycled holders.
        if (position == getItems().size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.params)
        RecyclerView params;
        @Bind(R.id.attributeName)
        TextView attributeName;
        @Bind(R.id.divider)
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

}
