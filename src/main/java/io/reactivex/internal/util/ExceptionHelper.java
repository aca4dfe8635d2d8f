/*
 * Accumulates errors in a shared AtomicReference<Throwable>. addThrowable appends an error without
 * locking, wrapping the existing and new throwables together in an r6.a_2. terminate swaps in the
 * TERMINATED sentinel and returns what had built up, and later adds are then refused. wrapOrThrow
 * and c convert arbitrary throwables into types a caller can throw or return.
 */
package io.reactivex.internal.util;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ExceptionHelper {

    /**
     * Sentinel compared by identity; once a field holds it, addThrowable returns false.
     */
    public static final Throwable TERMINATED = new a_2();

    /**
     * Errors are thrown here, RuntimeExceptions are returned as-is, and any other throwable is
     * wrapped, so a caller can write throw wrapOrThrow(t).
     */
    public static RuntimeException wrapOrThrow(final Throwable t) {
        if (t instanceof Error) throw ((Error)t);
        if (t instanceof RuntimeException) {
            return ((RuntimeException)t);
        }
        return new RuntimeException(t);
    }

    public static boolean addThrowable(AtomicReference<Throwable> field, Throwable exception) {
        // Compare-and-set retry: if another thread changed the field between get and
        // compareAndSet, re-read it and rebuild next.
        while (true) {
            Throwable current = field.get();
            if (current == TERMINATED) {
                return false;
            }
            Throwable next;
            if (current == null) {
                next = exception;
            } else {
                next = new r6.a_2(current, exception);
            }

            if (field.compareAndSet(current, next)) {
                return true;
            }
        }
    }

    public static Throwable terminate(AtomicReference<Throwable> field) {
        Throwable current = field.get();
        if (current != TERMINATED) {
            // getAndSet keeps any error added after the get, and the check before it skips the
            // write once the field is terminated; a repeat call returns TERMINATED itself.
            current = field.getAndSet(TERMINATED);
        }
        return current;
    }

    /**
     * Exception subtypes are returned cast; any other throwable, such as an Error, is rethrown.
     */
    public static Exception c(final Throwable error) throws Throwable {
        if (error instanceof Exception) {
            return (Exception)error;
        }
        throw error;
    }

    static final class a_2 extends Throwable {

        a_2() {
            super("No further exceptions");
        }

        /**
         * Returning this skips stack capture, so the shared sentinel carries no trace.
         */
        @Override
        public Throwable fillInStackTrace() {
            return this;
        }

        private static final long serialVersionUID = -4649703670690200604L;
    }
}
