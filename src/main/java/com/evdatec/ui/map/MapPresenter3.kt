/*
 * Mediates between a map view, its model and a GPS location manager: view events are forwarded to
 * the model, and the model's results are pushed back to the nullable view. Search input (the text,
 * the useLocation flag and whether a prediction was picked) is stored and can be replayed later.
 * Typed queries are debounced through a Timer whose task returns to the UI thread before
 * dispatching on the current SearchMode. Location updates arrive through a listener attached in
 * onResume2 and setBottomSheetState and detached in onPause2, while initLocation lets the current
 * location be requested only once until onRetryClicked clears its flag. The last search results
 * and the hasEvents flag decide whether a time change reloads car parks or repeats the event
 * search.
 */
package com.evdatec.ui.map

import android.app.Activity
import android.location.Location
import android.os.Handler
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.evdatec.R
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.event.Event
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.manager.GpsLocationManager
import com.evdatec.model.carparkdata.CarParkClusterItem
import com.evdatec.model.mapper.CarParkDataMapper
import com.evdatec.ui.filter.FilterOption
import app.links.WebsiteUrlBuilder
import markers.MarkerMap
import section.SectionType
import java.util.Timer
import java.util.TimerTask

class MapPresenter3(
    view: MapView,
    model: MapModel,
    private val gpsLocationManager: GpsLocationManager,
    private val mapMode: MapMode
) : BaseMapPresenter(view, model) {
    /**
     * Last time passed to showParkingTime, including null; reused by onStart and by searchText
     * when in event mode.
     */
    private var parkingTime: ParkingTime? = null
    /**
     * Pairs rendered markers with their cluster items; filled only by onClusterItemRendered, and
     * only when both arguments are non-null.
     */
    private val markers = MarkerMap()

    /**
     * Results last stored by showSearchResults; onStart reloads car parks for parkingTime only
     * when this list is non-empty.
     */
    private var carParks: List<CarPark> = mutableListOf()
    /**
     * Replaced on every scheduleSearch because a java.util.Timer cannot schedule new tasks once it
     * has been cancelled.
     */
    private var timer = Timer()
    /**
     * Set when showCarParkList receives a non-empty event list and cleared at the start of each
     * event search; with an empty query it makes showParkingTime reload car parks instead of
     * searching events again.
     */
    private var hasEvents = false
    /**
     * Latest camera bounds, replayed by onRetryClicked; stays null until the camera first reports
     * bounds.
     */
    private var mapBounds: LatLngBounds? = null
    /**
     * Guards initLocation so the current location is requested once, until onRetryClicked resets
     * the flag.
     */
    private var locationRequested = false
    /**
     * Stored search input, which lets refreshSearch and onRetryClicked repeat the last query with
     * the same useLocation choice.
     */
    private var searchText: CharSequence? = null
    private var useLocation = false
    /**
     * Set after an autocomplete pick and cleared by every text change; while it is set,
     * onRetryClicked does not repeat the text search.
     */
    private var predictionSelected = false


    /**
     * Ignores the location handed to the callback and reads lastLocation and isTracking from the
     * manager instead.
     */
    private val locationListener = GpsLocationManager.LocationCallback { location ->
        onLocationResult(gpsLocationManager.lastLocation, gpsLocationManager.isTracking)
    }

    /**
     * Chooses whether searchText goes to searchLocations or searchEvents, and which empty state
     * refreshSearch shows; only setLoading switches it.
     */
    private var mode: SearchMode =
        SearchMode.MODE_SEARCH_LOCATIONS

    init {
        // Starting untracked lets the first fresh location seen in setBottomSheetState or
        // onLocationResult move the camera.
        gpsLocationManager.isTracking = false
    }

    private fun initLocation() {
        if (!locationRequested) {
            locationRequested = true
            requestCurrentLocation()
        }
    }

    /**
     * Hands a cached location to the model; when none exists, the view gets an empty list from
     * showZoneFilters instead.
     */
    private fun requestCurrentLocation() {
        val location = gpsLocationManager.lastLocation
        if (location != null) {
            getModel().onLocationReceived(location)
        } else {
            view?.showZoneFilters(emptyList())
        }
    }

    override fun onMapLoaded() {
        showErrorMessage()
    }

    private fun showCarParkInfo(carPark: CarPark) {
        view?.showCarParkDetails(carPark)
    }

    override fun onLocateMeClicked() {
        view?.showCarParkList()
    }

    override fun onSearchClicked() {
        refreshSearch()
    }

    override fun onResume() {
        view?.hideBottomSheet()
    }

    override fun refreshMarkers() {
        view?.showMyLocation()
        view?.dismissDialog()
    }

    override fun showSelectedPlace(place: Place) {
        // Zooms and drops a marker only when both viewport and latLng exist; showMyLocation runs
        // in either case.
        if (place.viewport != null && place.latLng != null) {
            val bounds = MapHelper.fitBounds(
                place.viewport!!,
                place.latLng!!,
                MapHelper.searchRadius
            )
            view?.zoomToBounds(bounds)

            view?.showMarkerAt(place.latLng!!)
        }
        view?.showMyLocation()
    }

    override fun onPlaceSelected(prediction: AutocompletePrediction?) {
        // A null prediction is ignored; otherwise the flag is set after the model is told, so a
        // later retry won't rerun the typed text search.
        prediction ?: return
        view?.setSearchText(prediction.getFullText(null))
        getModel().onPredictionSelected(prediction)
        predictionSelected = true
    }

    override fun onMyLocationClicked() {
        view?.hideKeyboard()
    }

    override fun showZoneList(filters: List<FilterOption>) {
        // Runs onRetryClicked first, which may reapply the stored bounds and replay the text
        // search, before updating the filter count and the zones.
        onRetryClicked()
        updateFilterCount(filters.size)
        view?.showZones(filters)
    }

    override fun onSearchTextChanged(searchText: CharSequence?, useLocation: Boolean) {
        // Any text change clears the prediction flag and stores the input; refreshSearch then
        // debounces non-blank text.
        predictionSelected = false
        this.searchText = searchText
        this.useLocation = useLocation
        refreshSearch()
    }

    override fun onRefresh() {
        view?.showRetry()
    }

    override fun clearSelection() {
        gpsLocationManager.refreshLocationUpdates()
    }

    override fun showCarParks(filters: List<FilterOption>) {
        getModel().onZonesSelected(filters)
    }

    override fun showParkingTime(parkingTime: ParkingTime?, searchQuery: CharSequence?) {
        // A null time is still stored but not shown. With an empty query and events already
        // listed, car parks are reloaded for the time; any non-empty query always takes the event
        // search path.
        this.parkingTime = parkingTime
        parkingTime?.let {
            showParkingTime(it)
        }
        if (searchQuery.isNullOrEmpty() && hasEvents) {
            loadCarParksForTime(parkingTime)
        } else {
            searchEvents(searchQuery, parkingTime)
        }
    }

    override fun showEmptyResults() {
        view?.hideReservationConfirmation()
        view?.setZoomLevel(R.string.map_search_empty)
    }

    override fun onClusterItemRendered(marker: Marker?, clusterItem: ClusterItem?) {
        // Both marker and item must be non-null, so a missing half is simply not recorded.
        if (marker != null && clusterItem != null) {
            markers.put(marker, clusterItem)
        }
    }

    override fun showClusterItemDetails(clusterItem: ClusterItem?) {
        if (clusterItem != null) {
            view?.showLocationDetails(clusterItem.position, clusterItem)
        }
    }

    override fun onClusterItemClicked(clusterItem: ClusterItem) {
        // Only CarPark and CarParkClusterItem are handled and other item types are ignored;
        // cluster items are mapped back to a CarPark before display.
        when (clusterItem) {
            is CarPark -> {
                showCarParkInfo(clusterItem)
            }

            is CarParkClusterItem -> {
                showCarParkInfo(CarParkClusterItem.mapFromCarParkClusterItem(clusterItem))
            }
        }
    }

    override fun showClusterDetails(clusterItem: ClusterItem) {
        // Same type split as onClusterItemClicked, but the model is told about the car park before
        // the view navigates to it.
        when (clusterItem) {
            is CarPark -> {
                getModel().onCarParkInfoClicked(clusterItem)
                view?.navigateToCarPark(clusterItem)
            }
            is CarParkClusterItem -> {
                val car: CarPark = CarParkClusterItem.mapFromCarParkClusterItem(clusterItem)
                getModel().onCarParkInfoClicked(car)
                view?.navigateToCarPark(car)
            }
        }
    }

    override fun onCarParkSelected(carPark: CarPark?) {
        carPark?.let { view?.navigateToCarPark(it) }
    }

    override fun onNavigateToCarPark(carPark: CarPark?) {
        // Converts the car park through the mapper so its cluster-item position can be passed
        // along with it to showLocationDetails.
        carPark?.let { item ->
            val marker =
                CarParkDataMapper.fromCarParkToClusterItem.map(item) as CarParkClusterItem
            view?.showMyLocation()
            view?.showLocationDetails(marker.position, marker)
        }
    }

    override fun showSearchLoading() {
        view?.hideReservationConfirmation()
    }

    override fun onCarParkPriceUpdated(carPark: CarPark?, sectionType: SectionType) {
        // Returns early on null; otherwise forwards to the favorite handler and then to the
        // model's marker click with the section type.
        if (carPark == null) {
            return
        }
        onCarParkFavoriteToggled(carPark)
        getModel().onMarkerClicked(sectionType)
    }

    override fun onCameraBoundsChanged(mapBoundsWithPadding: LatLngBounds) {
        // Stores the bounds first so onRetryClicked can reapply them later.
        mapBounds = mapBoundsWithPadding
        applyBounds(mapBoundsWithPadding)
    }

    private fun applyBounds(boundsWithPadding: LatLngBounds) {
        // Requests the location at most once (see initLocation) before telling the model the
        // camera is idle.
        initLocation()
        getModel().onCameraIdle(boundsWithPadding)
    }

    private fun scheduleLocationError(animate: Boolean) {
        // When animating, the refresh indicator is hidden at once; the error check runs 1400 ms
        // later on the looper of the thread that created the Handler.
        if (animate) {
            view?.hideRefreshing()
        }
        // Reports the failure only if no location has been shown after the delay
        Handler().postDelayed({
            showLocationError(animate)
        }, 1400)
    }

    private fun showLocationError(animate: Boolean) {
        // Shows nothing if tracking began during the delay; the animate flag picks the timeout
        // text over the failure text.
        if (!gpsLocationManager.isTracking) {
            if (animate) {
                view?.showErrorMessage(R.string.location_timeout_message)
            } else {
                view?.showErrorMessage(R.string.location_failed_message)
            }
        }
    }

    override fun hideSuggestions() {
        view?.hideSearchResults()
        view?.showRetry()
    }

    private fun updateLocation(location: Location?) {
        // Null is ignored; setting isTracking stops later fresh locations from moving the camera
        // again and suppresses the delayed error.
        location ?: return
        gpsLocationManager.isTracking = true
        view?.moveCamera(MapHelper.toLatLng(location))
    }

    override fun setBottomSheetState(isExpanded: Boolean, animate: Boolean) {
        // Attaches the listener on every call. Branches are tried in order: a fresh location while
        // untracked moves the camera; otherwise an expanded, animated sheet only hides refreshing;
        // anything else schedules the delayed error check.
        gpsLocationManager.attach(locationListener)
        when {
            isLocationFresh() && !gpsLocationManager.isTracking -> {
                updateLocation(gpsLocationManager.lastLocation)
            }

            isExpanded && animate -> view?.hideRefreshing()
            else -> scheduleLocationError(animate)
        }
    }

    private fun isLocationFresh(): Boolean {
        // Fresh requires a last location and isLastLocationWithin(600000L) to hold; either failing
        // returns false.
        return with(gpsLocationManager) {
            lastLocation != null && isLastLocationWithin(600000L)
        }
    }

    override fun showEvent(event: Event) {
        view?.hideMapError()
        getModel().onEventSelected(event)
        getModel().onFilterClicked()
    }

    override fun showFilterSheet(filter: FilterOption) {
        view?.showFilterOptions(filter)
    }

    override fun applyFilter(filter: FilterOption) {
        // The count comes from the model's selected zones after the filter is applied, not from
        // the filter itself, before handleMapReady runs.
        getModel().applyFilter(filter)
        updateFilterCount(getModel().getSelectedZones().size)
        getModel().handleMapReady()
    }

    override fun onFilterClicked() {
        getModel().loadCarParks()
    }

    override fun showCluster(cluster: Cluster<ClusterItem>?) {
        // A null cluster is ignored; otherwise the camera moves to bounds that include every item
        // position.
        cluster?.let {
            val builder = LatLngBounds.builder()
            for (item in it.items) {
                builder.include(item.position)
            }
            val bounds = builder.build()
            view?.moveCameraToBounds(bounds)
        }
    }

    override fun onBackPressed() {
        view?.showProducts(getModel().getSelectedZones())
        getModel().refreshCarParks()
    }

    override fun clearSearch() {
        view?.clearMarkers()
        getModel().refreshCarParks()
    }

    override fun hideSearchLoading() {
        view?.showNoInternet()
    }

    override fun showCarParkFilters(carParks: List<CarPark>) {
        view?.showFilteredCarParks(carParks)
    }

    override fun onCarParkClicked(carPark: CarPark) {
        onCarParkFavoriteToggled(carPark)
        getModel().onRetry()
    }

    override fun showCarParkList(events: List<Event>) {
        // An empty list hides route loading and leaves hasEvents unchanged; a non-empty list sets
        // hasEvents and is shown.
        if (events.isEmpty()) {
            view?.hideRouteLoading()
        } else {
            hasEvents = true
            view?.showCarParks(events)
        }
    }

    override fun focusSearchField() {
        view?.showCurrentLocation()
    }

    override fun onStart() {
        // Reloads for the stored time only when earlier search results exist.
        if (carParks.isNotEmpty()) {
            loadCarParksForTime(parkingTime)
        } else {
            view?.hideRouteLoading()
        }
    }

    override fun showAddress(errorMessage: String) {
        view?.hideReservationConfirmation()
        view?.showCarParkName(errorMessage)
    }

    override fun showSearchError() {
        view?.hideReservationConfirmation()
        showErrorMessage()
    }

    override fun clearSearchField() {
        view?.showEmptyState()
        view?.hideReservationConfirmation()
    }

    override fun showCarParkResult(carPark: CarPark) {
        // BOOKABLE_MODE stays on the map after telling the model; any other mode hands the car
        // park to navigation and closes the view.
        if (mapMode == MapMode.BOOKABLE_MODE) {
            getModel().onCarParkInfoClicked(carPark)
            getModel().onCarParkClicked(carPark)
            view?.hideMapError()
        } else {
            getModel().onNavigateClicked(carPark)
            view?.hideEmptyState()
            view?.close()
        }
    }

    private fun loadCarParksForTime(parkingTime: ParkingTime?) {
        view?.showLocationError()
        // Passes the last stored search results together with the given time to the model.
        getModel().onTimeSelected(carParks, parkingTime)
    }

    override fun onResume2() {
        // The qualifier selects BaseMapPresenter's implementation among the supertypes.
        super<BaseMapPresenter>.onResume2()
        gpsLocationManager.attach(locationListener)
        requestCurrentLocation()
    }

    override fun onStart2() {
        super<BaseMapPresenter>.onStart2()
        // Zones are shown only in location mode with location permission granted.
        if (getModel().isMapReady()) {
            view?.showSearchBar()
        }
        if (mode == SearchMode.MODE_SEARCH_LOCATIONS && getModel().hasLocationPermission()) {
            view?.showDetailsLoading()
            val zones = getModel().getSelectedZones()
            updateFilterCount(zones.size)
            view?.showZones(zones)
        }
    }

    override fun onPause2() {
        super<BaseMapPresenter>.onPause2()
        gpsLocationManager.detach()
    }

    override fun onRetryClicked() {
        val model = getModel()
        // Resets locationRequested so applyBounds requests the location again, and reapplies the
        // last camera bounds if any. The stored text is searched at once, without the debounce,
        // unless a prediction was picked; empty text is skipped.
        model.onDetailsDismissed()
        model.onMyLocationClicked()
        locationRequested = false
        mapBounds?.let { applyBounds(it) }
        if (!predictionSelected) {
            searchText?.takeIf { it.isNotEmpty() }?.let {
                searchText(it, useLocation)
            }
        }
    }

    private fun refreshSearch() {
        view?.openSettings()
        // Non-blank text is debounced through scheduleSearch; null or blank text shows the empty
        // state for the current mode instead.
        searchText?.takeIf { it.isNotBlank() }?.let {
            scheduleSearch(it, useLocation)
        } ?: run {
            if (mode == SearchMode.MODE_SEARCH_LOCATIONS) {
                showLocationSearchEmpty()
            } else {
                showEventResults()
            }
        }
    }

    override fun hideEmptyResults() {
        view?.showLoading()
        view?.hideReservationConfirmation()
    }

    override fun setLoading(isLoading: Boolean) {
        // True switches to location mode and tells the model the search was cleared; false
        // switches to event mode and tells the model the map moved.
        if (isLoading) {
            mode =
                SearchMode.MODE_SEARCH_LOCATIONS
            view?.hideSearchBar()
            if (getModel().hasLocationPermission()) {
                view?.showDetailsLoading()
            }
            getModel().onSearchCleared()
        } else {
            mode = SearchMode.MODE_SEARCH_EVENTS
            view?.hideFilterScreen()
            view?.hideCarParkList()
            getModel().onMapMoved()
        }
    }

    override fun showNearbyCarParks(events: List<Event>) {
        if (events.isEmpty()) {
            view?.showNoInternet()
        } else {
            view?.showCarParkZones(events)
        }
    }

    override fun showRecentSearches(carParks: List<CarPark>) {
        view?.showCarParkMarkers(carParks)
    }

    override fun showSearchHint(externalSeasonTicketUrl: String) {
        view?.showToast(externalSeasonTicketUrl)
    }

    override fun onCarParkFavoriteToggled(carPark: CarPark) {
        getModel().onCarParkFavorited(carPark)
    }

    override fun onSearchQueryChanged(query: String?) {
        val link = WebsiteUrlBuilder(query, getModel().getSearchQuery()).url()
        view?.showToast(link)
    }

    override fun showCarPark(carPark: CarPark) {
        carPark.externalSeasonTicketUrl?.let {
            view?.showToast(it)
        }
    }

    private fun showParkingTime(parkingTime: ParkingTime) {
        view?.showParkingTime(parkingTime)
    }

    private fun showEventResults() {
        getModel().onLocationRequested()
        view?.selectTab(TAB_LOCATION)
        view?.showNoInternet()
    }

    private fun showLocationSearchEmpty() {
        getModel().onLocationPermissionGranted()
        view?.showMyLocation()
        view?.selectTab(TAB_LOCATION)
        view?.clearSearch()
    }

    override fun showSearchResults(carParks: List<CarPark>) {
        this.carParks = carParks
        view?.showZoneFilters(carParks)
    }

    override fun showPredictions(carParks: List<CarPark>) {
        view?.showParkingTimes(carParks)
    }

    override fun showPlaceSuggestions(googleSearchResults: List<AutocompletePrediction>) {
        view?.showSuggestions(googleSearchResults)
    }

    override fun showHistory(carParks: List<CarPark>) {
        view?.showCarParkResults(carParks)
    }

    fun onLocationResult(location: Location?, isProviderEnabled: Boolean) {
        // The camera moves only when a location exists and the flag is false; through the listener
        // that flag is the manager's isTracking, so only the first update moves it.
        if (!isProviderEnabled && location != null) {
            updateLocation(location)
        }
        view?.hideCarParkPicker()
        view?.showTimeSelector()
        initLocation()
    }

    private fun searchText(name: CharSequence?, useLocation: Boolean) {
        // Dispatches on mode; event mode uses the stored parkingTime.
        if (mode == SearchMode.MODE_SEARCH_LOCATIONS) {
            searchLocations(name, useLocation)
        } else {
            searchEvents(name, parkingTime)
        }
    }

    private fun searchEvents(name: CharSequence?, parkingTime: ParkingTime?) {
        // Clearing hasEvents means an empty-query time change searches events until
        // showCarParkList reports new events.
        hasEvents = false
        view?.showLocationError()
        getModel().bookParking(name.toString(), parkingTime)
    }

    private fun nearbyBounds(loadNearby: Boolean): LatLngBounds? {
        // With loadNearby and a known last location, returns bounds from MapHelper around it with
        // 2000.0; the inner return leaves the function directly. Otherwise null is passed on to
        // searchArea.
        return if (loadNearby) {
            gpsLocationManager.lastLocation?.let { location ->
                return MapHelper.boundsAroundLocation(location, 2000.0)
            }
        } else {
            null
        }
    }

    private fun searchLocations(name: CharSequence?, useLocation: Boolean) {
        view?.showLocationPermissionDialog()
        getModel().onSearchQueryChanged(name.toString())
        getModel().searchArea(name.toString(), nearbyBounds(useLocation))
    }

    private fun updateFilterCount(counter: Int) {
        // Positive counts go to showPage; zero or negative refreshes the map instead.
        if (counter > 0) {
            view?.showPage(counter)
        } else {
            view?.refreshMap()
        }
    }

    // Debounces typing: only the last query within the delay is searched
    private fun scheduleSearch(name: CharSequence?, useLocation: Boolean) {
        // Each call cancels the pending task, so with searchDelay 1000, keystrokes 300 ms apart
        // search only the final text, 1000 ms after the last one.
        view?.hideKeyboard()
        view?.selectTab(TAB_SUGGESTIONS)
        timer.cancel()
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The task runs on the Timer's own thread and reaches the UI thread only when the
                // view is an Activity; otherwise nothing is searched.
                if (view is Activity) {
                    (view as Activity).runOnUiThread {
                        searchText(name, useLocation)
                    }
                }
            }
        }, searchDelay.toLong())
    }

    private fun showErrorMessage() {
        view?.setZoomLevel(R.string.map_search_error)
    }

    /**
     * Set by setLoading; decides where searchText and refreshSearch send their work.
     */
    enum class SearchMode {
        MODE_SEARCH_LOCATIONS, MODE_SEARCH_EVENTS
    }

    companion object {
        /**
         * searchDelay is the Timer delay in milliseconds; the tab constants are the values passed
         * to selectTab.
         */
        private const val searchDelay = 1000
        private const val TAB_SUGGESTIONS = 0
        private const val TAB_LOCATION = 8
    }
}
