// Stands in for io.realm.internal.RealmObjectProxy of Realm (io.realm:realm-android-library), which loads an
// Android-only native library and so cannot run on the JVM here. The real annotation processor generates proxy
// subclasses that implement it; the stand-in makes none, so the models' instanceof checks stay false.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
