/*
 * Shows a list of message notification switches. The row position picks the top, middle or bottom
 * layout, so the ends of the list get their own styling. Each bind draws the switch from the
 * item's is_open flag. It then tags the switch with its position and VIEW_TYPE_SWITCH, so the
 * shared clickListener can find the setting to toggle.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.MessageConfig.ResponseMessageConfigItemModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.MessageConfigViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class MessageConfigAdapter extends RecyclerView.Adapter {
    public List<ResponseMessageConfigItemModel> items = new ArrayList<>();
    public View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((MessageConfigViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MessageConfigViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 (every middle row) falls through to this default layout.
        int layoutId = R.layout.fragment_message_config_item_middle;

        switch (viewType) {
            case 0:
                layoutId = R.layout.fragment_message_config_item_top;
                break;
            case 2:
                layoutId = R.layout.fragment_message_config_item_bottom;
                break;
        }

        View view = inflater.inflate(layoutId, parent, false);

        return new MessageConfigViewHolder(view);
    }

    public void bindItem(MessageConfigViewHolder messageConfigViewHolder, int position) {
        ResponseMessageConfigItemModel item = items.get(position);

        // Only "1" shows the switch as on; any other value shows it off. is_open must not be null.
        if (item.is_open.equals("1")) {
            messageConfigViewHolder.openImageView.setImageResource(R.mipmap.bg_switch_on);
        } else {
            messageConfigViewHolder.openImageView.setImageResource(R.mipmap.bg_switch_off);
        }

        messageConfigViewHolder.textView.setText(item.name);

        // The position tag lets the shared listener find which item in items was tapped.
        AppUtils.setViewPosition(messageConfigViewHolder.openImageView, position);
        AppUtils.setViewStatus(messageConfigViewHolder.openImageView, ViewType.VIEW_TYPE_SWITCH);

        messageConfigViewHolder.openImageView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Worked example: with 3 items, positions 0, 1 and 2 get types 0, 1 and 2. With one item,
        // position 0 matches the first test, so that item gets only the top layout.
        int viewType = 1;

        if (position == 0) {
            viewType = 0;
        } else if (position == items.size() - 1) {
            viewType = 2;
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
