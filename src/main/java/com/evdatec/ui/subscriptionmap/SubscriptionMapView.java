/*
 * Callbacks for a subscription map screen: loading, empty, error and retry states, car park
 * markers shown directly or added to a cluster, camera bounds, limits, zoom and moves, the user's
 * position and permission outcomes, search text and results, zone overlays, filter and refresh
 * buttons, and details for a selected car park.
 */
package com.evdatec.ui.subscriptionmap;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.evdatec.domain.model.reservation.ParkingTime;
import com.evdatec.model.subscription.SubscriptionCarPark;

import java.util.List;

import com.google.maps.android.clustering.ClusterItem;
import app.mvp.ViewCallbacks;

public interface SubscriptionMapView extends ViewCallbacks {
    void showLoading();

    void hideLoading();

    void showNoResults();

    void showMarkerCount(int count);

    void checkLocationSettings();

    void showSelectedIndex(int itemIndex);

    void showCarParks(List<SubscriptionCarPark> carParks);

    void showMapError();

    void showCurrentLocation();

    void showSearchText(CharSequence query);

    void setCameraBounds(LatLngBounds bounds);

    void showSelectedCarPark(SubscriptionCarPark carPark);

    void moveToLocation(LatLng location);

    void addCarParksToCluster(List<SubscriptionCarPark> carParks);

    /**
     * Results arrive as a list of plain objects, so this signature does not fix the element type.
     */
    void showSearchResults(List<Object> googleSearchResults);

    void showSearchResult();

    void showFilterButton();

    void hideFilterButton();

    void showRefreshButton();

    void showMapSearch();

    void hideMapSearch();

    void hideSearchProgress();

    void close();

    void showRetryButton();

    void showUserMarker(LatLng location);

    void showEmptyMessage();

    void showPermissionDenied();

    void showZones(List<SubscriptionCarPark> zones);

    void hideZones();

    void showParkingTime(ParkingTime parkingTime, SubscriptionCarPark carPark);

    void showErrorRes(int res);

    void setZoomLevel(int level);

    void showErrorMessage(String message);

    void hideCarParkDetails();

    void hideRetryButton();

    void showCarParkDetail(SubscriptionCarPark carPark);

    void setCameraLimit(LatLngBounds bounds);

    void showNoLocation();

    /**
     * Takes a map position together with a clustering library item, so it can be called with items
     * from the marker cluster.
     */
    void showLocationDetails(LatLng position, ClusterItem item);
}
