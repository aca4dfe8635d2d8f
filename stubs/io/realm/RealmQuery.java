// Stands in for io.realm.RealmQuery of Realm (io.realm:realm-android-library), which loads an Android-only native
// library and so cannot run on the JVM here. Conditions and sort are kept and run over the store's objects of the
// class, by field name, each time the results are read.
package io.realm;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    Realm getRealm() {
        return realm;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = Realm.Store.field(clazz, fieldName);
        conditions.add(object -> Objects.equals(Realm.Store.read(field, object), value));
        return this;
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        Field field = Realm.Store.field(clazz, fieldName);
        conditions.add(object -> {
            Object stored = Realm.Store.read(field, object);
            return stored instanceof Number && ((Number) stored).longValue() > value;
        });
        return this;
    }

    /** Ascending puts nulls first, as Realm does; descending is the exact reverse. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = Realm.Store.field(clazz, fieldName);
        Comparator<Object> ascending = Comparator.comparing(object -> (Comparable) Realm.Store.read(field, object),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, true);
    }

    /**
     * The results come back unloaded and are filled on the calling thread's Looper, which then tells their change
     * listeners; as in Realm, a thread without a Looper can't run an async query.
     */
    public RealmResults<E> findAllAsync() {
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("Async query cannot be created on current thread."
                    + " Realm cannot be automatically updated on a thread without a looper.");
        }
        RealmResults<E> results = new RealmResults<>(this, false);
        results.loadLater();
        return results;
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    List<E> evaluate() {
        realm.checkIfValid();
        List<E> found = new ArrayList<>();
        for (Object object : realm.store.objects(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(object))) {
                found.add(clazz.cast(object));
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return found;
    }
}
