// Stand-in for com.google.android.gms.instantapps.PackageManagerCompat (play-services-instantapps, not
// served here): reports "not an instant app".
package com.google.android.gms.instantapps;

public class PackageManagerCompat {

    PackageManagerCompat() {}

    public boolean isInstantApp() {
        return false;
    }
}
