/*
 * Wraps the fused location provider and a GoogleApiClient. The constructor builds a request for
 * about one update per second and asks to start updates. Each delivered location is stored with
 * the time it arrived and passed to the attached listener. If no listener is attached, the first
 * location stops updates and disconnects the client. attach, refreshLocationUpdates and
 * onConnected all start updates again. lastLocation and lastUpdateTime are shared between the
 * provider callback and the getters, and isLastLocationWithin uses them to judge how fresh the fix
 * is.
 */
package com.evdatec.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import logging.AppLogger;
import com.google.android.gms.tasks.Task;

import java.util.List;

public class GpsLocationManager implements GoogleApiClient.ConnectionCallbacks {

    /**
     * Does nothing, so updates stay as they are until onConnected calls startLocationUpdates
     * again.
     */
    @Override
    public void onConnectionSuspended(int cause) {

    }

    /**
     * The app-facing listener, which is why the Play services callback field below must use its
     * fully qualified name.
     */
    public interface LocationCallback {
        void onLocationChanged(Location location);
    }

    private Context context;
    private FusedLocationProviderClient fusedLocationClient;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private LocationCallback listener;
    private com.google.android.gms.location.LocationCallback locationCallback;

    private Location lastLocation;
    /**
     * Starting at 0 means isLastLocationWithin returns false until the first fix: with a 60000 ms
     * window, 0 > now - 60000 does not hold.
     */
    private long lastUpdateTime = 0;

    private boolean tracking = false;

    public GpsLocationManager(Context context) {
        // Created first because the startLocationUpdates call at the end of the constructor passes
        // this callback to the provider; a batch of locations is handled one at a time, in list
        // order.
        this.locationCallback = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                List<Location> locationList = locationResult.getLocations();
                for (Location location : locationList) onLocationUpdate(location);
            }
        };

        this.context = context;
        // Registering this object means onConnected runs once connect succeeds, which retries the
        // update request.
        this.googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).addConnectionCallbacks(this).build();
        this.locationRequest = LocationRequest.create();
        this.locationRequest.setInterval(1000);
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

        startLocationUpdates();
    }

    private void onLocationUpdate(Location location) {
        AppLogger.log("Location update - %s", location.toString());

        lastLocation = location;
        lastUpdateTime = System.currentTimeMillis();

        // With no listener, for example straight after construction or after detach, the first fix
        // shuts updates down instead of leaving them running.
        if (listener != null) listener.onLocationChanged(location);
        else stopLocationUpdates();
    }

    /**
     * Called from the constructor, onConnected, attach and refreshLocationUpdates. The request is
     * only made when a location permission is held and googleApiClient.isConnected() is true. Otherwise a
     * later onConnected retries it.
     */
    private void startLocationUpdates() {
        googleApiClient.connect();
        if (hasLocationPermission() && googleApiClient.isConnected()) {
            // The null looper makes the provider deliver callbacks on the calling thread's looper.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    private void stopLocationUpdates() {
        if (fusedLocationClient != null) fusedLocationClient.removeLocationUpdates(locationCallback);
        if (googleApiClient != null && googleApiClient.isConnected()) googleApiClient.disconnect();
    }

    public boolean isTracking() {
        return tracking;
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public Task<Location> getLocationProvider() {
        // Returns null without permission, so callers must check before using the Task.
        return hasLocationPermission() ? fusedLocationClient.getLastLocation() : null;
    }

    public boolean hasLocationPermission() {
        // Either fine or coarse permission is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED;
    }

    public boolean isLastLocationWithin(long maxTimePassedMillis) {
        // The comparison is strict. With lastUpdateTime 10000 and now 15000, a 6000 window gives
        // 10000 > 9000, which is true, and a 4000 window gives 10000 > 11000, which is false.
        return lastUpdateTime > System.currentTimeMillis() - maxTimePassedMillis;
    }

    public void refreshLocationUpdates() {
        startLocationUpdates();
    }

    public void detach() {
        // The listener is cleared first, so a location arriving during shutdown takes the stop
        // branch and is not delivered to a departing listener.
        listener = null;
        stopLocationUpdates();
    }

    @Override
    public void onConnected(Bundle bundle) {
        startLocationUpdates();
    }

    /**
     * Only records the flag; it does not start or stop updates.
     */
    public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }

    public void attach(LocationCallback listener) {
        // The listener is set before starting, so the first result is delivered instead of
        // stopping updates.
        this.listener = listener;
        startLocationUpdates();
    }

}
