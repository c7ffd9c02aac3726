/*
 * An immutable event with optional data. The one-argument constructor stores null, so getData
 * callers must handle null.
 */
package com.valvitor.feiteng.shared.bean.event;

import com.valvitor.feiteng.shared.constant.Event;

public class EventMessage {
    private final Event mEvent;
    private final Object mData;

    public EventMessage(Event event) {
        this(event, null);
    }

    public EventMessage(Event event, Object data) {
        mEvent = event;
        mData = data;
    }

    public Event getEvent() {
        return mEvent;
    }

    public Object getData() {
        return mData;
    }
}
