/*
 * Lists the EMClient chat conversations, newest first, and keeps the list current. New messages,
 * conversation updates, resume and unhide all call refreshConversations, which queues handler
 * message 2 at most once; the handler then reloads the shared list and refreshes the widget. The
 * connection listener posts 0 or 1 to show or hide the error banner. For certain disconnect codes
 * it sets conflict instead, which stops refreshes and is saved in the instance state so that a
 * recreated fragment skips loading. Tapping an item opens ChatFragment with the peer's id, name
 * and avatar taken from the last message.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMConversationListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Util.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ConversationListFragment extends BaseCommonFragment implements EMMessageListener {
    @Bind(R.id.fl_error_item)
    FrameLayout errorItemContainer;
    @Bind(R.id.conversationList)
    EaseConversationList conversationListView;
    /**
     * Last value passed to onHiddenChanged; while it is true, onResume skips refreshing.
     */
    protected boolean hidden;
    /**
     * This same list object is handed to conversationListView.init, so reloads clear and refill it
     * in place and then call refresh instead of initializing the widget again.
     */
    protected List<EMConversation> conversations = new ArrayList<EMConversation>();
    protected InputMethodManager inputMethodManager;

    protected EMConversationListener conversationListener = new EMConversationListener() {
        @Override
        public void onCoversationUpdate() {
            refreshConversations();
        }
    };
    protected EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onDisconnected(final int error) {
            // these disconnect codes mark a conflict rather than a network error
            if (error == 207
                    || error == 206
                    || error == 305
                    || error == 216
                    || error == 217) {
                // In a conflict no message is posted, so the error banner is not shown; the flag
                // only blocks later refreshes and is saved in onSaveInstanceState.
                conflict = true;
            } else {
                // The banner is changed through the handler rather than directly from this
                // listener callback.
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onConnected() {
            handler.sendEmptyMessage(1);
        }
    };
    protected boolean conflict;
    /**
     * The Handler is built with the looper of the thread that constructs the fragment, so all list
     * and view updates run on that thread in queue order.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // what 0 shows the error banner, 1 hides it, and 2 reloads the conversations; other
            // values are ignored.
            switch (message.what) {
                case 0:
                    showErrorView();
                    break;
                case 1:
                    hideErrorView();
                    break;
                case 2:
                    //刷新会话列表
                    conversations.clear();
                    conversations.addAll(loadConversations());
                    conversationListView.refresh();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_conversation_list;
        getActivity().setTitle("");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // With a saved conflict, the flag is restored and the method returns after the super call,
        // without loading conversations, registering listeners or obtaining inputMethodManager.
        if (savedInstanceState != null) {
            boolean isConflict = savedInstanceState.getBoolean("isConflict", false);
            if (isConflict) {
                conflict = true;
                super.onActivityCreated(savedInstanceState);
                return;
            }
        }


        // This is the only place inputMethodManager is set, and hideSoftKeyboard depends on it.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        initConversationList();

        super.onActivityCreated(savedInstanceState);
    }

    protected void initConversationList() {
        //获取会话列表
        conversations.clear();
        conversations.addAll(loadConversations());
        conversationListView.init(conversations);
        // conversationClickListener is set by its field initializer, so the item listener is
        // installed here.
        if (conversationClickListener != null) {
            conversationListView.getAdapter().setOnItemClickListener(new EaseConversationAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    EMConversation conversation = conversationListView.getItem(position);
                    conversationClickListener.onConversationClick(conversation);
                }

                @Override
                public void onItemDelete(int position) {
                    // Deletes by index into conversations, which is the list the widget shows,
                    // then schedules a reload so the list reflects the deletion.
                    EMClient.getInstance().chatManager().deleteConversation(conversations.get(position).conversationId(), false);
                    refreshConversations();
                }
            });
        }
        EMClient.getInstance().addConnectionListener(connectionListener);
        // Any touch on the list hides the keyboard; returning false leaves scrolling and item
        // clicks to the list itself.
        conversationListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideSoftKeyboard();
                return false;
            }
        });

        //添加消息监听器
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    protected void hideErrorView() {
        errorItemContainer.setVisibility(View.GONE);
    }

    protected void showErrorView() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    public void refreshConversations() {
        // Coalesces requests: for example, three onMessageReceived calls that arrive before the
        // handler runs cause only one reload.
        if (!handler.hasMessages(2)) {
            handler.sendEmptyMessage(2);
        }
    }

    protected List<EMConversation> loadConversations() {
        // The map's monitor is held while iterating. Conversations with no messages are dropped,
        // and each remaining one is paired with its last message's time as the sort key.
        Map<String, EMConversation> conversationMap = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> emConversationList = new ArrayList<Pair<Long, EMConversation>>();
        synchronized (conversationMap) {
            for (EMConversation conversation : conversationMap.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    emConversationList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }

        // If sorting throws, the trace is printed and the list keeps the map's iteration order.
        try {
            sortConversations(emConversationList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> emConversations = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : emConversationList) {
            emConversations.add(sortItem.second);
        }
        return emConversations;
    }

    private void sortConversations(List<Pair<Long, EMConversation>> emConversationList) {
        Collections.sort(emConversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(Pair<Long, EMConversation> o1, Pair<Long, EMConversation> o2) {
                // This orders items by time, newest first. For times 100 and 200, compare(100,
                // 200) returns 1, so 200 sorts first. Equal times compare by value through equals
                // and return 0.
                if (o1.first.equals(o2.first)) {
                    return 0;
                } else if (o2.first > o1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    protected void hideSoftKeyboard() {
        // Nothing is done when the window's soft input state is already hidden, or when no view
        // has focus to supply a window token.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity()
                        .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // A refresh is made on becoming visible, unless a conflict was recorded.
        if (!hidden && !conflict) {
            refreshConversations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same guard as in onHiddenChanged, so a hidden fragment or a conflicted session is not
        // reloaded on resume.
        if (!hidden && !conflict) {
            refreshConversations();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters both listeners added in initConversationList, so that SDK callbacks stop
        // reaching this fragment after it is destroyed.
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the conflict flag is persisted, and onActivityCreated reads it back.
        if (conflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    /**
     * 会话列表点击事件
     */
    private OnConversationClickListener conversationClickListener = new OnConversationClickListener() {
        @Override
        public void onConversationClick(EMConversation conversation) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", conversation.conversationId());
            String toName;
            String toHeader;

            EMMessage lastMessage = conversation.getLastMessage();
            // If the last message came from the peer (its sender equals the conversation id), the
            // peer's name and avatar come from the from attributes; otherwise they come from the
            // to attributes. The name falls back to the conversation id and the avatar to null.
            // For conversation u1 with a last message from u1, toName is that message's fromName.
            if (lastMessage.getFrom().equals(conversation.conversationId())) {
                toName = lastMessage.getStringAttribute("fromName", conversation.conversationId());
                toHeader = lastMessage.getStringAttribute("fromHeader", null);
            } else {
                toName = lastMessage.getStringAttribute("toName", conversation.conversationId());
                toHeader = lastMessage.getStringAttribute("toHeader", null);
            }

            bundle.putString("toName", toName);
            bundle.putString("toHeader", toHeader);

            // ChatFragment receives the peer under the keys userId, toName and toHeader.
            openGroupWithBundle(ChatFragment.class, bundle);
        }
    };

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        //刷新当前session
        refreshConversations();

        Logger2.log("ConversationList onMessageReceived " + this);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        // Command, read, delivered, recalled and changed callbacks only log and leave the list
        // unchanged.
        Logger2.log("onCmdMessageReceived");
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {
        Logger2.log("onMessageRead");
    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {
        Logger2.log("onMessageDelivered");
    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {
        Logger2.log("onMessageRecalled");
    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
        Logger2.log("onMessageChanged");
    }

    /**
     * Callback type for the conversationClickListener field, which the item-click handler in
     * initConversationList calls with the tapped conversation.
     */
    public interface OnConversationClickListener {
        void onConversationClick(EMConversation conversation);
    }
}
