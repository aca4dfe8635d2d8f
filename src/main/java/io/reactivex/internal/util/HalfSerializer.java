/*
 * Orders calls on a D7.b_2 target when values come from one thread but error or completion may
 * race in from others. wip works as a guard: onNext delivers only when it moves wip from 0 to 1,
 * and a terminal call increments wip. The side that finishes last emits the terminal signal
 * exactly once, using the error gathered in the shared AtomicThrowable.
 */
package io.reactivex.internal.util;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class HalfSerializer {

    public static void onNext(D7.b_2 s, Object value,
                              AtomicInteger wip, AtomicThrowable error) {
        // A nonzero wip means a terminal call has started, so the value is dropped.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            s.d(value);
            // Nonzero after the decrement means a terminal call arrived during s.d and skipped
            // delivery, so it is delivered here.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    s.onError(ex);
                } else {
                    s.a();
                }
            }
        }
    }

    public static void onError(D7.b_2 s, Throwable throwable,
                               AtomicInteger wip, AtomicThrowable error) {
        if (error.addThrowable(throwable)) {
            if (wip.getAndIncrement() == 0) {
                s.onError(error.terminate());
            }
        } else {
            // The holder was already terminated, so the error goes to y6.a_2.q instead of the
            // target.
            y6.a_2.q(throwable);
        }
    }

    public static void onComplete(D7.b_2 s,
                                  AtomicInteger wip, AtomicThrowable error) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                s.onError(ex);
            } else {
                s.a();
            }
        }
    }

}
