/*
 * Lists the presenter operations of the subscription map screen as abstract methods on top of
 * PresenterDelegate, which receives the SubscriptionMapView and a SubscriptionMapPresenter model.
 * Apart from a TAG, the class holds no state and implements nothing itself. Subclasses supply
 * every behaviour: loading, search and predictions, car park selection and details, pricing,
 * parking time, map bounds and controls, and marker and cluster handling.
 */
package com.evdatec.ui.subscriptionmap

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.model.subscription.SubscriptionCarPark
import app.mvp.PresenterDelegate
import section.SectionType

abstract class SubscriptionMapPresenter2(
    view: SubscriptionMapView,
    model: SubscriptionMapPresenter
) : PresenterDelegate<SubscriptionMapView, SubscriptionMapPresenter>(view, model) {
    companion object {
        /**
         * Always the simple name of this abstract class, not of the subclass, because it is read
         * from SubscriptionMapPresenter2::class.
         */
        val TAG: String = SubscriptionMapPresenter2::class.java.simpleName
    }

    abstract fun showLoading()
    abstract fun hideLoading()
    abstract fun onPredictionSelected(prediction: AutocompletePrediction?)
    abstract fun showSearchResults()
    /**
     * Takes a non-null item, unlike showClusterItemDetails, which accepts null.
     */
    abstract fun showClusterItem(item: ClusterItem)

    abstract fun showCarParkDetails(subscriptionCarPark: SubscriptionCarPark?)
    abstract fun hideCarParkDetails()
    abstract fun showCurrentLocation()
    abstract fun setMapControls(zoomControlsEnabled: Boolean, myLocationButtonEnabled: Boolean)
    abstract fun selectCarPark(carPark: SubscriptionCarPark)
    abstract fun deselectCarPark(carPark: SubscriptionCarPark)
    abstract fun clearSelection()
    abstract fun onClusterItemClicked(item: ClusterItem)
    abstract fun onCarParkClicked(carPark: SubscriptionCarPark)
    abstract fun showCarParkPrice(carPark: SubscriptionCarPark?, sectionType: SectionType)
    abstract fun updateParkingTime(parkingTime: ParkingTime?, mapInteraction: Boolean)
    abstract fun showTimePicker()
    abstract fun showSearchText(text: CharSequence?, hideResults: Boolean)
    abstract fun hideSearch()
    abstract fun moveToBounds(bounds: LatLngBounds)
    abstract fun refreshCarParks()
    abstract fun showMapError()
    abstract fun clearMarkers()
    /**
     * The cluster is nullable, the same as the cluster parameter of the renderer's
     * onBeforeClusterRendered.
     */
    abstract fun showCluster(cluster: Cluster<ClusterItem>?)
    abstract fun showClusterItemDetails(item: ClusterItem?)
    /**
     * Takes the marker and item as the renderer listener passes them, either may be null.
     */
    abstract fun onMarkerRendered(marker: Marker?, item: ClusterItem?)

}
