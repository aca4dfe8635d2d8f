/*
 * Declares the map screen's presenter as abstract methods only. User events come in through them:
 * search text and predictions, camera idle and moves, marker and car-park taps, filters and zones,
 * location and permission. The generic Presenter base is bound to PlacesSearchView as its view
 * type, not to MapView. No state and no call order are defined here, so subclasses supply all the
 * behaviour.
 */
package com.evdatec.ui.map;

import android.location.Location;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.evdatec.domain.model.carparkdata.CarPark;
import com.evdatec.domain.model.event.Event;
import com.evdatec.domain.model.reservation.ParkingTime;
import com.evdatec.ui.filter.FilterOption;

import java.util.List;

import app.mvp.Presenter;
import section.SectionType;

public abstract class MapModel extends Presenter<PlacesSearchView> {
    public abstract void onPredictionSelected(AutocompletePrediction place);

    public abstract void onMyLocationClicked();

    public abstract void onSearchCleared();

    /**
     * Gets the visible bounds once the camera stops, the same type that searchArea takes together
     * with the search text.
     */
    public abstract void onCameraIdle(LatLngBounds latLngBounds);

    public abstract String getSearchQuery();

    /**
     * The car-park list and the chosen ParkingTime arrive together in one call.
     */
    public abstract void onTimeSelected(List<CarPark> carParks, ParkingTime parkingTime);

    public abstract void onLocationReceived(Location location);

    public abstract void onFilterClicked();

    /**
     * Getter matching onZonesSelected; both use FilterOption lists.
     */
    public abstract List<FilterOption> getSelectedZones();

    /**
     * Searches by a search text plus the visible bounds. bookParking receives the same kind of
     * text, together with the full ParkingTime.
     */
    public abstract void searchArea(String searchString, LatLngBounds latLngBounds);

    public abstract void onNavigateClicked(CarPark carPark);

    public abstract void onEventSelected(Event event);

    public abstract void loadCarParks();

    public abstract void onMapMoved();

    public abstract void onCarParkInfoClicked(CarPark carPark);

    public abstract void onCarParkClicked(CarPark carPark);

    public abstract void onZonesSelected(List<FilterOption> filters);

    public abstract void onRetry();

    public abstract void applyFilter(FilterOption filterOption);

    public abstract void onLocationPermissionGranted();

    public abstract void onCarParkFavorited(CarPark carPark);

    public abstract void bookParking(String searchString, ParkingTime parkingTime);

    public abstract void onLocationRequested();

    public abstract void handleMapReady();

    public abstract void refreshCarParks();

    public abstract void onDetailsDismissed();

    /**
     * Permission state is read synchronously here, while grants and denials arrive separately
     * through onLocationPermissionGranted and onLocationRequested.
     */
    public abstract boolean hasLocationPermission();

    /**
     * A synchronous readiness query, kept apart from the handleMapReady event.
     */
    public abstract boolean isMapReady();

    public abstract void onSearchQueryChanged(String text);

    /**
     * Takes a SectionType from the section package rather than a CarPark, unlike the other
     * car-park callbacks.
     */
    public abstract void onMarkerClicked(SectionType result);
}
