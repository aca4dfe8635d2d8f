/*
 * Encodes stream signals as plain Objects: a value stands for itself, completion is the COMPLETE
 * constant, and an error is wrapped in ErrorNotification. accept decodes such an object and calls
 * the matching method of a q_2 observer. It returns true for completion and error, false for a
 * value.
 */
package io.reactivex.internal.util;

import java.io.Serializable;

import n6.q_2;

public enum NotificationLite {
    COMPLETE;

    public static <T> Object next(final T value) {
        return value;
    }

    public static Object complete() {
        return COMPLETE;
    }

    public static boolean isComplete(final Object obj) {
        return obj == COMPLETE;
    }

    public static Object error(final Throwable e) {
        return new ErrorNotification(e);
    }

    /**
     * Unchecked cast with no test, so COMPLETE or an error wrapper would come back cast as well;
     * check the kind first.
     */
    public static <T> T getValue(final Object obj) {
        return (T)obj;
    }

    /**
     * Throws ClassCastException when obj is not an ErrorNotification.
     */
    public static Throwable getError(final Object obj) {
        return ((ErrorNotification)obj).e;
    }

    public static boolean accept(final Object obj, final q_2 observer) {
        if (obj == COMPLETE) {
            observer.a();
            return true;
        } else if (obj instanceof ErrorNotification) {
            observer.onError(((ErrorNotification)obj).e);
            return true;
        }
        // Any other object, null included, is delivered as a value.
        observer.d(obj);
        return false;
    }

    @Override
    public String toString() {
        return "NotificationLite.Complete";
    }

    static final class ErrorNotification implements Serializable {

        final Throwable e;

        ErrorNotification(final Throwable e) {
            this.e = e;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj instanceof ErrorNotification) {
                final ErrorNotification cast = (ErrorNotification)obj;
                // Two wrappers are equal when v6.b_2.c holds for their throwables.
                return v6.b_2.c(this.e, cast.e);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.e.hashCode();
        }

        @Override
        public String toString() {
            return "NotificationLite.Error[" + this.e + "]";
        }

        private static final long serialVersionUID = -8759979445933046293L;
    }

}
