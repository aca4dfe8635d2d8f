// Stand-in for com.google.android.gms.location.LocationCallback (Google Play services location, not served
// here).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
