/*
 * Growable list of Integer backed by a primitive int array, so values are stored unboxed. Elements
 * live in e[0..n), with e.length as capacity; the boxed List methods unwrap their arguments and
 * forward to primitive helpers (add to h and i, insert to e and m, get to s, set to v and w).
 * Every mutating path calls b() first, and a(capacity) copies the elements into a fresh instance
 * with the requested capacity.
 */
package com.google.protobuf;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

final class y_2 extends c_2 implements z_2.g_2, RandomAccess, c0_2 {
    /**
     * Shared empty instance returned by o(); d() is applied to it once when the class loads.
     */
    private static final y_2 o = new y_2(new int[0], 0);
    private int[] e;
    /**
     * Number of elements in use; always at most e.length.
     */
    private int n;

    static {
        o.d();
    }

    private y_2(int[] e, int n) {
        this.e = e;
        this.n = n;
    }

    private void m(int index, int value) {
        int size;
        b();
        // Insertion at index n is allowed and appends; any index outside 0..n throws.
        if (index < 0 || index > (size = this.n)) {
            throw new IndexOutOfBoundsException(t(index));
        }
        int[] array = this.e;
        // With spare capacity, elements from index onward shift right one slot in place.
        if (size < array.length) {
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            // A full array grows to size*3/2+1, for example 4 to 7 or 0 to 1, copying the two
            // halves around the gap at index.
            int[] grown = new int[((size * 3) / 2) + 1];
            System.arraycopy(array, 0, grown, 0, index);
            System.arraycopy(this.e, index, grown, index + 1, this.n - index);
            this.e = grown;
        }
        this.e[index] = value;
        this.n++;
        this.modCount++;
    }

    public static y_2 o() {
        return o;
    }

    private void p(int index) {
        if (index < 0 || index >= this.n) {
            throw new IndexOutOfBoundsException(t(index));
        }
    }

    private String t(int index) {
        int size = this.n;
        // Builds messages such as Index:5, Size:3 for the bounds exceptions.
        StringBuilder sb = new StringBuilder(35);
        sb.append("Index:");
        sb.append(index);
        sb.append(", Size:");
        sb.append(size);
        return sb.toString();
    }

    @Override
    public void add(int index, Object element) {
        e(index, (Integer) element);
    }

    @Override
    public boolean addAll(Collection collection) {
        b();
        z_2.a(collection);
        // Other collection types are handed to the superclass; only another y_2 takes the bulk
        // copy below.
        if (!(collection instanceof y_2)) {
            return super.addAll(collection);
        }
        y_2 other = (y_2) collection;
        int otherSize = other.n;
        if (otherSize == 0) {
            return false;
        }
        int size = this.n;
        // Written as a subtraction so the check itself cannot overflow; a combined size past
        // Integer.MAX_VALUE is reported as OutOfMemoryError.
        if (Integer.MAX_VALUE - size < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = size + otherSize;
        int[] array = this.e;
        if (newSize > array.length) {
            // Grows to exactly the combined size, without the extra headroom that m and i add.
            this.e = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(other.e, 0, this.e, this.n, other.n);
        this.n = newSize;
        this.modCount++;
        return true;
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    public void e(int index, Integer value) {
        m(index, value.intValue());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof y_2)) {
            return super.equals(obj);
        }
        y_2 other = (y_2) obj;
        // Equal only with the same length and the same ints in order; non-y_2 objects fall back to
        // the superclass comparison.
        if (this.n != other.n) {
            return false;
        }
        int[] otherArray = other.e;
        for (int i = 0; i < this.n; i++) {
            if (this.e[i] != otherArray[i]) {
                return false;
            }
        }
        return true;
    }

    public boolean h(Integer value) {
        i(value.intValue());
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int i = 0; i < this.n; i++) {
            // Same formula as List.hashCode, so [1, 2] gives (1*31+1)*31+2 = 994 and matches any
            // list with those elements.
            result = (result * 31) + this.e[i];
        }
        return result;
    }

    public void i(int value) {
        b();
        int size = this.n;
        int[] array = this.e;
        if (size == array.length) {
            int[] grown = new int[((size * 3) / 2) + 1];
            System.arraycopy(array, 0, grown, 0, size);
            this.e = grown;
        }
        int[] target = this.e;
        int position = this.n;
        this.n = position + 1;
        target[position] = value;
    }

    @Override
    public int indexOf(Object obj) {
        // Non-Integer arguments, including null, are never found.
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        int size = size();
        for (int i = 0; i < size; i++) {
            if (this.e[i] == intValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Integer get(int index) {
        return Integer.valueOf(s(index));
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        b();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        int[] array = this.e;
        // Elements from toIndex slide down to fromIndex; with n=5, removing 1..3 moves e[3], e[4]
        // to e[1], e[2] and leaves n=3.
        System.arraycopy(array, toIndex, array, fromIndex, this.n - toIndex);
        this.n -= toIndex - fromIndex;
        this.modCount++;
    }

    public int s(int index) {
        p(index);
        return this.e[index];
    }

    @Override
    public Object set(int index, Object element) {
        return v(index, (Integer) element);
    }

    @Override
    public int size() {
        return this.n;
    }

    @Override
    public Integer remove(int index) {
        b();
        p(index);
        int[] array = this.e;
        int removed = array[index];
        if (index < this.n - 1) {
            // The last element needs no shift; later ones move left by one.
            System.arraycopy(array, index + 1, array, index, (this.n - index) - 1);
        }
        this.n--;
        this.modCount++;
        return Integer.valueOf(removed);
    }

    public Integer v(int index, Integer value) {
        return Integer.valueOf(w(index, value.intValue()));
    }

    public int w(int index, int value) {
        b();
        p(index);
        int[] array = this.e;
        // Replaces in place and returns the old value, without changing size.
        int previous = array[index];
        array[index] = value;
        return previous;
    }

    @Override
    public z_2.g_2 a(int capacity) {
        // The capacity must hold every current element; a smaller one throws
        // IllegalArgumentException.
        if (capacity >= this.n) {
            return new y_2(Arrays.copyOf(this.e, capacity), this.n);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public boolean add(Object obj) {
        return h((Integer) obj);
    }
}
