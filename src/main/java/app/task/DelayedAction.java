package app.task;

import kotlin.jvm.functions.Function0;

public final class DelayedAction extends BaseTask {
    final Function0 action;

    public DelayedAction(String name, boolean flag, Function0 action) {
        super(name, flag);
        this.action = action;
    }

    /**
     * Every call runs the action again before returning -1.
     */
    @Override // app.task.BaseTask
    public long getRetryDelay() {
        this.action.invoke();
        return -1L;
    }
}
