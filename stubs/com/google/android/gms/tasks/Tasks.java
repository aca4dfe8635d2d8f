// Stand-in for com.google.android.gms.tasks.Tasks (play-services-tasks, not served here): completed tasks,
// as the other stand-ins hand them out.
package com.google.android.gms.tasks;

import java.util.concurrent.CancellationException;

public final class Tasks {

    private Tasks() {}

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new CompletedTask<>(result, false);
    }

    public static <TResult> Task<TResult> forCanceled() {
        return new CompletedTask<>(null, true);
    }

    private static final class CompletedTask<TResult> extends Task<TResult> {
        private final TResult result;
        private final boolean canceled;

        CompletedTask(TResult result, boolean canceled) {
            this.result = result;
            this.canceled = canceled;
        }

        @Override
        public boolean isSuccessful() {
            return !canceled;
        }

        @Override
        public TResult getResult() {
            if (canceled) throw new CancellationException("Task is already canceled.");
            return result;
        }

        @Override
        public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
            return getResult();
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            listener.onComplete(this);
            return this;
        }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            if (isSuccessful()) listener.onSuccess(result);
            return this;
        }
    }
}
