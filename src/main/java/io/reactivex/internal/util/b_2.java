/*
 * Singleton factory that returns a new empty ArrayList on each call, used either as a Callable or
 * as a t6.e_2 that ignores its argument.
 */
package io.reactivex.internal.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public enum b_2 implements Callable, t6.e_2 {
    INSTANCE;

    public static Callable asCallable() {
        return INSTANCE;
    }

    @Override
    public List apply(Object obj) {
        return new ArrayList();
    }

    @Override
    public List call() {
        return new ArrayList();
    }
}
