/*
 * Stores the last q6.b_2 received, through a or the casting b, in public field c.
 */
package io.reactivex.internal.util;

public final class e_2 implements t6.d_2 {

    public q6.b_2 c;

    public void a(q6.b_2 value) {
        this.c = value;
    }

    @Override
    public void b(Object value) {
        this.a((q6.b_2) value);
    }

}
