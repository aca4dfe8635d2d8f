// Stands in for the accessor interface that Realm's annotation processor (io.realm:realm-android-library, which
// loads an Android-only native library and so cannot run on the JVM here) generates for app.storage2.ReservationVehicle;
// written from the accessors that model implements.
package io.realm;

public interface w0_2 {

    Long O();

    String g();

    String i();

    String e();

    String b();

    String a();

    String p();

    String j();
}
