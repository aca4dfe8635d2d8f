// Stands in for the accessor interface that Realm's annotation processor (io.realm:realm-android-library, which
// loads an Android-only native library and so cannot run on the JVM here) generates for app.storage2.ReservationRecord;
// written from the accessors that model implements.
package io.realm;

import app.storage2.ReservationVehicle;

public interface u0_2 {

    String K();

    String t();

    String s();

    String q();

    String c();

    String d();

    String n();

    String m();

    String A();

    String S();

    RealmList<ReservationVehicle> w();

    RealmList<ReservationVehicle> N();

    String z();

    String u();

    String r();

    boolean Y();

    boolean F();

    boolean D();

    boolean L();

    String x();

    long d0();

    long a0();

    String U();

    String o();

    String k();

    boolean c0();

    boolean I();

    boolean M();

    boolean v();

    boolean R();

    boolean C();

    boolean W();

    String l();

    String G();

    boolean Z();

    String J();
}
