/*
 * Wraps a value so only the first getContentIfNotHandled call returns it; later calls return null.
 */
package com.evdatec.core.livedata;

public class SingleEvent<T> {
    private final T content;
    private boolean handled;

    public SingleEvent(T content) {
        this.content = content;
    }

    public final T getContentIfNotHandled() {
        if (this.handled) {
            return null;
        }
        this.handled = true;
        return this.content;
    }
}
