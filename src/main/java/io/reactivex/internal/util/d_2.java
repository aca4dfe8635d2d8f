/*
 * Lock-free arithmetic on an AtomicLong request counter in which Long.MAX_VALUE means unbounded. a
 * and b add to the counter with saturation through c, and b also leaves a counter at
 * Long.MIN_VALUE unchanged. produced subtracts amounts, keeps MAX_VALUE fixed and clamps below
 * zero.
 */
package io.reactivex.internal.util;

import java.util.concurrent.atomic.AtomicLong;

public abstract class d_2 {
    public static long a(AtomicLong atomicLong, long n) {
        long current;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(current, c(current, n)));
        // Returns the value from before the addition.
        return current;
    }

    public static long b(AtomicLong atomicLong, long n) {
        long current;
        do {
            current = atomicLong.get();
            // Long.MIN_VALUE is left in place and returned.
            if (current == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(current, c(current, n)));
        return current;
    }

    // adds, saturating at Long.MAX_VALUE on overflow
    public static long c(long first, long second) {
        long sum = first + second;
        // Assumes non-negative inputs: MAX_VALUE plus 1 wraps to MIN_VALUE, which is negative, so
        // MAX_VALUE is returned.
        if (sum < 0) {
            return Long.MAX_VALUE;
        }
        return sum;
    }

    public static long produced(AtomicLong atomicLong, long n) {
        long current;
        long update;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            update = current - n;
            // Example: current 3 and n 5 give -2, which is reported to y6.a_2.q, and the counter
            // is set to 0.
            if (update < 0) {
                y6.a_2.q(new IllegalStateException("More produced than requested: " + update));
                update = 0;
            }
        } while (!atomicLong.compareAndSet(current, update));
        // Unlike a and b, this returns the new value.
        return update;
    }
}
