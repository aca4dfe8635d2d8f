/*
 * Gives MapView an implementation with no fields and no effects, so a presenter can keep a
 * non-null view and call any of the interface's methods without checking first. Each override
 * returns at once. None reads its parameters, calls back into a presenter or touches a map or
 * Android object. Calls in any order, repeated or from any thread, therefore leave nothing
 * changed, and one instance can be shared by every caller.
 */
package app.di;

import com.evdatec.domain.model.carparkdata.CarPark;
import com.evdatec.domain.model.reservation.ParkingTime;
import com.evdatec.ui.filter.FilterOption;
import com.evdatec.ui.map.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.ClusterItem;
import java.util.List;

/**
 * The MapView Koin hands out when no map screen is showing: every call does nothing.
 */
public class DefaultMapView implements MapView {
    /**
     * Navigates nowhere, so a presenter that calls goBack while this view is bound stays in
     * whatever state it had set for itself.
     */
    @Override
    public void goBack() {
    }

    @Override
    public void clearMarkers() {
    }

    @Override
    public void showCarParkList() {
    }

    @Override
    public void showSearchBar() {
    }

    @Override
    public void hideSearchBar() {
    }

    @Override
    public void selectTab(int tab) {
    }

    /**
     * The raw List here and in the other list methods is never read, so an empty list, null or any
     * element type is accepted alike.
     */
    @Override
    public void showCarParks(List carParkList) {
    }

    @Override
    public void showFilteredCarParks(List filteredCarParks) {
    }

    @Override
    public void setSearchText(CharSequence text) {
    }

    /**
     * No camera target is kept, so a later refreshMap or showMyLocation has no earlier position to
     * return to.
     */
    @Override
    public void moveCameraToBounds(LatLngBounds latLngBounds) {
    }

    @Override
    public void moveCamera(LatLng latLng) {
    }

    @Override
    public void showSuggestions(List predictions) {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showCarParkResults(List carParks) {
    }

    @Override
    public void hideBottomSheet() {
    }

    @Override
    public void showParkingTimes(List options) {
    }

    @Override
    public void showNoInternet() {
    }

    @Override
    public void hideRefreshing() {
    }

    @Override
    public void showDetailsLoading() {
    }

    @Override
    public void showCarParkDetails(CarPark carPark) {
    }

    @Override
    public void showProducts(List products) {
    }

    @Override
    public void openSettings() {
    }

    @Override
    public void hideKeyboard() {
    }

    @Override
    public void showLocationPermissionDialog() {
    }

    @Override
    public void showZones(List zones) {
    }

    @Override
    public void navigateToCarPark(CarPark carPark) {
    }

    /**
     * Nothing was acquired, so nothing is released; calling close twice, or before any other call,
     * is the same as not calling it.
     */
    @Override
    public void close() {
    }

    @Override
    public void showLocationError() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideEmptyState() {
    }

    @Override
    public void showMarkerAt(LatLng latLng) {
    }

    @Override
    public void hideCarParkList() {
    }

    @Override
    public void showTimeSelector() {
    }

    @Override
    public void hideFilterScreen() {
    }

    @Override
    public void showCarParkMarkers(List carParkList) {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void showZoneFilters(List zones) {
    }

    @Override
    public void refreshMap() {
    }

    @Override
    public void showMyLocation() {
    }

    @Override
    public void showParkingTime(ParkingTime parkingTime) {
    }

    @Override
    public void setZoomLevel(int zoom) {
    }

    @Override
    public void hideMapError() {
    }

    /**
     * The errorId is never resolved, so any int, including 0, passes without a lookup failure.
     */
    @Override
    public void showErrorMessage(int errorId) {
    }

    @Override
    public void hideRouteLoading() {
    }

    /**
     * No toast is made, so no Context is needed, and a null or empty message is not an error.
     */
    @Override
    public void showToast(String message) {
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideCarParkPicker() {
    }

    @Override
    public void showPage(int page) {
    }

    @Override
    public void hideSearchResults() {
    }

    @Override
    public void hideReservationConfirmation() {
    }

    @Override
    public void showFilterOptions(FilterOption option) {
    }

    @Override
    public void zoomToBounds(LatLngBounds bounds) {
    }

    @Override
    public void showCurrentLocation() {
    }

    @Override
    public void showCarParkZones(List carParkZones) {
    }

    @Override
    public void showCarParkName(String carParkName) {
    }

    /**
     * Both arguments are ignored; a null clusterItem or latLng raises nothing here.
     */
    @Override
    public void showLocationDetails(LatLng latLng, ClusterItem clusterItem) {
    }

    @Override
    public void clearSearch() {
    }
}
