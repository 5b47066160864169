/*
 * Adapts message ListModel items to item_message_list rows through BaseListAdapter.
 * BaseListAdapter calls getViewHolder and bindViewHolder, which pass the work on to
 * createMessageViewHolder and bindMessage. Each bind shows an unread marker for status "0", uses
 * the content as the title when the title is empty, and picks whichever time field is set.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;

import com.lyzb.jbxsj.R;
import com.quatevex.common.adapter.BaseListAdapter;
import com.quatevex.common.binding.BaseViewHolder;
import com.quatevex.yishopseller.ResponseModel.MessageList.ListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.MessageListViewHolder;

import java.util.List;

public class MessageListAdapter extends BaseListAdapter {

    public MessageListAdapter(List<ListModel> items) {
        super(R.layout.item_message_list, items);
    }

    @Override
    public BaseViewHolder getViewHolder(int type, View view, int status) {
        return createMessageViewHolder(type,view,status);
    }

    @Override
    public void bindViewHolder(int type, int status, BaseViewHolder viewHolder, Object data) {
        // The data object is cast to ListModel, so the list given to the constructor must hold
        // only ListModel items.
        bindMessage(type,status,(MessageListViewHolder) viewHolder,(ListModel) data);
    }

    public MessageListViewHolder createMessageViewHolder(int viewType, View view, int ItemStyle) {
        return new MessageListViewHolder(view);
    }

    public void bindMessage(int position, int dataSet, MessageListViewHolder viewHolder, ListModel item) {
        // A null item is skipped, so its holder keeps whatever it showed before.
        if(!AppUtils.isNull(item)){
            if(!AppUtils.isEmptyText(item.status)){
                // Status "0" shows the marker; an empty or any other status hides it.
                if(item.status.equals("0")) {
                    viewHolder.read.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.read.setVisibility(View.GONE);
                }
            }else{
                viewHolder.read.setVisibility(View.GONE);
            }

            // Falls back to the content only when the title is empty and the content is not. title
            // and content must not be null.
            if(item.title.equals("") && !item.content.equals("")){
                viewHolder.title.setText(item.content);
            }else{
                viewHolder.title.setText(item.title);
            }

            // Worked cases: with only send_time set, that time is shown. With only add_time set,
            // that time is shown. When both or neither are set, "0" is formatted instead.
            if(item.add_time.equals("") && !item.send_time.equals("")){
                viewHolder.time.setText(AppUtils.formatDateTime(item.send_time));
            }else if(!item.add_time.equals("") && item.send_time.equals("")){
                viewHolder.time.setText(AppUtils.formatDateTime(item.add_time));
            }else{
                viewHolder.time.setText(AppUtils.formatDateTime("0"));
            }
        }
    }
}
