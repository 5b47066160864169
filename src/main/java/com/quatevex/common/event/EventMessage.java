package com.quatevex.common.event;

/**
 * An event posted on EventBus. Subscribers tell events apart by their EventType code; some carry a
 * text payload (a scanned code, a waybill number, a user id).
 */
public class EventMessage {
    private final int type;
    private final String message;

    public EventMessage(int type) {
        this(type, null);
    }

    public EventMessage(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public int getEventType() {
        return type;
    }

    public int getMessageType() {
        return type;
    }

    public int getWhat() {
        return type;
    }

    public int getOrdinal() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return message;
    }

    /**
     * Hook for events that act by themselves; a plain message does nothing.
     */
    public void handle() {
    }
}
