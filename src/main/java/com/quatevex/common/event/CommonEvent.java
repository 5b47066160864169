package com.quatevex.common.event;

/**
 * An EventMessage with a text payload; the onEvent(EventMessage) subscribers receive it.
 */
public class CommonEvent extends EventMessage {

    public CommonEvent(int type, String data) {
        super(type, data);
    }
}
