// Stands in for io.realm.RealmList of Realm (io.realm:realm-android-library), which loads an Android-only native
// library and so cannot run on the JVM here. A plain list; when its owner is stored, the stand-in's Realm stores a
// new list of the stored elements, as the real one does.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {

    private final List<E> items = new ArrayList<>();

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, object);
    }

    @Override
    public void add(int location, E object) {
        items.add(location, object);
    }

    @Override
    public E remove(int location) {
        return items.remove(location);
    }

    public E first() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("RealmList is empty");
        return items.get(0);
    }
}
