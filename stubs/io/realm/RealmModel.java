// Stands in for io.realm.RealmModel of Realm (io.realm:realm-android-library), which loads an Android-only native
// library and so cannot run on the JVM here: the marker of classes that a Realm stores.
package io.realm;

public interface RealmModel {
}
