// Stand-in for the Hyphenate chat SDK's chat manager (com.hyphenate.chat.EMChatManager): each account's conversations in memory.
package com.hyphenate.chat;

import com.hyphenate.EMConversationListener;
import com.hyphenate.EMMessageListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class EMChatManager {
    /** Gap before each waiting message arrives after a login, one after another. */
    private static final long ARRIVAL_GAP_MS = 1000;

    private final EMClient client;
    /** Conversations of each account that has logged in, by user, then by peer. */
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<String, Map<String, EMConversation>>();
    /** Messages still to arrive at each account, oldest first. */
    private final Map<String, List<EMMessage>> waitingByUser = new HashMap<String, List<EMMessage>>();
    private final CopyOnWriteArrayList<EMMessageListener> messageListeners = new CopyOnWriteArrayList<EMMessageListener>();
    private final CopyOnWriteArrayList<EMConversationListener> conversationListeners = new CopyOnWriteArrayList<EMConversationListener>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /**
     * The conversation with that peer of the logged-in account, or null.
     */
    public EMConversation getConversation(String id) {
        Map<String, EMConversation> conversations = current();
        if (conversations == null) {
            return null;
        }
        synchronized (conversations) {
            return conversations.get(id);
        }
    }

    /**
     * The logged-in account's conversations by peer (empty when nobody is logged in). Changes
     * to the map are made while holding its lock.
     */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> conversations = current();
        return conversations == null ? new HashMap<String, EMConversation>() : conversations;
    }

    /**
     * The conversations are in memory from the login on, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.addIfAbsent(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addConversationListener(EMConversationListener listener) {
        conversationListeners.addIfAbsent(listener);
    }

    public void removeConversationListener(EMConversationListener listener) {
        conversationListeners.remove(listener);
    }

    /**
     * Removes the conversation from the logged-in account; its messages go with it.
     */
    public void deleteConversation(String id, boolean deleteMessages) {
        Map<String, EMConversation> conversations = current();
        if (conversations != null) {
            synchronized (conversations) {
                conversations.remove(id);
            }
        }
    }

    /**
     * The message joins its conversation (made when new) and the conversation listeners hear of
     * it on the SDK thread. Nothing happens when nobody is logged in.
     */
    public void sendMessage(EMMessage message) {
        String user = client.currentUser();
        if (user == null) {
            return;
        }
        conversationOf(user, message.getTo()).appendMessage(message);
        EMClient.worker.execute(new Runnable() {
            @Override
            public void run() {
                for (EMConversationListener listener : conversationListeners) {
                    listener.onCoversationUpdate();
                }
            }
        });
    }

    /**
     * Builds the account's conversations from its entry in the chat data, the first time the
     * account logs in; a message's time is "minutes_ago" before then. Messages marked "arrives"
     * wait until scheduleArrivals delivers them.
     */
    synchronized void open(String user, JSONObject account) throws JSONException {
        if (conversationsByUser.containsKey(user)) {
            return;
        }
        long now = System.currentTimeMillis();
        Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();
        List<EMMessage> waiting = new ArrayList<EMMessage>();
        JSONArray conversationArray = account.getJSONArray("conversations");
        for (int i = 0; i < conversationArray.length(); i++) {
            JSONObject conversation = conversationArray.getJSONObject(i);
            String peer = conversation.getString("peer");
            List<EMMessage> history = new ArrayList<EMMessage>();
            JSONArray messageArray = conversation.getJSONArray("messages");
            for (int j = 0; j < messageArray.length(); j++) {
                JSONObject item = messageArray.getJSONObject(j);
                boolean received = "receive".equals(item.getString("direct"));
                boolean arrives = item.optBoolean("arrives", false);
                long time = arrives ? 0 : now - item.getLong("minutes_ago") * 60000L;
                EMMessage message;
                if (received) {
                    message = new EMMessage(peer, user, EMMessage.Direct.RECEIVE, item.getString("text"),
                            time, arrives || !item.getBoolean("read"));
                    message.setAttribute("fromName", conversation.getString("nick"));
                    message.setAttribute("fromHeader", conversation.getString("header"));
                } else {
                    message = new EMMessage(user, peer, EMMessage.Direct.SEND, item.getString("text"),
                            time, false);
                    message.setAttribute("toName", conversation.getString("nick"));
                    message.setAttribute("toHeader", conversation.getString("header"));
                }
                JSONObject attributes = item.optJSONObject("attributes");
                if (attributes != null) {
                    Iterator<String> names = attributes.keys();
                    while (names.hasNext()) {
                        String name = names.next();
                        message.setAttribute(name, attributes.getString(name));
                    }
                }
                if (arrives) {
                    waiting.add(message);
                } else {
                    history.add(message);
                }
            }
            if (!history.isEmpty()) {
                conversations.put(peer, new EMConversation(peer, history));
            }
        }
        conversationsByUser.put(user, conversations);
        waitingByUser.put(user, waiting);
    }

    /**
     * After a login, the account's waiting messages arrive one at a time on the SDK thread, each
     * stamped with its arrival time and handed to the message listeners.
     */
    void scheduleArrivals(final String user) {
        List<EMMessage> waiting;
        synchronized (this) {
            waiting = new ArrayList<EMMessage>(waitingByUser.get(user));
        }
        for (int i = 0; i < waiting.size(); i++) {
            final EMMessage message = waiting.get(i);
            EMClient.worker.schedule(new Runnable() {
                @Override
                public void run() {
                    deliver(user, message);
                }
            }, ARRIVAL_GAP_MS * (i + 1), TimeUnit.MILLISECONDS);
        }
    }

    private void deliver(String user, EMMessage message) {
        synchronized (this) {
            // A message waits for the next login when its account has logged out meanwhile.
            if (!user.equals(client.currentUser()) || !waitingByUser.get(user).remove(message)) {
                return;
            }
        }
        message.msgTime = System.currentTimeMillis();
        conversationOf(user, message.getFrom()).appendMessage(message);
        List<EMMessage> received = Collections.singletonList(message);
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(received);
        }
    }

    private Map<String, EMConversation> current() {
        String user = client.currentUser();
        synchronized (this) {
            return user == null ? null : conversationsByUser.get(user);
        }
    }

    private EMConversation conversationOf(String user, String peer) {
        Map<String, EMConversation> conversations;
        synchronized (this) {
            conversations = conversationsByUser.get(user);
        }
        synchronized (conversations) {
            EMConversation conversation = conversations.get(peer);
            if (conversation == null) {
                conversation = new EMConversation(peer, new ArrayList<EMMessage>());
                conversations.put(peer, conversation);
            }
            return conversation;
        }
    }
}
