// Stand-in for com.google.android.gms.instantapps.InstantApps (play-services-instantapps, not served
// here): this app is never run as an instant app.
package com.google.android.gms.instantapps;

import android.content.Context;

public final class InstantApps {

    private InstantApps() {}

    public static PackageManagerCompat getPackageManagerCompat(Context context) {
        return new PackageManagerCompat();
    }
}
