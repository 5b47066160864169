// Stand-in for the Hyphenate chat SDK's conversation (com.hyphenate.chat.EMConversation), kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    /**
     * How many of the latest messages are in memory when the conversation is opened; older ones
     * come through loadMoreMsgFromDB.
     */
    private static final int LOADED_AT_OPEN = 20;

    private final String conversationId;
    /** Every message, oldest first. */
    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    /** Index of the oldest message in memory. */
    private int loadedFrom;

    EMConversation(String conversationId, List<EMMessage> history) {
        this.conversationId = conversationId;
        messages.addAll(history);
        loadedFrom = Math.max(0, messages.size() - LOADED_AT_OPEN);
    }

    public String conversationId() {
        return conversationId;
    }

    /**
     * The messages in memory, oldest first, as a new list.
     */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages.subList(loadedFrom, messages.size()));
    }

    /**
     * Up to pageSize messages older than the one with startMsgId, oldest first; they join the
     * messages in memory. Empty when that message is unknown or nothing is older.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = -1;
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(startMsgId)) {
                end = i;
                break;
            }
        }
        if (end < 0) {
            return new ArrayList<EMMessage>();
        }
        int start = Math.max(0, end - pageSize);
        loadedFrom = Math.min(loadedFrom, start);
        return new ArrayList<EMMessage>(messages.subList(start, end));
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    synchronized void appendMessage(EMMessage message) {
        messages.add(message);
    }
}
