/*
 * Lists other logistics services by shipping_name and shows a check image on those whose mChoice
 * is not "0". Callers fill the public items list and set clickListener. Each row's layout goes to
 * that listener with ViewType.VIEW_TYPE_CHOICE_LOGISTICS and its position.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.LogisticsServiceOther.LogisticsServiceOtherModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ChoiceLogisticsViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class ChoiceLogisticsAdapter extends RecyclerView.Adapter {

    public List<LogisticsServiceOtherModel> items = new ArrayList<>();
    public View.OnClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ChoiceLogisticsViewHolder) holder, position);
    }

    public ChoiceLogisticsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.item_choice_logistics, parent, false);

        return new ChoiceLogisticsViewHolder(view);
    }

    public void bindItemViewHolder(ChoiceLogisticsViewHolder holder, int position) {
        LogisticsServiceOtherModel model = items.get(position);

        holder.choiceLogisticsTextView.setText(model.shipping_name);
        // mChoice is a string flag: exactly "0" hides the check image, and any other value, such
        // as "1" or "2", shows it. Both branches set visibility, so a reused row never keeps the
        // previous row's state.
        if (model.mChoice.equals("0")) {
            holder.choiceLogisticsImageView.setVisibility(View.GONE);
        } else {
            holder.choiceLogisticsImageView.setVisibility(View.VISIBLE);
        }

        // The whole RelativeLayout gets the tag and the listener, not just the text, so a tap
        // anywhere on the row reports this position.
        AppUtils.setViewStatus(holder.choiceLogisticsRelativeLayout, ViewType.VIEW_TYPE_CHOICE_LOGISTICS);
        AppUtils.setViewPosition(holder.choiceLogisticsRelativeLayout, position);
        holder.choiceLogisticsRelativeLayout.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
