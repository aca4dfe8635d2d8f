// Stands in for io.realm.RealmResults of Realm (io.realm:realm-android-library), which loads an Android-only native
// library and so cannot run on the JVM here. Live like the real one: reading it after a write reruns its query, and
// after each commit its change listeners are called on their thread's Looper when what it holds has changed.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final Realm.Store store;
    private boolean loaded;
    private List<E> rows = Collections.emptyList();
    private long readAt = -1;

    private final List<Object> listeners = new ArrayList<>();
    private Handler handler;
    private boolean pending;
    /** What the listeners were last told about (null: not yet told), and the store's change count then. */
    private List<E> delivered;
    private long deliveredAt;

    RealmResults(RealmQuery<E> query, boolean loaded) {
        this.query = query;
        this.store = query.getRealm().store;
        this.loaded = loaded;
    }

    private List<E> rows() {
        if (loaded && readAt != store.changeCount()) {
            readAt = store.changeCount();
            rows = query.evaluate();
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public E first() {
        List<E> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(0);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean deleteAllFromRealm() {
        List<E> current = new ArrayList<>(rows());
        if (current.isEmpty()) {
            return false;
        }
        for (E object : current) {
            store.delete((RealmModel) object);
        }
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    private void addListener(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        if (handler == null) {
            handler = new Handler(Looper.myLooper());
        }
        if (listeners.isEmpty() && loaded) {
            delivered = new ArrayList<>(rows());
            deliveredAt = store.changeCount();
        }
        listeners.add(listener);
        store.observe(this);
    }

    boolean hasListeners() {
        return !listeners.isEmpty();
    }

    /** Async query: filled on this thread's Looper, then the listeners hear of it. */
    void loadLater() {
        handler = new Handler(Looper.myLooper());
        handler.post(() -> {
            loaded = true;
            pending = true;
            deliver();
        });
    }

    /** Called by the store after a commit. */
    void committed() {
        if (!pending && handler != null) {
            pending = true;
            handler.post(this::deliver);
        }
    }

    /** Tells the listeners when the objects held, their order or any of their fields changed since last told. */
    @SuppressWarnings("unchecked")
    void deliver() {
        if (!pending || !loaded) {
            return;
        }
        pending = false;
        List<E> now = new ArrayList<>(rows());
        boolean changed = delivered == null || delivered.size() != now.size();
        for (int i = 0; !changed && i < now.size(); i++) {
            changed = delivered.get(i) != now.get(i)
                    || (now.get(i) instanceof RealmObject && ((RealmObject) now.get(i)).changedAt > deliveredAt);
        }
        delivered = now;
        deliveredAt = store.changeCount();
        if (!changed) {
            return;
        }
        for (Object listener : new ArrayList<>(listeners)) {
            if (!listeners.contains(listener)) {
                continue;
            }
            if (listener instanceof RealmChangeListener) {
                ((RealmChangeListener<RealmResults<E>>) listener).onChange(this);
            } else {
                ((OrderedRealmCollectionChangeListener<RealmResults<E>>) listener).onChange(this,
                        new OrderedCollectionChangeSet() { });
            }
        }
    }
}
