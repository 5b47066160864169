/*
 * Lists delay choices through BaseListAdapter with the item_delay_order layout, showing each
 * DelayModel's delay followed by 天 on one clickable text view. getViewHolder wraps the given view
 * in a DelayOrderViewHolder, and bindViewHolder casts it back before styling it by type. Clicks go
 * to the shared clickListener after AppUtils gets the delay-time view type and the position.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.view.View;

import com.lyzb.jbxsj.R;
import com.quatevex.common.adapter.BaseListAdapter;
import com.quatevex.common.binding.BaseViewHolder;
import com.quatevex.yishopseller.ResponseModel.DelayOrder.DelayModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.DelayOrderViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class DelayOrderAdapter extends BaseListAdapter<DelayModel, BaseViewHolder> {

    /**
     * Needed by bindDelayOrder for drawables and colours. Only the Context constructor sets it;
     * the list constructor alone leaves it null.
     */
    private Context context;
    public View.OnClickListener clickListener;

    public DelayOrderAdapter(Context context) {
        this(new ArrayList());
        this.context = context;
    }

    public DelayOrderAdapter(List<DelayModel> data) {
        super(R.layout.item_delay_order, data);
    }

    @Override
    public BaseViewHolder getViewHolder(int type,View convertView,int position) {
        return createDelayOrderViewHolder(type, convertView, position);
    }

    @Override
    public void bindViewHolder(int position, int type, BaseViewHolder viewHolder, DelayModel item) {
        bindDelayOrder(position, type, (DelayOrderViewHolder) viewHolder, item);
    }

    public void bindDelayOrder(int position, int type, DelayOrderViewHolder viewHolder, DelayModel delayModel) {

        // Concatenation gives, for delay 3, the text 3天.
        viewHolder.delayOrderTextView.setText(delayModel.delay + "天");
        AppUtils.setViewStatus(viewHolder.delayOrderTextView, ViewType.VIEW_TYPE_DELAY_TIME);
        AppUtils.setViewPosition(viewHolder.delayOrderTextView, position);
        viewHolder.delayOrderTextView.setOnClickListener(clickListener);

        // type "1" gets the border_four style with colorThree text. Any other non-null value,
        // including an empty one, gets border_five with redPrimary text. A null type throws at
        // equals.
        if (delayModel.type.equals("1")) {
            viewHolder.delayOrderTextView.setBackground(context.getResources().getDrawable(R.drawable.top_bottom_border_four));
            viewHolder.delayOrderTextView.setTextColor(context.getResources().getColor(R.color.colorThree));
        } else {
            viewHolder.delayOrderTextView.setBackground(context.getResources().getDrawable(R.drawable.top_bottom_border_five));
            viewHolder.delayOrderTextView.setTextColor(context.getResources().getColor(R.color.redPrimary));
        }

    }

    public DelayOrderViewHolder createDelayOrderViewHolder(int type, View convertView, int position) {
        return new DelayOrderViewHolder(convertView);
    }
}
