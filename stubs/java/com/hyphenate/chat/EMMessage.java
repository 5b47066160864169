// Stand-in for the Hyphenate chat SDK's message (com.hyphenate.chat.EMMessage): text messages with string attributes.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type {
        TXT
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private static final AtomicLong lastId = new AtomicLong(System.currentTimeMillis());

    private final String msgId = String.valueOf(lastId.incrementAndGet());
    private final String from;
    private final String to;
    private final Direct direct;
    private final EMTextMessageBody body;
    private final Map<String, String> attributes = new HashMap<String, String>();
    volatile long msgTime;
    volatile boolean unread;

    EMMessage(String from, String to, Direct direct, String text, long msgTime, boolean unread) {
        this.from = from;
        this.to = to;
        this.direct = direct;
        this.body = new EMTextMessageBody(text);
        this.msgTime = msgTime;
        this.unread = unread;
    }

    /**
     * A text message from the logged-in account to toUser; EMChatManager.sendMessage sends it.
     */
    public static EMMessage createTxtSendMessage(String content, String toUser) {
        return new EMMessage(EMClient.getInstance().currentUser(), toUser, Direct.SEND, content,
                System.currentTimeMillis(), false);
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /**
     * Always TXT here; the SDK's messages can also be image, voice and other types.
     */
    public Type getType() {
        return Type.TXT;
    }

    public Direct direct() {
        return direct;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    /**
     * Takes only strings here; the SDK also has int, boolean and other overloads.
     */
    public synchronized void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public synchronized String getStringAttribute(String name, String defaultValue) {
        String value = attributes.get(name);
        return value == null ? defaultValue : value;
    }
}
