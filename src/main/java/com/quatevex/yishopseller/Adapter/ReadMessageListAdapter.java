package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.MessageList.ListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ViewHolderMessageList;
import com.quatevex.yishopseller.constant.ViewType;

/**
 * Message list rows; the unread marker shows only when readFilter is 1 and the message status is
 * exactly "0".
 */
public class ReadMessageListAdapter extends LoadMoreAdapter {

    private int readFilter;

    public void setReadFilter(int filter) {
        readFilter = filter;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);

        return new ViewHolderMessageList(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolderMessageList viewHolder = (ViewHolderMessageList) holder;

        ListModel rawValue = (ListModel) getItems().get(position);

        if (AppUtils.isEmpty(rawValue) != true) {
            // Both branches set the visibility, so a recycled row never keeps the marker from
            // another message. A blank status or any other filter value hides it.
            if (readFilter == 1 && AppUtils.isEmptyText(rawValue.status) != true &&
                    rawValue.status.equals("0")) {

                viewHolder.read.setVisibility(View.VISIBLE);

            }else{
                viewHolder.read.setVisibility(View.GONE);
            }
            // An empty title falls back to the content text.
            if (rawValue.title.equals("") && !rawValue.content.equals("")){
                viewHolder.title.setText(rawValue.content);
            }else {
                viewHolder.title.setText(rawValue.title);
            }
            // Shows send_time when add_time is empty and add_time when send_time is empty.
            if (rawValue.add_time.equals("") && !rawValue.send_time.equals("")){
                viewHolder.time.setText(AppUtils.formatDateTime(rawValue.send_time));
            }else if (!rawValue.add_time.equals("") && rawValue.send_time.equals("")){
                viewHolder.time.setText(AppUtils.formatDateTime(rawValue.add_time));
            }else {
                viewHolder.time.setText(AppUtils.formatDateTime("0"));
            }
            viewHolder.itemView.setOnClickListener(clickListener);
            // Tags the row with its type and position for the shared clickListener.
            AppUtils.setViewStatus(viewHolder.itemView, ViewType.VIEW_TYPE_ITEM);
            AppUtils.setViewPosition(viewHolder.itemView, position);


        }
    }
}
