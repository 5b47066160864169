/*
 * Lists store goods categories with their name and product count. The owner drives the adapter by
 * setting public fields directly: items, selectMode, itemClickable and the two listeners, all of
 * which are read at bind time. In select mode each row shows a checkbox and a shift control, each
 * tagged with a ViewType and the position for the shared listeners. Outside select mode the
 * checkbox and shift are hidden, and the whole row is tagged and clickable only when itemClickable
 * is set.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.StoreGoodsClassifyModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.GoodsManagerClassifyDetailListViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassifyDetailAdapter extends RecyclerView.Adapter  {
    public View.OnClickListener clickListener;
    public List<StoreGoodsClassifyModel> items;
    public boolean selectMode;
    public boolean itemClickable;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    /**
     * Starts with an empty list, so getItemCount is 0 until the owner fills items.
     */
    public GoodsClassifyDetailAdapter(){

        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindClassifyViewHolder((GoodsManagerClassifyDetailListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createClassifyViewHolder(parent, viewType);
    }

    public GoodsManagerClassifyDetailListViewHolder createClassifyViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_manager_classify_detail, parent, false);
        return new GoodsManagerClassifyDetailListViewHolder(view);
    }

    public void bindClassifyViewHolder(GoodsManagerClassifyDetailListViewHolder holder, int position) {
        holder.item_goods_manager_classify_detail_name.setText(items.get(position).getCatName());
        // The listener is cleared before setChecked so that restoring a reused holder's state does
        // not fire checkedChangeListener. It is reattached after the tags are updated for this
        // position.
        holder.item_goods_manager_classify_detail_checkBox.setOnCheckedChangeListener(null);
        holder.item_goods_manager_classify_detail_checkBox.setChecked(items.get(position).isCheck());

        AppUtils.setViewStatus(holder.item_goods_manager_classify_detail_shift, ViewType.VIEW_TYPE_CLASSIFY_ITEM_SHIfT);
        AppUtils.setViewPosition(holder.item_goods_manager_classify_detail_shift, position);
        holder.item_goods_manager_classify_detail_shift.setOnClickListener(clickListener);

        AppUtils.setViewStatus(holder.item_goods_manager_classify_detail_checkBox, ViewType.VIEW_TYPE_CLASSIFY_ITEM_CHECK);
        AppUtils.setViewPosition(holder.item_goods_manager_classify_detail_checkBox, position);
        holder.item_goods_manager_classify_detail_checkBox.setOnCheckedChangeListener(checkedChangeListener);

        holder.item_goods_manager_classify_detail_shift.setOnClickListener(clickListener);
        // Concatenation turns the count into text, because an int passed to setText would be
        // looked up as a string resource id.
        holder.item_goods_manager_classify_detail_num.setText(""+items.get(position).getProductCount());
        if (selectMode) {
            holder.item_goods_manager_classify_detail_checkBox.setVisibility(View.VISIBLE);
            holder.item_goods_manager_classify_detail_shift.setVisibility(View.VISIBLE);
            // In select mode the row itself drops its click listener, so taps reach only the
            // checkbox and shift controls.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.item_goods_manager_classify_detail_checkBox.setVisibility(View.GONE);
            holder.item_goods_manager_classify_detail_shift.setVisibility(View.GONE);
            // Row clicks are tagged VIEW_TYPE_CLASSIFY_ITEM with the position, so the handler can
            // tell them apart from shift taps.
            if (itemClickable) {
                AppUtils.setViewStatus(holder.itemView, ViewType.VIEW_TYPE_CLASSIFY_ITEM);
                AppUtils.setViewPosition(holder.itemView, position);
                holder.itemView.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
