/*
 * Lists chat messages as rows with a title, a relative time and the text body, and opens link
 * messages in WebviewActivity. The constructor copies the given messages into the adapter's own
 * list; addMessages appends more and redraws everything, and getMessages hands back that same
 * list. Title, type and value come from string attributes on each message, and each is an empty
 * string when the attribute is missing.
 */
package com.quatevex.yishopseller.Adapter.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.im.WebviewActivity;
import com.quatevex.yishopseller.Util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EMMessage> messages = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * The context must be an Activity, since it is cast for starting WebviewActivity; a null list
     * just leaves the adapter empty.
     */
    public MessageAdapter(Context context, List<EMMessage> messages) {
        if (messages != null) {
            this.messages.addAll(messages);
        }
        inflater = LayoutInflater.from(context);
        activity = (Activity) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.recycle_xb_message_item_layout, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageHolder messageHolder = (MessageHolder) holder;
        EMMessage item = messages.get(position);
        // final because the click listener below captures it.
        final String title = item.getStringAttribute("title", "");
        messageHolder.titleText.setText(title);
        messageHolder.timeText.setText(DateUtil.formatRelative(item.getMsgTime()));
        // Assumes every message has a text body; any other body type would fail this cast.
        EMTextMessageBody textMessageBody = (EMTextMessageBody) item.getBody();
        messageHolder.contentText.setText(textMessageBody.getMessage());
        final String value = item.getStringAttribute("value",
                "");
        String type = item.getStringAttribute("type", "");
        // Only messages whose type attribute is exactly link become clickable, opening value as
        // the page url along with the title.
        if (!TextUtils.isEmpty(type) && type.equals("link")) {
            messageHolder.messageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, WebviewActivity.class);
                    intent.putExtra("url", value);
                    intent.putExtra("title", title);
                    activity.startActivity(intent);
                }
            });
        } else {
            // Cleared so a recycled holder that last showed a link message doesn't keep opening
            // it.
            messageHolder.messageLayout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void addMessages(List<EMMessage> messages) {
        if (messages != null) {
            // Appended after the existing messages and the whole list is redrawn; a null argument
            // changes nothing.
            this.messages.addAll(messages);
            this.notifyDataSetChanged();
        }
    }

    public List<EMMessage> getMessages() {
        // This is the live internal list, so changes made through it only show after the adapter
        // is notified.
        return this.messages;
    }

    public class MessageHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView titleText;
        public TextView contentText;
        public LinearLayout messageLayout;

        public MessageHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            messageLayout = (LinearLayout) itemView.findViewById(R.id.view_message);
        }
    }
}
