/*
 * Renders one read-only attribute row per base item, showing the name and the price with a
 * currency sign in front.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.AttributeModel;

public class GoodsDetailAttributeParamsAdapter extends LoadMoreAdapter {

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goodsdetail_attribute_params, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items are taken to be AttributeModel; an item of any other type fails this cast.
        AttributeModel attribute = (AttributeModel) getItems().get(position);
        ((ViewHolder) holder).attributeKey.setText(attribute.getDescName());
        // A price like "12.50" shows as "￥12.50". An empty or null price shows nothing instead of
        // a bare sign, and the else branch clears text left on a recycled view.
        if(!TextUtils.isEmpty(attribute.getDescPrice())) {
            ((ViewHolder) holder).attributeValue.setText("￥" + attribute.getDescPrice());
        }else{
            ((ViewHolder) holder).attributeValue.setText("");
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.attributeKey)
        TextView attributeKey;
        @Bind(R.id.attributeValue)
        TextView attributeValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

}
