// Stands in for the accessor interface that Realm's annotation processor (io.realm:realm-android-library, which
// loads an Android-only native library and so cannot run on the JVM here) generates for app.storage2.CarParkRecord;
// written from the accessors that model implements.
package io.realm;

public interface o0_2 {

    String f();

    String h();
}
