// Stands in for the accessor interface that Realm's annotation processor (io.realm:realm-android-library, which
// loads an Android-only native library and so cannot run on the JVM here) generates for app.storage2.ReservationVehicleList;
// written from the accessors that model implements.
package io.realm;

import app.storage2.WaitingListEntry;

public interface y0_2 {

    RealmList<WaitingListEntry> E();

    int T();
}
