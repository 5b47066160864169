/*
 * Shows cancel-order reasons from DelayModel items in item_cancel_order_reason rows. The Context
 * given to the constructor supplies the text colours. Each whole row reports clicks to one outside
 * clickListener, together with ViewType.VIEW_TYPE_CANCEL_ORDER_REASON and its position.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.DelayOrder.DelayModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.CancelOrderReasonViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderReasonAdapter extends RecyclerView.Adapter {
    public List<DelayModel> items;
    public View.OnClickListener clickListener;
    private Context context;

    public CancelOrderReasonAdapter(Context context) {
        this.context = context;
        // Starts as an empty list, so getItemCount returns 0 until the caller fills items.
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((CancelOrderReasonViewHolder) holder, position);
    }

    public CancelOrderReasonViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancel_order_reason, parent, false);
        return new CancelOrderReasonViewHolder(view);
    }

    public void bindItemViewHolder(CancelOrderReasonViewHolder holder, int position) {
        DelayModel model = this.items.get(position);

        holder.reasonTextView.setText(model.delay);

        // A type of "1" hides the image and uses colorTwo, while any other type shows the image
        // and uses colorOne. Both branches set visibility and colour, so a reused holder never
        // keeps the other state.
        if (model.type.equals("1")) {
            holder.reasonImageView.setVisibility(View.GONE);
            holder.reasonTextView.setTextColor(this.context.getResources().getColor(R.color.colorTwo));
        } else {
            holder.reasonImageView.setVisibility(View.VISIBLE);
            holder.reasonTextView.setTextColor(this.context.getResources().getColor(R.color.colorOne));
        }

        AppUtils.setViewStatus(holder.reasonAll, ViewType.VIEW_TYPE_CANCEL_ORDER_REASON);
        AppUtils.setViewPosition(holder.reasonAll, position);
        holder.reasonAll.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
