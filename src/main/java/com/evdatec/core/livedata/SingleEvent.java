package com.evdatec.core.livedata;

/**
 * Delivers its content once. The first call returns it and later calls return null.
 */
public class SingleEvent {
    private final Object content;
    private boolean handled;

    public SingleEvent(Object content) {
        this.content = content;
    }

    public final Object getContentIfNotHandled() {
        if (this.handled) {
            return null;
        }
        this.handled = true;
        return this.content;
    }
}
