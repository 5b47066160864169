/*
 * Thin static wrappers over the chat SDK's singleton client that look up a conversation by id and
 * read or update it. Each method tolerates an unknown id: getMessages returns an empty list,
 * getUnreadCount returns 0, and markAllRead does nothing.
 */
package com.quatevex.yishopseller.Util;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 环信聊天记录
 */
public class ChatHistory {
    /**
     * 获取聊天记录
     */
    public static List<EMMessage> getMessages(String uniqueSessionId) {
        EMClient mEmChat = EMClient.getInstance();
        EMConversation mConversation = mEmChat.chatManager().getConversation(uniqueSessionId);
        List<EMMessage> mMessages = null;
        // getConversation may return null for an id with no conversation. The list is then
        // replaced by a new empty one, so callers never receive null.
        if (mConversation != null) {
            mMessages = mConversation.getAllMessages();
        }
        if (mMessages == null) {
            mMessages = new ArrayList<>();
        }
        return mMessages;
    }

    /**
     * 获取消息未读条数
     */
    public static int getUnreadCount(String uniqueSessionId) {
        EMClient mEmChat = EMClient.getInstance();
        EMConversation mConversation = mEmChat.chatManager().getConversation(uniqueSessionId);
        int mUnreadCount = 0;
        if (mConversation != null) {
            mUnreadCount = mConversation.getUnreadMsgCount();
        }
        return mUnreadCount;
    }

    /**
     * 设置所有消息都被阅读
     */
    public static void markAllRead(String uniqueSessionId) {
        EMClient mEmChat = EMClient.getInstance();
        EMConversation mConversation = mEmChat.chatManager().getConversation(uniqueSessionId);
        if(mConversation != null){
            mConversation.markAllMessagesAsRead();
        }
    }
}
