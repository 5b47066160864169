// Stand-in for the EaseUI module's conversation list (com.hyphenate.easeui.widget.EaseConversationList): a ListView.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;

import java.util.List;

public class EaseConversationList extends ListView {
    private EaseConversationAdapter adapter;

    public EaseConversationList(Context context) {
        super(context);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the given list; after the owner changes it, refresh redraws.
     */
    public void init(List<EMConversation> conversations) {
        adapter = new EaseConversationAdapter(getContext(), conversations);
        setAdapter(adapter);
    }

    /**
     * Redraws at once on the calling thread, where EaseUI's list posts the redraw to a main-thread
     * handler.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public EaseConversationAdapter getAdapter() {
        return adapter;
    }
}
