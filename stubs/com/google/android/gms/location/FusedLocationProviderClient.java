// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Google Play services location,
// not served here).
//
// How the location is set: the device location is whatever was last given to setMockLocation(Location) (a
// real member of this client), e.g. from a test:
//     LocationServices.getFusedLocationProviderClient(context).setMockLocation(location);
// It is shared by every client made from the same application (a new application, as in each Robolectric
// test, starts with none). Until one is set, getLastLocation() completes with null and requested updates
// deliver nothing. Each location set is delivered, as a LocationResult, to every callback registered with
// requestLocationUpdates (on the Looper given there, else the main looper), and a newly registered callback
// receives the current location if there is one.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class FusedLocationProviderClient {

    private static final Map<Context, Device> devices = new WeakHashMap<>();
    private final Device device;

    FusedLocationProviderClient(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (devices) {
            Device known = devices.get(application);
            if (known == null) devices.put(application, known = new Device());
            device = known;
        }
    }

    public Task<Location> getLastLocation() {
        synchronized (device) {
            return Tasks.forResult(device.location == null ? null : new Location(device.location));
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        synchronized (device) {
            device.callbacks.put(callback, handler);
            if (device.location != null) device.deliver(callback, handler);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (device) {
            device.callbacks.remove(callback);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setMockLocation(Location mockLocation) {
        synchronized (device) {
            device.location = new Location(mockLocation);
            for (Map.Entry<LocationCallback, Handler> entry : device.callbacks.entrySet()) {
                device.deliver(entry.getKey(), entry.getValue());
            }
        }
        return Tasks.forResult(null);
    }

    /** The location state of one application. */
    private static final class Device {
        final Map<LocationCallback, Handler> callbacks = new LinkedHashMap<>();
        Location location;

        void deliver(LocationCallback callback, Handler handler) {
            LocationResult result = LocationResult.create(Collections.singletonList(new Location(location)));
            handler.post(() -> {
                synchronized (this) {
                    if (!callbacks.containsKey(callback)) return;
                }
                callback.onLocationResult(result);
            });
        }
    }
}
