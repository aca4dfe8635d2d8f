/*
 * Declares, as methods only, what the map screen's view must do when its presenter calls it. That
 * covers marker and camera moves, the search bar and suggestions, car-park lists and details,
 * filters and zones, and permission and error states. It extends ViewCallbacks and holds no state
 * or call order of its own. Most calls carry no data, and those that do take domain or Maps types
 * directly.
 */
package com.evdatec.ui.map;

import com.google.maps.android.clustering.ClusterItem;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.evdatec.domain.model.carparkdata.CarPark;
import com.evdatec.domain.model.event.Event;
import com.evdatec.domain.model.reservation.ParkingTime;
import com.evdatec.ui.filter.FilterOption;

import java.util.List;

import app.mvp.ViewCallbacks;

/**
 * Contract the map screen's view implements for its presenter to call. Lists name their element
 * types, so the implementation receives what callers pass.
 */
public interface MapView extends ViewCallbacks {
    void clearMarkers();

    void showCarParkList();

    void showSearchBar();

    void hideSearchBar();

    void selectTab(int tab);

    /**
     * The element type is Event, not CarPark, as it is for showCarParkZones, while
     * showCarParkResults and showCarParkMarkers take CarPark lists.
     */
    void showCarParks(List<Event> carParkList);

    void showFilteredCarParks(List<CarPark> filteredCarParks);

    void setSearchText(CharSequence text);

    /**
     * Takes bounds, like zoomToBounds, whereas moveCamera and showMarkerAt take a single LatLng.
     */
    void moveCameraToBounds(LatLngBounds latLngBounds);

    void moveCamera(LatLng latLng);

    void showSuggestions(List<AutocompletePrediction> predictions);

    void showEmptyState();

    void showCarParkResults(List<CarPark> carParks);

    void hideBottomSheet();

    void showParkingTimes(List<CarPark> options);

    void showNoInternet();

    void hideRefreshing();

    void showDetailsLoading();

    void showCarParkDetails(CarPark carPark);

    void showProducts(List<FilterOption> products);

    void openSettings();

    void hideKeyboard();

    void showLocationPermissionDialog();

    void showZones(List<FilterOption> zones);

    void navigateToCarPark(CarPark carPark);

    void close();

    void showLocationError();

    void showLoading();

    void hideEmptyState();

    void showMarkerAt(LatLng latLng);

    void hideCarParkList();

    void showTimeSelector();

    void hideFilterScreen();

    void showCarParkMarkers(List<CarPark> carParkList);

    void dismissDialog();

    void showZoneFilters(List<CarPark> zones);

    void refreshMap();

    void showMyLocation();

    void showParkingTime(ParkingTime parkingTime);

    void setZoomLevel(int zoom);

    void hideMapError();

    /**
     * The error arrives as an int identifier, while showToast takes ready text.
     */
    void showErrorMessage(int errorId);

    void hideRouteLoading();

    void showToast(String message);

    void showRetry();

    void hideCarParkPicker();

    void showPage(int page);

    void hideSearchResults();

    void hideReservationConfirmation();

    void showFilterOptions(FilterOption option);

    void zoomToBounds(LatLngBounds bounds);

    void showCurrentLocation();

    void showCarParkZones(List<Event> carParkZones);

    void showCarParkName(String carParkName);

    /**
     * Receives the position and the ClusterItem together in one call, so both must be available
     * before it is invoked.
     */
    void showLocationDetails(LatLng latLng, ClusterItem clusterItem);

    void clearSearch();
}
