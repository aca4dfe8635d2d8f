/*
 * Connects a subscription car park map screen to its model: view events such as search text,
 * prediction choice, cluster taps and camera moves go to the model, and model results are pushed
 * back to the view. Location comes from GpsLocationManager. Its listener is attached on resume and
 * detached on pause, and the isTracking flag means only the first fix after tracking stops moves
 * the camera. Typed search text is held back on a Timer until typing pauses. The searchPending
 * flag lets a search cancelled by pausing run again on resume.
 */
package com.evdatec.ui.subscriptionmap

import android.app.Activity
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import markers.MarkerMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.manager.GpsLocationManager
import com.evdatec.model.subscription.SubscriptionCarPark
import com.evdatec.ui.map.MapHelper
import app.di.AppConfig
import featureflag.FeatureFlagController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.Marker
import section.SectionType
import java.util.Timer
import java.util.TimerTask

class SubscriptionMapPresenter4(
  view: SubscriptionMapView,
  model: SubscriptionMapPresenter,
  private val gpsLocationManager: GpsLocationManager,
  private val appConfig: AppConfig,
  private val featureFlagController: FeatureFlagController,
) : SubscriptionMapPresenter2(view, model),
  SubscriptionSearchView {
  /**
   * Guards startInitialLoad so the map centres on the user only once, until hideSearch clears the
   * flag.
   */
  private var initialLoadDone = false
  /**
   * Last text and nearby flag passed to showSearchText, kept so searchIfQueryPresent can rerun the
   * same search from onResume2.
   */
  private var searchQuery: CharSequence? = null
  private var searchNearby = false
  private var predictionSelected = false
  private var mapBounds: LatLngBounds? = null
  /**
   * Remembered by showCarPark so updateParkingTime knows which car park a parking time belongs to.
   */
  private var selectedCarPark: SubscriptionCarPark? = null
  private val markerMap = MarkerMap()
  /**
   * A fresh Timer is created for each debounced search, because a cancelled java.util.Timer cannot
   * schedule new tasks.
   */
  private var refreshTimer = Timer()
  /**
   * True from the moment a search is scheduled until its task runs on the UI thread, so a search
   * cancelled by onPause2 is not lost.
   */
  private var searchPending = false

  init {
    // Starting untracked lets the first location fix move the camera; updateLocation then sets the
    // flag.
    gpsLocationManager.isTracking = false
  }

  override fun showLoading() {
    showGenericError()
  }

  override fun showSearchLoading() {
    view?.hideSearchProgress()
    showGenericError()
  }

  override fun showResultCount(count: Int) {
    view?.showSelectedIndex(count)
  }

  override fun showRecentSearches(carParks: List<SubscriptionCarPark>) {
    // The view update is launched on the main dispatcher, so this may be called from any thread.
    CoroutineScope(Dispatchers.Main).launch {
      view?.showCarParks(carParks)
    }
  }

  override fun showSearchError(externalSubscriptionUrl: String) {
    view?.showErrorMessage(externalSubscriptionUrl)
  }

  override fun clearSearch() {
    CoroutineScope(Dispatchers.Main).launch {
      view?.showCarParks(emptyList())
    }
  }

  override fun showSuggestions(carParks: List<SubscriptionCarPark>) {
    CoroutineScope(Dispatchers.Main).launch {
      view?.addCarParksToCluster(carParks)
    }
  }

  override fun showPredictions(googleSearchResults: List<AutocompletePrediction>) {
    view?.showSearchResults(googleSearchResults)
  }

  override fun showFavorites(carParks: List<SubscriptionCarPark>) {
    CoroutineScope(Dispatchers.Main).launch {
      view?.showZones(carParks)
    }
  }

  override fun onPause2() {
    super.onPause2()
    gpsLocationManager.detach()
    // Cancelling drops a scheduled search, but searchPending stays true so onResume2 runs it
    // again.
    refreshTimer.cancel()
  }

  /**
   * Re-attach location updates first, then replay any pending search, centre the map and apply the
   * feature flag.
   */
  override fun onResume2() {
    super.onResume2()
    gpsLocationManager.attach(locationListener)
    if (searchPending) searchIfQueryPresent()
    centerOnCurrentLocation()
    showSubscriptionFlowIfEnabled()
  }

  override fun hideLoading() {
    view?.hideLoading()
  }

  override fun onMarkerRendered(marker: Marker?, clusterItem: ClusterItem?) {
    // Only pairs where both the marker and its item exist are recorded.
    if (marker != null && clusterItem != null) {
      markerMap.put(marker, clusterItem)
    }
  }

  override fun moveToBounds(mapBoundsWithPadding: LatLngBounds) {
    mapBounds = mapBoundsWithPadding
    applyMapBounds(mapBoundsWithPadding)
  }

  /**
   * Refreshes the model and records the car park before showing loading, which later parking time
   * updates rely on.
   */
  override fun showCarPark(subscriptionCarPark: SubscriptionCarPark) {
    model.onRefresh()
    selectedCarPark = subscriptionCarPark
    view?.showLoading()
  }

  override fun refreshCarParks() {
    view?.hideCarParkDetails()
  }

  override fun showMapError() {
    view?.close()
  }

  override fun onPredictionSelected(prediction: AutocompletePrediction?) {
    // A null prediction is ignored; otherwise its full text, with no style span, replaces the
    // search text before the model is told.
    prediction ?: return
    view?.showSearchText(prediction.getFullText(null))
    model.onPredictionSelected(prediction)
    predictionSelected = true
  }

  override fun showSearchResults() {
    view?.showSearchResult()
  }

  override fun clearMarkers() {
    view?.showFilterButton()
  }

  override fun showCluster(cluster: Cluster<ClusterItem>?) {
    cluster ?: return
    // The camera bounds enclose every item in the cluster, which needs at least one item for build
    // to succeed.
    val bounds = LatLngBounds.builder()
      .apply {
        cluster.items.forEach { include(it.position) }
      }.build()
    view?.setCameraBounds(bounds)
  }

  override fun showClusterItemDetails(clusterItem: ClusterItem?) {
    clusterItem ?: return
    view?.showLocationDetails(clusterItem.position, clusterItem)
  }

  override fun showClusterItem(clusterItem: ClusterItem) {
    if (clusterItem is SubscriptionCarPark) {
      view?.showSelectedCarPark(clusterItem)
    }
  }

  override fun showPlace(place: Place) {
    val viewport = place.viewport
    val latLng = place.latLng
    // The camera is moved only when the place has both a viewport and a position, while zones are
    // hidden in every case.
    if (viewport != null && latLng != null) {
      val bounds = MapHelper.fitBounds(viewport, latLng, MapHelper.searchRadius)
      view?.setCameraLimit(bounds)
      view?.showMapSearch()
      view?.showUserMarker(latLng)
    }
    view?.hideZones()
  }

  override fun onClusterItemClicked(clusterItem: ClusterItem) {
    if (clusterItem is SubscriptionCarPark) {
      openCarParkDetail(clusterItem)
    }
  }

  override fun showCarParkDetails(carPark: SubscriptionCarPark?) {
    carPark?.let { view?.showSelectedCarPark(it) }
  }

  override fun hideCarParkDetails() {
    gpsLocationManager.refreshLocationUpdates()
  }

  /**
   * Selecting, deselecting and the price path all end in this one model call.
   */
  override fun onCarParkClicked(subscriptionCarPark: SubscriptionCarPark) {
    model.onCarParkSelected(subscriptionCarPark)
  }

  override fun selectCarPark(subscriptionCarPark: SubscriptionCarPark) {
    onCarParkClicked(subscriptionCarPark)
  }

  override fun deselectCarPark(subscriptionCarPark: SubscriptionCarPark) {
    onCarParkClicked(subscriptionCarPark)
  }

  override fun showCarParkPrice(carPark: SubscriptionCarPark?, sectionType: SectionType) {
    carPark?.let {
      onCarParkClicked(it)
      model.onPlaceSelected(sectionType)
    }
  }

  override fun updateParkingTime(parkingTime: ParkingTime?, searchPerformed: Boolean) {
    // A time is shown only when a search ran, the time is non-null and a car park is chosen; any
    // other combination drops the selection. The search progress is hidden either way.
    if (searchPerformed && parkingTime != null && (selectedCarPark != null)) {
      selectedCarPark?.let {
        view?.showParkingTime(parkingTime, it)
      }
    } else {
      selectedCarPark = null
    }
    view?.hideSearchProgress()
  }

  override fun setMapControls(isSearchVisible: Boolean, isLocationPrecise: Boolean) {
    // Three outcomes. A fix 5 minutes old while untracked moves the camera. A 15 minute old fix
    // with search visible and precise location hides the filter button. Anything else shows the
    // delayed location message.
    gpsLocationManager.attach(locationListener)
    if (isLocationFresh() && !gpsLocationManager.isTracking) {
      updateLocation(gpsLocationManager.lastLocation)
    } else if (isSearchVisible && isLocationPrecise) {
      view?.hideFilterButton()
    } else {
      showLocationErrorDelayed(isLocationPrecise)
    }
  }

  override fun clearSelection() {
    view?.hideCarParkDetails()
  }

  override fun showCurrentLocation() {
    view?.hideZones()
    view?.showPermissionDenied()
  }

  override fun showTimePicker() {
    view?.hideMapSearch()
  }

  override fun showSearchText(searchText: CharSequence?, nearbyPlacesSearch: Boolean) {
    predictionSelected = false
    searchQuery = searchText
    searchNearby = nearbyPlacesSearch
    searchIfQueryPresent()
  }

  // region Private Methods

  override fun hideSearch() {
    // Clearing the flag makes the next startInitialLoad centre the map again.
    initialLoadDone = false
    startInitialLoad()
  }

  private fun startInitialLoad() {
    if (initialLoadDone.not()) {
      initialLoadDone = true
      centerOnCurrentLocation()
    }
  }

  private fun showLocationErrorDelayed(isLocationPrecise: Boolean) {
    if (isLocationPrecise) view?.hideFilterButton()
    // After 1400 ms the tracking state is checked again, so a fix that arrives in the meantime
    // suppresses the message.
    Handler(Looper.getMainLooper()).postDelayed(
      { showLocationError(isLocationPrecise) },
      LOCATION_ERROR_DELAY
    )
  }

  private fun showLocationError(isLocationPrecise: Boolean) {
    if (!gpsLocationManager.isTracking) {
      // String resource ids
      if (isLocationPrecise) {
        view?.setZoomLevel(2132017756)
      } else {
        view?.setZoomLevel(2132017755)
      }
    }
  }

  private fun updateLocation(location: Location?) {
    location?.let { currentLocation ->
      gpsLocationManager.isTracking = true
      view?.moveToLocation(MapHelper.toLatLng(currentLocation))
    }
  }

  private fun showSubscriptionFlowIfEnabled() {
    if (featureFlagController.isEnabled(FeatureFlag.SUBSCRIPTION_FLOW_SALESFORCE_PROXY)) {
      view?.showNoResults()
      view?.showRetryButton()
    }
  }

  private fun hideSearchResults() {
    view?.hideZones()
    view?.showMarkerCount(View.GONE)
  }

  /**
   * Starts the initial load if needed and passes the visible map bounds to the model
   * */
  private fun applyMapBounds(bounds: LatLngBounds) {
    startInitialLoad()
    model.onCameraChanged(bounds)
  }

  private fun getSearchBounds(nearbyPlacesSearch: Boolean): LatLngBounds? {
    // A nearby search with a known last fix is limited to bounds built with 2000.0 around it;
    // otherwise the model gets null bounds.
    if (nearbyPlacesSearch) {
      val location: Location? = gpsLocationManager.lastLocation
      if (location != null) {
        return MapHelper.boundsAroundLocation(location, 2000.0)
      }
    }
    return null
  }

  private fun centerOnCurrentLocation() {
    val location = gpsLocationManager.lastLocation
    // Does nothing until the manager has a last location; the model then receives it with 25.
    if (location != null) {
      view?.showNoLocation()
      model.onLocationFound(location, 25)
    }
  }

  /**
   * The callback argument is ignored; current location and tracking state are read from the
   * manager instead.
   */
  private val locationListener: GpsLocationManager.LocationCallback =
    GpsLocationManager.LocationCallback { _ ->
      onLocationReceived(
        gpsLocationManager.lastLocation,
        gpsLocationManager.isTracking
      )
    }

  /**
   * The camera moves only for a non-null fix while not yet tracking, while the retry button, empty
   * message and initial load are handled on every call.
   */
  fun onLocationReceived(location: Location?, locating: Boolean) {
    if (!locating && location != null) {
      updateLocation(location)
    }
    view?.hideRetryButton()
    view?.showEmptyMessage()
    startInitialLoad()
  }

  private fun searchIfQueryPresent() {
    view?.showMapSearch()
    val searchText = searchQuery
    // A null or whitespace-only query such as "   " hides the results instead of searching.
    if (!searchText.isNullOrBlank()) {
      showSearchingMessage(searchText, searchNearby)
    } else {
      hideSearchResults()
    }
  }

  // Location is considered fresh for ten minutes
  private fun isLocationFresh() = gpsLocationManager.lastLocation != null &&
    gpsLocationManager.isLastLocationWithin(600_000L)

  private fun performSearch(text: CharSequence, nearby: Boolean) {
    // With the flag on, the model also gets the raw query before the bounded search, which runs in
    // every case.
    if (featureFlagController.isEnabled(FeatureFlag.SUBSCRIPTION_FLOW_SALESFORCE_PROXY)) {
      view?.showCurrentLocation()
      model.onSearchQueryChanged(text.toString())
    }
    view?.showMapError()
    view?.checkLocationSettings()
    model.searchInBounds(text.toString(), getSearchBounds(nearby))
  }

  private fun openCarParkDetail(clusterItem: SubscriptionCarPark) {
    view?.showCarParkDetail(clusterItem)
  }

  private fun showGenericError() {
    view?.showErrorRes(2132017627)
  }

  /**
   * Each call cancels the previous timer. Text typed at 0, 300 and 600 ms therefore runs a single
   * search at 1600 ms with the final text.
   */
  private fun showSearchingMessage(searchText: CharSequence, nearby: Boolean) {
    view?.hideMapSearch()
    view?.showMarkerCount(View.VISIBLE)
    refreshTimer.cancel()
    searchPending = true
    // Delays the search until typing has paused
    refreshTimer = Timer().apply {
      schedule(object : TimerTask() {
        override fun run() {
          // The task runs on the Timer thread, so it hops to the UI thread through the Activity. A
          // view that is not an Activity runs nothing and leaves searchPending true.
          if (view is Activity) {
            (view as Activity).runOnUiThread {
              searchPending = false
              performSearch(searchText, nearby)
            }
          }
        }
      }, SEARCHING_MESSAGE_DELAY)
    }
  }

  /**
   * Both delays are in milliseconds.
   */
  companion object {
    private const val LOCATION_ERROR_DELAY = 1400L
    private const val SEARCHING_MESSAGE_DELAY = 1000L
  }

  // endregion
}
