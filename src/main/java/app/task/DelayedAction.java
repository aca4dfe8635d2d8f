/*
 * Wraps a no-argument function as an okhttp task that runs it once and is not rescheduled.
 */
package app.task;

import kotlin.jvm.functions.Function0;
import okhttp3.internal.concurrent.Task;

public final class DelayedAction extends Task {
    final Function0 action;

    public DelayedAction(String name, boolean flag, Function0 action) {
        super(name, flag);
        this.action = action;
    }

    @Override // okhttp3.internal.concurrent.Task
    public long runOnce() {
        // An exception from the action propagates, so -1 is not returned.
        this.action.invoke();
        return -1L;
    }
}
