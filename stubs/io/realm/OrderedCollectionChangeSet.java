// Stands in for io.realm.OrderedCollectionChangeSet of Realm (io.realm:realm-android-library), which loads an
// Android-only native library and so cannot run on the JVM here. The app reads nothing from it.
package io.realm;

public interface OrderedCollectionChangeSet {
}
