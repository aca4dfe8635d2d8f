// Stands in for io.realm.Realm of Realm (io.realm:realm-android-library), which loads an Android-only native
// library and so cannot run on the JVM here. Each configuration's objects are kept in memory, in a store shared by
// that configuration's Realm instances (one per thread, counted like the real ones). Writes need a write
// transaction, one at a time; objects with a @PrimaryKey field are updated in place when a stored one has the same
// key. Stored objects are copies, as the real Realm's managed objects are.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class Realm implements Closeable {

    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> stores = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> threadInstances = ThreadLocal.withInitial(HashMap::new);

    private final RealmConfiguration configuration;
    final Store store;
    private int referenceCount;

    public interface Transaction {

        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    /**
     * As in Realm, this also sets a default configuration. Unlike Realm, a new Application (each Robolectric test
     * makes one) starts afresh, so that its files directory, and with it a new store, is used.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext != context.getApplicationContext()) {
            applicationContext = context.getApplicationContext();
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        String path = configuration.getPath();
        Realm realm = threadInstances.get().get(path);
        if (realm == null) {
            Store store;
            synchronized (stores) {
                store = stores.computeIfAbsent(path, key -> new Store());
            }
            realm = new Realm(configuration, store);
            threadInstances.get().put(path, realm);
        }
        realm.referenceCount++;
        return realm;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkIfValid();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
        }
        store.begin();
    }

    public void commitTransaction() {
        checkIfValid();
        store.checkInTransaction();
        store.commit();
    }

    /**
     * Package-private in this stub, while Realm's cancelTransaction is public, so code outside
     * io.realm can't call it; here it runs only when a transaction given to executeTransaction
     * throws.
     */
    void cancelTransaction() {
        store.checkInTransaction();
        store.cancel();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (store.writeLock.isHeldByCurrentThread()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public void insertOrUpdate(RealmModel object) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.checkInTransaction();
        store.copyOrUpdate(object, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkIfValid();
        store.checkInTransaction();
        Map<Object, Object> copied = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            if (object == null) {
                throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            }
            store.copyOrUpdate(object, copied);
        }
    }

    public void deleteAll() {
        checkIfValid();
        store.checkInTransaction();
        store.deleteAll();
    }

    /** Tells this thread's change listeners now of what was committed, rather than on the Looper's next turn. */
    public void refresh() {
        checkIfValid();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot refresh a Realm instance inside a transaction.");
        }
        store.deliverHere();
    }

    /** Each getDefaultInstance() is matched by a close(); the last one closes this thread's instance. */
    @Override
    public void close() {
        if (referenceCount <= 0) {
            return;
        }
        referenceCount--;
        if (referenceCount == 0) {
            threadInstances.get().remove(configuration.getPath());
            if (store.writeLock.isHeldByCurrentThread()) {
                store.cancel();
            }
        }
    }

    /**
     * Checks only that this instance is still open; Realm also throws IllegalStateException when
     * an instance is used or closed from a thread other than the one that opened it, which this
     * stub never checks.
     */
    void checkIfValid() {
        if (referenceCount <= 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** One configuration's objects, by class, in the order they were stored. */
    static final class Store {

        final ReentrantLock writeLock = new ReentrantLock();
        private final Map<Class<?>, List<Object>> tables = new HashMap<>();
        private Map<Class<?>, List<Object>> beforeTransaction;
        private long changeCount;
        private final List<WeakReference<RealmResults<?>>> observed = new ArrayList<>();

        synchronized long changeCount() {
            return changeCount;
        }

        synchronized List<Object> objects(Class<?> clazz) {
            return new ArrayList<>(tables.getOrDefault(clazz, Collections.emptyList()));
        }

        void checkInTransaction() {
            if (!writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        void begin() {
            writeLock.lock();
            synchronized (this) {
                beforeTransaction = new HashMap<>();
                tables.forEach((clazz, objects) -> beforeTransaction.put(clazz, new ArrayList<>(objects)));
            }
        }

        void commit() {
            synchronized (this) {
                beforeTransaction = null;
            }
            writeLock.unlock();
            for (RealmResults<?> results : observedResults()) {
                results.committed();
            }
        }

        /** Puts back which objects were stored; field values written in the transaction stay. */
        void cancel() {
            synchronized (this) {
                tables.values().forEach(objects -> objects.forEach(object -> manage(object, null)));
                tables.clear();
                tables.putAll(beforeTransaction);
                tables.values().forEach(objects -> objects.forEach(object -> manage(object, this)));
                beforeTransaction = null;
                changeCount++;
            }
            writeLock.unlock();
        }

        synchronized void observe(RealmResults<?> results) {
            for (WeakReference<RealmResults<?>> reference : observed) {
                if (reference.get() == results) {
                    return;
                }
            }
            observed.add(new WeakReference<>(results));
        }

        /** The results that still have listeners; the rest are dropped. */
        private synchronized List<RealmResults<?>> observedResults() {
            List<RealmResults<?>> alive = new ArrayList<>();
            observed.removeIf(reference -> reference.get() == null || !reference.get().hasListeners());
            observed.forEach(reference -> alive.add(reference.get()));
            return alive;
        }

        void deliverHere() {
            for (RealmResults<?> results : observedResults()) {
                results.deliver();
            }
        }

        /**
         * Stores a copy of object (and of the objects and lists it holds), or, when a stored object of its class has
         * the same primary key, writes the values into that one. An object already in this store stays as it is.
         */
        synchronized Object copyOrUpdate(Object object, Map<Object, Object> copied) {
            if (object instanceof RealmObject && ((RealmObject) object).store == this) {
                return object;
            }
            if (copied.containsKey(object)) {
                return copied.get(object);
            }
            Class<?> clazz = object.getClass();
            List<Object> table = tables.computeIfAbsent(clazz, key -> new ArrayList<>());
            Object target = null;
            for (Field field : fields(clazz)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    Object key = read(field, object);
                    for (Object stored : table) {
                        if (Objects.equals(read(field, stored), key)) {
                            target = stored;
                        }
                    }
                }
            }
            boolean inserted = target == null;
            if (inserted) {
                try {
                    target = clazz.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Could not create an object of " + clazz.getName(), e);
                }
            }
            copied.put(object, target);
            for (Field field : fields(clazz)) {
                write(field, target, copyValue(read(field, object), copied));
            }
            if (inserted) {
                table.add(target);
                manage(target, this);
            }
            changeCount++;
            if (target instanceof RealmObject) {
                ((RealmObject) target).changedAt = changeCount;
            }
            return target;
        }

        private Object copyValue(Object value, Map<Object, Object> copied) {
            if (value instanceof RealmModel) {
                return copyOrUpdate(value, copied);
            }
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmModel ? copyOrUpdate(element, copied) : element);
                }
                return list;
            }
            return value;
        }

        synchronized void delete(RealmModel object) {
            checkInTransaction();
            List<Object> table = tables.getOrDefault(object.getClass(), Collections.emptyList());
            table.removeIf(stored -> stored == object);
            manage(object, null);
            changeCount++;
        }

        synchronized void deleteAll() {
            tables.values().forEach(objects -> objects.forEach(object -> manage(object, null)));
            tables.clear();
            changeCount++;
        }

        private static void manage(Object object, Store store) {
            if (object instanceof RealmObject) {
                ((RealmObject) object).store = store;
            }
        }

        /** The fields Realm keeps: every field below RealmObject that is neither static nor transient. */
        static List<Field> fields(Class<?> clazz) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        }

        static Field field(Class<?> clazz, String fieldName) {
            for (Field field : fields(clazz)) {
                if (field.getName().equals(fieldName)) {
                    return field;
                }
            }
            throw new IllegalArgumentException(String.format("Invalid query: field '%s' not found in class '%s'.",
                    fieldName, clazz.getSimpleName()));
        }

        static Object read(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void write(Field field, Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
