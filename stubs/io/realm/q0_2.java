// Stands in for the accessor interface that Realm's annotation processor (io.realm:realm-android-library, which
// loads an Android-only native library and so cannot run on the JVM here) generates for app.storage2.TimedCarParkRecord;
// written from the accessors that model implements.
package io.realm;

public interface q0_2 {

    long B();

    String f();

    String h();
}
