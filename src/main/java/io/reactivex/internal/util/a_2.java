/*
 * Append-only list stored in linked fixed-size arrays: each array holds capacity elements plus one
 * extra slot that points to the next array. add fills the tail array and starts a new one when it
 * is full. forEachWhile walks from head and stops at the first null slot or when the matcher
 * returns true.
 */
package io.reactivex.internal.util;

public class a_2 {
    final int capacity;
    final Object[] head;
    /**
     * Write offset within the tail array, ranging from 0 to capacity.
     */
    int d;
    Object[] tail;

    public interface a_3 extends t6.g_2 {
        @Override
        boolean test(Object obj);
    }

    public a_2(int capacity) {
        // Example: capacity 4 gives arrays of 5, with elements in slots 0 to 3 and the link in
        // slot 4.
        Object[] array = new Object[capacity + 1];
        this.head = array;
        this.tail = array;
        this.capacity = capacity;
    }

    public void add(Object obj) {
        int capacity = this.capacity;
        int offset = this.d;
        if (offset == capacity) {
            // the extra last slot of each array links to the next array
            Object[] next = new Object[capacity + 1];
            this.tail[capacity] = next;
            this.tail = next;
            offset = 0;
        }
        this.tail[offset] = obj;
        this.d = offset + 1;
    }

    public void forEachWhile(a_3 matcher) {
        Object[] array = this.head;
        int capacity = this.capacity;
        while (array != null) {
            for (int i = 0; i < capacity; i++) {
                Object obj = array[i];
                if (obj != null) {
                    if (matcher.test(obj)) {
                        return;
                    }
                } else {
                    // A null slot marks the end of the filled part, so a null element would also
                    // end the walk there.
                    break;
                }
            }
            // Slot capacity holds the next array, or null in the last one, which ends the loop.
            array = (Object[]) array[capacity];
        }
    }
}
