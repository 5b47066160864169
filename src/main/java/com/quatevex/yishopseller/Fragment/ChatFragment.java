/*
 * Shows one chat conversation as plain text lines and sends typed text to the peer through the
 * Hyphenate chat manager. The message listener is registered when the view is created and removed
 * when it is destroyed, so callbacks only reach a live view. Every change, sent or received,
 * rebuilds the whole list from the stored conversation and marks it read. Listener callbacks are
 * moved onto the UI thread before they touch the list.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.List;

/**
 * One conversation: its messages, and a text box that sends. Arguments: userId (the peer),
 * toName and toHeader (the peer's name and picture, kept on each sent message).
 */
public class ChatFragment extends BaseCommonFragment implements EMMessageListener {
    private String userId;
    private String toName;
    private String toHeader;
    private ListView listView;
    private EditText editText;
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_chat;
        // Arguments must be present; a page opened without them fails here.
        userId = getArguments().getString("userId");
        // Without toName the peer's ID serves as both title and display name.
        toName = getArguments().getString("toName", userId);
        toHeader = getArguments().getString("toHeader");
        getActivity().setTitle(toName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.fragment_chat_listView);
        editText = (EditText) view.findViewById(R.id.fragment_chat_editText);
        // The send button is routed to this fragment's onClick; any other click goes to the base
        // class.
        view.findViewById(R.id.fragment_chat_sendButton).setOnClickListener(this);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        EMClient.getInstance().chatManager().addMessageListener(this);
        showMessages();
        return view;
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_chat_sendButton) {
            String text = editText.getText().toString().trim();
            // Input that is only whitespace trims to nothing and is not sent.
            if (AppUtils.isEmptyText(text)) {
                return;
            }
            EMMessage message = EMMessage.createTxtSendMessage(text, userId);
            // The peer's name and picture are stored on the message as attributes.
            message.setAttribute("toName", toName);
            message.setAttribute("toHeader", toHeader);
            EMClient.getInstance().chatManager().sendMessage(message);
            editText.setText("");
            // Redraws at once so the sent line appears without waiting for a callback.
            showMessages();
        } else {
            super.onClick(v);
        }
    }

    private void showMessages() {
        // Cleared first so each redraw lists the conversation once, without duplicates.
        adapter.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (conversation != null) {
            // Opening or refreshing the page counts as reading every message in it.
            conversation.markAllMessagesAsRead();
            for (EMMessage message : conversation.getAllMessages()) {
                // Sent lines are labelled 我, all others with the peer's name.
                String name = message.direct() == EMMessage.Direct.SEND ? "我" : toName;
                adapter.add(name + "：" + message.getBody().getMessage());
            }
        }
    }

    private void refreshOnUiThread() {
        // Null once the fragment is detached; the update is then dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Guards against a callback arriving before onCreateView has built the
                    // adapter.
                    if (adapter != null) {
                        showMessages();
                    }
                }
            });
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // The received batch is not used directly; the list is reread from the conversation.
        refreshOnUiThread();
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        refreshOnUiThread();
    }
}
