// Stand-in for the EaseUI module's conversation adapter (com.hyphenate.easeui.adapter.EaseConversationAdapter): rows built in code.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DensityUtil;

import java.util.List;

/**
 * Builds each conversation row in code with a name, an unread badge and the last message's text,
 * unlike EaseUI's adapter, which also shows an avatar and the last message's time and names a
 * group chat by its group's name instead of looking it up as a user.
 */
public class EaseConversationAdapter extends BaseAdapter {
    /**
     * A tap on a row is onItemClick, a long press onItemDelete.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemDelete(int position);
    }

    private final Context context;
    private final List<EMConversation> conversations;
    private OnItemClickListener onItemClickListener;

    /**
     * Shows the given list itself; after the owner changes it, notifyDataSetChanged redraws.
     */
    public EaseConversationAdapter(Context context, List<EMConversation> conversations) {
        this.context = context;
        this.conversations = conversations;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Row row = convertView == null ? new Row(context) : (Row) convertView.getTag();
        EMConversation conversation = getItem(position);
        EaseUser user = EaseUserUtils.getUserInfo(conversation.conversationId());
        row.name.setText(user == null ? conversation.conversationId() : user.getNick());
        EMMessage lastMessage = conversation.getLastMessage();
        row.digest.setText(lastMessage == null ? "" : EaseCommonUtils.getMessageDigest(lastMessage, context));
        int unread = conversation.getUnreadMsgCount();
        row.unread.setText(String.valueOf(unread));
        row.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        row.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        row.view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDelete(position);
                }
                return true;
            }
        });
        return row.view;
    }

    /**
     * The row's views, built in code: name and unread badge on the first line, the last
     * message on the second.
     */
    private static class Row {
        final LinearLayout view;
        final TextView name;
        final TextView unread;
        final TextView digest;

        Row(Context context) {
            int padding = DensityUtil.dip2px(context, 12);
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setPadding(padding, padding, padding, padding);
            view.setBackgroundColor(Color.WHITE);
            view.setTag(this);

            LinearLayout top = new LinearLayout(context);
            top.setOrientation(LinearLayout.HORIZONTAL);
            top.setGravity(Gravity.CENTER_VERTICAL);
            name = new TextView(context);
            name.setTextColor(Color.parseColor("#333333"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setSingleLine(true);
            name.setEllipsize(TextUtils.TruncateAt.END);
            top.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            unread = new TextView(context);
            unread.setTextColor(Color.WHITE);
            unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            unread.setBackgroundColor(Color.parseColor("#E53935"));
            unread.setGravity(Gravity.CENTER);
            int badgePadding = DensityUtil.dip2px(context, 4);
            unread.setPadding(badgePadding * 2, badgePadding / 2, badgePadding * 2, badgePadding / 2);
            top.addView(unread, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            digest = new TextView(context);
            digest.setTextColor(Color.parseColor("#888888"));
            digest.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            digest.setSingleLine(true);
            digest.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams digestParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            digestParams.topMargin = DensityUtil.dip2px(context, 4);
            view.addView(digest, digestParams);
        }
    }
}
