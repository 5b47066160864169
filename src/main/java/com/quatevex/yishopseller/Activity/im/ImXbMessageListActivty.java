/*
 * Shows messages of the chat conversation with the fixed id "jbxxiaobao" under the title "小宝提醒",
 * sorted newest first. Its own layout is inflated into the common fragment container instead of a
 * fragment. initPullLayout finds the recycler view that initMessageList later fills, so the two
 * must run in that order. Pulling up at the bottom loads older messages from the local database,
 * anchored on the last (oldest) message shown, and appends them in the same newest-first order.
 */
package com.quatevex.yishopseller.Activity.im;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Adapter.im.MessageAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.zongren.pullablelayout.Main.PullableLayout;

public class ImXbMessageListActivty extends BaseCommonActivity {

    private PullableLayout pullLayout;
    private CommonRecyclerView messageRecyclerView;
    private MessageAdapter messageAdapter;
    private EMConversation conversation;
    /**
     * Number of older messages requested per pull.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.activity_common_fragment_container);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_im_xb_message_list_layout, null);
        frameLayout.addView(view);
        setTitle("小宝提醒");
        // May be null when no conversation with that id exists; initMessageList then gives the
        // adapter a null list.
        conversation = EMClient.getInstance().chatManager().getConversation("jbxxiaobao");
        // initPullLayout assigns messageRecyclerView, which initMessageList uses.
        initPullLayout();
        initMessageList();
    }

    @Override
    protected CommonFragment createFragment() {
        // Returning null leaves the container to the layout inflated in onCreate.
        return null;
    }

    private void initPullLayout() {
        pullLayout = (PullableLayout) findViewById(R.id.pull_xb_message_layout);
        messageRecyclerView = (CommonRecyclerView) findViewById(R.id.recycle_xb_message);
        pullLayout.bottomComponent.setOnPullListener(new me.zongren.pullablelayout.listener.OnPullListener() {
            @Override
            public void onPullReleased(me.zongren.pullablelayout.Main.PullableComponent pullableLayout) {
            }

            @Override
            public void onPullRefresh(me.zongren.pullablelayout.Main.PullableComponent pullableLayout) {
                // 上拉时从本地数据库加载更早的消息
                if (messageAdapter.getItemCount() > 0) {
                    // Because the list is sorted newest first, the last item is the oldest shown:
                    // with times 300, 200, 100 the anchor is the message at 100.
                    EMMessage message = messageAdapter.getMessages().get(messageAdapter.getItemCount() - 1);
                    List<EMMessage> messages = conversation.loadMoreMsgFromDB(message.getMsgId(), pageSize);
                    Collections.sort(messages, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareMessages((EMMessage) o1, (EMMessage) o2);
                        }

                        public int compareMessages(EMMessage m1, EMMessage m2) {
                            // Sorts by time descending: for m1 at 100 and m2 at 200 it returns 1,
                            // so m2, the newer one, comes first; equal times compare as 0.
                            return m2.getMsgTime() > m1.getMsgTime() ? 1 : (m2.getMsgTime() < m1.getMsgTime() ? -1 : 0);
                        }
                    });
                    messageAdapter.addMessages(messages);
                }
                // Reported as SUCCEED even when no messages were added, so the pull indicator is
                // reset either way.
                pullLayout.bottomComponent.finish(me.zongren.pullablelayout.constant.Result.SUCCEED);

            }

            @Override
            public void onPullProgress(me.zongren.pullablelayout.Main.PullableComponent pullableLayout, int offset) {
            }
        });
    }

    private void initMessageList() {
        List<EMMessage> messages = null;
        if (conversation != null) {
            //获取此会话的所有消息
            messages = conversation.getAllMessages();
            // Uses the same newest-first comparator as the pull handler, so older pages appended
            // at the bottom continue the order.
            Collections.sort(messages, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareMessages((EMMessage) o1, (EMMessage) o2);
                }

                public int compareMessages(EMMessage m1, EMMessage m2) {
                    return m2.getMsgTime() > m1.getMsgTime() ? 1 : (m2.getMsgTime() < m1.getMsgTime() ? -1 : 0);
                }
            });
        }
        messageAdapter = new MessageAdapter(this, messages);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageRecyclerView.setAdapter(messageAdapter);
    }

}
