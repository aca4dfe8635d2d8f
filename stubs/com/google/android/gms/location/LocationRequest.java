// Stand-in for com.google.android.gms.location.LocationRequest (Google Play services location, not served
// here): keeps the requested interval; the stand-in client delivers each location as it is set.
package com.google.android.gms.location;

public final class LocationRequest {
    private long intervalMillis = 3600000L;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        this.intervalMillis = millis;
        return this;
    }

    public long getInterval() {
        return intervalMillis;
    }
}
