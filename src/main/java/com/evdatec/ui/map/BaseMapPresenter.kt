/*
 * Declares the contract a map presenter has to fulfil. The view and model pass straight to
 * PresenterDelegate, and PlacesSearchView adds the place-search callbacks. No member has a body
 * here, so any ordering between them, such as start, resume, map load or marker refresh, is left
 * to each subclass and whatever calls it.
 */
package com.evdatec.ui.map

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.event.Event
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.ui.filter.FilterOption
import app.mvp.PresenterDelegate
import section.SectionType

/**
 * Being abstract, it cannot be built directly; a concrete subclass must supply every listed
 * callback.
 */
abstract class BaseMapPresenter(view: MapView, model: MapModel): PresenterDelegate<MapView, MapModel>(view, model), PlacesSearchView {

    companion object {
        /**
         * Taken from BaseMapPresenter itself, so subclasses reading it get that name rather than
         * their own.
         */
        private val TAG = BaseMapPresenter::class.java.simpleName
        /**
         * Public getter over the private TAG; every read returns the same stored string.
         */
        val tag get() = BaseMapPresenter.TAG
    }

    abstract fun onMapLoaded()
    abstract fun showCarParks(filters: List<FilterOption>)
    /**
     * The cluster is nullable here, so implementations have to handle a null.
     */
    abstract fun showCluster(cluster: Cluster<ClusterItem>?)
    abstract fun showCarPark(carPark: CarPark)
    abstract fun showParkingTime(parkingTime: ParkingTime?, text: CharSequence?)
    abstract fun showEvent(event: Event)
    abstract fun onFilterClicked()
    abstract fun onSearchClicked()
    abstract fun onMyLocationClicked()
    /**
     * Parameter order is marker first, then item, which is the order CarParkClusterRenderer uses
     * when it invokes its listener.
     */
    abstract fun onClusterItemRendered(clusterMarker: Marker?, clusterItem: ClusterItem?)
    abstract fun onClusterItemClicked(clusterItem: ClusterItem)
    abstract fun showClusterItemDetails(clusterItem: ClusterItem?)
    abstract fun onCarParkClicked(carPark: CarPark)
    abstract fun clearSelection()
    abstract fun onNavigateToCarPark(carPark: CarPark?)
    abstract fun showClusterDetails(clusterItem: ClusterItem)
    abstract fun onRefresh()
    abstract fun onCarParkSelected(carPark: CarPark?)
    abstract fun onLocateMeClicked()
    abstract fun onSearchQueryChanged(query: String?)
    abstract fun onCarParkFavoriteToggled(carPark: CarPark)
    abstract fun refreshMarkers()
    abstract fun setLoading(loading: Boolean)
    abstract fun onCameraBoundsChanged(bounds: LatLngBounds)
    abstract fun onPlaceSelected(place: AutocompletePrediction?)
    abstract fun setBottomSheetState(visibility: Boolean, animate: Boolean)
    abstract fun onCarParkPriceUpdated(carPark: CarPark?, sectionType: SectionType)
    abstract fun onResume()
    abstract fun onStart()
    abstract fun onSearchTextChanged(text: CharSequence?, clearProgress: Boolean)
    abstract fun clearSearch()
    abstract fun onRetryClicked()
    abstract fun onBackPressed()
    abstract fun applyFilter(filter: FilterOption)
}
