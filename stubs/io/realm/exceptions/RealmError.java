// Stands in for io.realm.exceptions.RealmError of Realm (io.realm:realm-android-library), which loads an
// Android-only native library and so cannot run on the JVM here.
package io.realm.exceptions;

public class RealmError extends Error {

    public RealmError(String detailMessage) {
        super(detailMessage);
    }
}
