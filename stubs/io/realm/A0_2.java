// Stands in for the accessor interface that Realm's annotation processor (io.realm:realm-android-library, which
// loads an Android-only native library and so cannot run on the JVM here) generates for app.storage2.WaitingListEntry;
// written from the accessors that model implements.
package io.realm;

public interface A0_2 {

    String P();

    String y();

    String q();

    String c();

    String d();

    String n();

    String m();

    String X();

    int Q();

    String o();

    String k();

    String l();

    String b0();
}
