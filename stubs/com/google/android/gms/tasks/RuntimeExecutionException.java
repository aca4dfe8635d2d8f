// Stand-in for com.google.android.gms.tasks.RuntimeExecutionException (Google Play services tasks, not
// served here): what Task.getResult() throws for a failed task.
package com.google.android.gms.tasks;

public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
