// Stands in for io.realm.OrderedRealmCollectionChangeListener of Realm (io.realm:realm-android-library), which loads
// an Android-only native library and so cannot run on the JVM here.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {

    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
