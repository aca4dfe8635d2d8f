/*
 * Drives a subscription car-park map. Camera bounds go to a page loader, and the pages it emits
 * are collected and shown without repeating parks already shown. Location and text searches go to
 * the repository, and place predictions come from the Places search manager. A selected park opens
 * a detail view or an external season-ticket link, depending on a feature flag and the country.
 * Background work runs on IO or Default dispatchers and switches to Main before touching the view.
 * onResume starts the page collector and onPause cancels it, so the two calls must stay paired.
 */
package com.evdatec.ui.subscriptionmap

import app.account2.AccountView
import app.analytics.Analytics
import android.location.Location
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.domain.model.location.Country
import com.evdatec.manager.ReservationManager
import com.evdatec.manager.TicketManager
import com.evdatec.model.subscription.SubscriptionCarPark
import com.evdatec.ui.map.MapZoomPolicy
import com.evdatec.ui.map.manager.PlacesSearchManager
import com.evdatec.ui.subscriptionmap.manager.CarParksPageLoader
import app.di.AppConfig
import featureflag.FeatureFlagController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.StringProvider
import section.SectionType
import app.reservation.storage.RealmStorage
import app.storage2.ReservationVehicle

class SubscriptionMapPresenter3(
    private val accountManager: AccountView,
    private val reservationManager: ReservationManager,
    private val cardParksDataSource: SubscriptionMapRepository,
    private val realmStorage: RealmStorage,
    private val analytics: Analytics,
    private val googlePlacesSearch: PlacesSearchManager,
    private val ticketManager: TicketManager,
    private val featureFlagController: FeatureFlagController,
    private val stringProvider: StringProvider,
    private val indigoAppConfig: AppConfig
) : SubscriptionMapPresenter() {
    /**
     * Shares the repository with the direct fetches below; onCameraChanged feeds it bounds, and
     * observeCarParks collects its pages flow.
     */
    private val subscriptionMapManager = CarParksPageLoader(cardParksDataSource)
    /**
     * Holds the latest location fetch, which is cancelled before a new one starts so only the
     * newest result reaches the view.
     */
    private var scope: Job? = null
    private var searchJob: Job? = null
    /**
     * Nothing here ever clears it, so a park is passed to showSuggestions at most once in the
     * presenter's lifetime, even across pause and resume.
     */
    private val seenParkIds = HashSet<String>()
    private val pendingParkIds = HashSet<String>()
    /**
     * Read again on every access, so onRefresh sets vehicles on whatever reservation the manager
     * returns after the reset.
     */
    private val reservation get() = reservationManager.getReservation()
    private val boundsScope = CoroutineScope(Dispatchers.IO)
    private val parksScope = CoroutineScope(Dispatchers.IO)

    override fun onPause() {
        super.onPause()
        googlePlacesSearch.cancelPendingQueries()
        // cancelChildren stops running work but leaves the scopes active, so later onCameraChanged
        // and onResume calls can still launch in them; cancel would make them unusable.
        boundsScope.coroutineContext.cancelChildren()
        parksScope.coroutineContext.cancelChildren()
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a new collector. Without the cancellation in onPause, two collectors
        // would both push suggestions.
        observeCarParks()
    }

    override fun onRefresh() {
        reservationManager.resetReservation()
        @Suppress("UNCHECKED_CAST")
        reservation.setParkingVehicleList(accountManager.vehicles as List<ReservationVehicle>)
    }

    override fun onCameraChanged(mapBoundsWithPadding: LatLngBounds) {
        // Earlier bounds updates are not cancelled here; only onPause stops them.
        boundsScope.launch {
            subscriptionMapManager.onBoundsChanged(mapBoundsWithPadding)
        }
    }

    override fun onPredictionSelected(selectedLocation: AutocompletePrediction) {
        googlePlacesSearch.fetchPlaceDetails(selectedLocation, object : PlacesSearchManager.PlaceSelectionCallback {
            override fun onFailure() {
                view.showSearchLoading()
            }

            override fun onPlaceFound(places: Place) {
                view.showPlace(places)
            }
        })
    }

    override fun onLocationFound(location: Location, distance: Int) {
        scope?.cancel()
        // This scope is not tied to the lifecycle, so onPause does not cancel it.
        scope = CoroutineScope(Dispatchers.Default).launch {
            try {
                val response =
                    cardParksDataSource.fetchCarParks(location.latitude, location.longitude, distance)
                withContext(Dispatchers.Main) { view.showFavorites(response) }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) { view.showFavorites(emptyList()) }
            }
        }
    }

    override fun onPlaceSelected(sectionType: SectionType) {
        // Used as an expression, so the when must cover every SectionType; a new enum value will
        // not compile until it gets an event name.
        val event = when (sectionType) {
            SectionType.FAVOURITE -> "carpark_selected_from_favourites"
            SectionType.RECENT -> "carpark_selected_from_recents"
            SectionType.SEARCH -> "carpark_selected_from_search"
            SectionType.NEARBY -> "carpark_selected_from_nearby"
        }
        logEvent(event)
    }

    private fun observeCarParks() {
        parksScope.launch {
            // The catch only sees upstream errors; after showing an empty list the flow completes,
            // and no more pages arrive until the next onResume.
            subscriptionMapManager.pages
                .catch { withContext(Dispatchers.Main) { view.showSuggestions(emptyList()) } }
                .collect { parkPage ->
                    withContext(Dispatchers.Main) {
                        // Runs on Main, so every access to seenParkIds in this code happens on one
                        // thread.
                        view.showSuggestions(filterUnseen(parkPage))
                    }
                }
        }
    }

    override fun onSearchQueryChanged(query: String) {
        searchJob?.cancel()
        searchJob = CoroutineScope(Dispatchers.Default).launch {
            try {
                val result = cardParksDataSource.searchPlaces(query)
                val country = indigoAppConfig.country
                // take caps the list at the number MapZoomPolicy returns for the configured
                // country; if that number exceeds the result size, all results are shown.
                withContext(Dispatchers.Main) { view.showRecentSearches(result.take(MapZoomPolicy.getZoomLevel(country))) }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) { view.clearSearch() }
            }
        }
    }

    override fun searchInBounds(searchString: String, bounds: LatLngBounds?) {
        googlePlacesSearch.searchPredictions(
            searchString,
            bounds,
            object : PlacesSearchManager.PlacesSearchCallback {
                override fun onFailure() {
                    view.showPredictions(ArrayList())
                }

                override fun onPredictionsFound(list: MutableList<AutocompletePrediction>) {
                    val suggestions = list ?: ArrayList()
                    view.showPredictions(suggestions)
                }
            }
        )
    }

    override fun onCarParkSelected(subscriptionCarPark: SubscriptionCarPark) {
        // A park that is neither billable nor wait-list available is ignored, with no feedback.
        if (isSelectable(subscriptionCarPark)) {
            // Only external-booking parks with the proxy flag on go to the season-ticket path; all
            // others open the detail view.
            if (isSalesforceProxyPark(subscriptionCarPark)) {
                openSeasonTicket(subscriptionCarPark)
            } else {
                view.showCarPark(subscriptionCarPark)
            }
        }
    }

    private fun logEvent(event: String) = analytics.logEvent(event, accountManager.isSignedIn)

    private fun openSeasonTicket(park: SubscriptionCarPark) {
        val country = indigoAppConfig.country
        when (country) {
            // Uses the park's own URL, or an empty string when it has none.
            Country.UNITED_STATES -> view.showSearchError(park.externalSeasonTicketUrl.orEmpty())

            // The configured link is resolved as a string resource and used as a format template
            // that receives the park id.
            Country.CANADA ->
                view.showSearchError(
                    String.format(
                        stringProvider.getString(indigoAppConfig.getLinks().getSeasonTicketUrl()),
                        park.id
                    )
                )

            else -> view.showResultCount(indigoAppConfig.getLinks().getSeasonTicketUrl())
        }
    }

    // Keeps only the car parks not shown before and remembers their ids.
    private fun filterUnseen(list: List<SubscriptionCarPark>?): List<SubscriptionCarPark> {
        // A null page yields an empty list, so the view is still updated.
        if (list == null) {
            return ArrayList()
        }
        val filtered: MutableList<SubscriptionCarPark> = ArrayList()
        for (park in list) {
            if (!seenParkIds.contains(park.id)) {
                filtered.add(park)
            }
        }
        // Ids are recorded only after filtering, so duplicates within one page survive: a page [A,
        // A] with A unseen returns both.
        for (park in filtered) {
            seenParkIds.add(park.id)
        }
        return filtered
    }

    private fun isSalesforceProxyPark(park: SubscriptionCarPark) =
        isSalesforceProxyEnabled() && hasExternalBooking(park)

    /**
     * A null flag counts as false.
     */
    private fun hasExternalBooking(park: SubscriptionCarPark) = park.isExternalBooking == true

    private fun isSelectable(park: SubscriptionCarPark) =
        park.isBillable || park.waitListAvailable

    private fun isSalesforceProxyEnabled() =
        featureFlagController.isEnabled(FeatureFlag.SUBSCRIPTION_FLOW_SALESFORCE_PROXY)
}
