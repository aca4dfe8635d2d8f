// Stands in for io.realm.RealmObject of Realm (io.realm:realm-android-library), which loads an Android-only native
// library and so cannot run on the JVM here. An object is managed while it sits in a store of the stand-in's Realm.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store holding this object, or null while it is unmanaged. Transient: neither stored nor serialized. */
    transient Realm.Store store;
    /** The store's change count at this object's last write, for change listeners. */
    transient long changedAt;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }
}
