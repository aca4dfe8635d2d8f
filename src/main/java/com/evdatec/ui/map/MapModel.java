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

/**
 * Abstract presenter for the map screen. Every event hook is abstract, so a concrete subclass must
 * handle each one, even if only with an empty body.
 */
public abstract class MapModel extends Presenter {
    public abstract void onPlacePredictionSelected(AutocompletePrediction place);

    public abstract void onMyLocationClicked();

    public abstract void onSearchCleared();

    public abstract void onMapBoundsChanged(LatLngBounds latLngBounds);

    public abstract String getSearchQuery();

    public abstract void loadCarParksForZones(List zones, ParkingTime parkingTime);

    public abstract void onLocationUpdated(Location location);

    public abstract void onFilterClicked();

    public abstract List getCarParks();

    /**
     * Searches by a parking-time id plus the visible bounds. onParkingTimeSelected receives the
     * same kind of id, together with the full ParkingTime.
     */
    public abstract void searchCarParks(String selectedParkingTimeId, LatLngBounds latLngBounds);

    public abstract void onCarParkSelected(CarPark carPark);

    public abstract void onEventSelected(Event event);

    public abstract void onListButtonClicked();

    public abstract void onMapButtonClicked();

    public abstract void onCarParkDetailsRequested(CarPark carPark);

    public abstract void onBookClicked(CarPark carPark);

    public abstract void onZonesLoaded(List zones);

    public abstract void onRetryClicked();

    public abstract void onFilterOptionSelected(FilterOption filterOption);

    public abstract void onPermissionGranted();

    public abstract void onCarParkMarkerClicked(CarPark carPark);

    public abstract void onParkingTimeSelected(String selectedParkingTimeId, ParkingTime parkingTime);

    public abstract void onPermissionDenied();

    public abstract void onSettingsClicked();

    public abstract void refresh();

    public abstract void onCloseClicked();

    /**
     * Permission state is read synchronously here, while grants and denials arrive separately
     * through onPermissionGranted and onPermissionDenied.
     */
    public abstract boolean isLocationPermissionGranted();

    public abstract boolean isListVisible();

    public abstract void onSearchTextChanged(String text);

    public abstract void onSectionSelected(SectionType result);
}
