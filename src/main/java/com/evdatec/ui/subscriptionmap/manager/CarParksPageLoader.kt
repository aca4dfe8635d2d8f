/*
 * Loads car parks page by page for the current map bounds and publishes each page on a shared
 * flow. A bounds change while idle starts a chain of suspending page fetches from index 0. A
 * bounds change during a chain only replaces the stored bounds, and the running chain notices this
 * after its current page and restarts at page 0. The loading flag is the only guard against
 * starting a second chain.
 */
package com.evdatec.ui.subscriptionmap.manager

import com.google.android.gms.maps.model.LatLngBounds
import com.evdatec.domain.model.carparkdata.LatitudeLongitude
import com.evdatec.model.subscription.SubscriptionCarPark
import com.evdatec.ui.subscriptionmap.SubscriptionMapRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CarParksPageLoader(
  private val carParksDataSource: SubscriptionMapRepository
) {
  /**
   * With no replay and no buffer, emit suspends until every current collector has taken the page,
   * and a page emitted with no collectors is dropped.
   */
  private val mutablePages = MutableSharedFlow<List<SubscriptionCarPark>>()

  val pages: SharedFlow<List<SubscriptionCarPark>> = mutablePages.asSharedFlow()

  private var bounds: LatLngBounds? = null
  private var loading = false

  suspend fun onBoundsChanged(bounds: LatLngBounds) {
    this.bounds = bounds
    // While a chain is running, only the stored bounds change, and retryOrFinish picks them up
    // after the page in flight.
    if (loading.not()) fetchPage(0)
  }

  private suspend fun fetchPage(index: Int) {
    // The bounds are captured locally, so retryOrFinish can compare the bounds this page was
    // fetched for against whatever onBoundsChanged stored in the meantime.
    val bounds = this.bounds ?: return

    val boundSWCoordinates       = LatitudeLongitude(bounds.southwest.latitude, bounds.southwest.longitude)
    val boundsNECoordinates      = LatitudeLongitude(bounds.northeast.latitude, bounds.northeast.longitude)

    loading = true
    val page = try {
      carParksDataSource.fetchCarParksInBounds(
        boundSWCoordinates.latitude,
        boundSWCoordinates.longitude,
        boundsNECoordinates.latitude,
        boundsNECoordinates.longitude,
        index
      ).also { mutablePages.emit(it.data) }
    } catch (e: Throwable) {
      // Clearing the flag before rethrowing lets the next onBoundsChanged start a new chain;
      // otherwise every later bounds change would be ignored.
      loading = false
      throw e
    }
    retryOrFinish(
      bounds = bounds,
      index = index,
      isLast = page.isLast
    )
  }

  // Restarts from the first page if the bounds changed meanwhile, stops after page 9 or the last page
  private suspend fun retryOrFinish(bounds: LatLngBounds, index: Int, isLast: Boolean) {
    when {
      bounds != this.bounds -> fetchPage(index = 0)
      // Indices 0 through 9 allow at most ten pages per unchanged bounds.
      index >= 9 || isLast -> loading = false
      else -> fetchPage(index = index + 1)
    }
  }

  companion object
}
