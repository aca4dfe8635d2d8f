/*
 * Runs the map screen's car-park search. It turns user actions (text queries, camera moves,
 * location fixes, chosen events or car parks) into calls on the car-park fetchers, the
 * reservations API, Google Places and local storage, then pushes the results to `view`. Coroutine
 * work runs in four IO scopes, which onPause cancels and onResume restarts by reloading stored car
 * parks and history and collecting bounds-search results again. Picking a car park or an event
 * first binds its location data, which writes into the shared reservation held by
 * reservationManager before rates are requested. selectedFilters is shared state read by the
 * car-park searches and by the online-booking filter.
 */
package com.evdatec.ui.map

import app.account2.AccountView
import app.analytics.Analytics
import android.location.Location
import reservation.api.client.ReservationsApi
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.evdatec.core.extensions.currency
import com.evdatec.core.extensions.letIfNotNull
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.LocationDataBindRequest
import com.evdatec.data.dto.api.reservation.request.RateCriteriaRequest
import com.evdatec.data.dto.api.reservation.response.DisplayRateResponse
import com.evdatec.data.dto.api.reservation.response.LocationDataBindResponse
import com.evdatec.data.dto.api.reservation.response.ParkingEventsResponse
import com.evdatec.data.services.salesforce.ApiResult
import com.evdatec.data.services.salesforce.SalesforceService
import com.evdatec.domain.model.carparkdata.BaseCarPark
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.event.Event
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.manager.ReservationManager
import com.evdatec.manager.TicketManager
import com.evdatec.model.mapper.EventDataMapper
import com.evdatec.model.mapper.LocationDataMapper
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.model.reservation.ParkingLocation
import com.evdatec.model.reservation.Reservation
import com.evdatec.ui.filter.FilterOption
import com.evdatec.ui.filter.FilterProvider
import com.evdatec.ui.map.manager.PlacesSearchManager
import com.evdatec.ui.map.search.CarParkFetcher
import com.evdatec.ui.map.search.CarParkSearcher
import app.di.AppConfig
import org.threeten.bp.ZonedDateTime
import account.errors.ErrorMessages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.account.mapping.ReservationMapper
import app.network2.ApiResponseListener
import section.SectionType
import app.reservation.storage.RealmListener
import app.reservation.storage.RealmStorage
import app.util.DateUtils
import java.util.HashMap
import java.util.HashSet
import kotlin.math.min

/**
 * Inherits `view`, onPause and onResume from MapModel. selectedFilters is a var so that
 * onZonesSelected and applyFilter can replace the list.
 */
class MapPresenter2(
    private val accountManager: AccountView,
    private val reservationManager: ReservationManager,
    private val reservationServiceApi: ReservationsApi,
    private val salesforceProxyAPI: SalesforceService,
    private val realmStorage: RealmStorage,
    private val analytics: Analytics,
    private val googlePlacesSearch: PlacesSearchManager,
    private val indigoAppConfig: AppConfig,
    private val ticketManager: TicketManager,
    private val filterProvider: FilterProvider,
    private var selectedFilters: List<FilterOption>,
) : MapModel() {

    /**
     * Serves the text-query and location lookups, both scoped by the configured countries
     * parameter.
     */
    private var carParkSearch = CarParkFetcher(
        indigoAppConfig.locationSearchCountriesParameter,
        salesforceProxyAPI
    )

    /**
     * Calling search here only starts a fetch. Results arrive through its `results` flow, which
     * observeReservations collects.
     */
    private val boundsSearch = CarParkSearcher(
        indigoAppConfig.locationSearchCountriesParameter,
        salesforceProxyAPI,
    )

    /**
     * Ids of car parks already shown from bounds results. It only grows until onMyLocationClicked
     * clears it.
     */
    private var loadedCarParkIds: MutableSet<String> = HashSet()

    /**
     * Camera, event and location jobs run here. onPause cancels only the children, so the scope
     * can launch again after resume.
     */
    private val mapScope = CoroutineScope(Dispatchers.IO)
    private val ratesScope = CoroutineScope(Dispatchers.IO)
    private val flowScope = CoroutineScope(Dispatchers.IO)
    /**
     * A var because onSearchQueryChanged cancels and replaces it, so a new query drops the one
     * still running.
     */
    private var searchScope = CoroutineScope(Dispatchers.IO)

    private fun matchesConfig(carPark: CarPark): Boolean {

        return MapHelper.isEligibleCarPark(carPark, indigoAppConfig)
    }

    private fun containsOnlineBooking(list: List<FilterOption>): Boolean {

        return list.contains(FilterOption.ONLINE_BOOKING)
    }

    /**
     * Every analytics event carries the current logged-in state.
     */
    private fun trackEvent(string: String) {

        analytics.logEvent(string, accountManager.isLoggedIn())
    }

    /**
     * Each batch from boundsSearch is deduplicated, then filtered, then shown on Main. onResume
     * starts this collector and onPause cancels flowScope's children, so one collector runs per
     * resume cycle.
     */
    private fun observeReservations() {

        flowScope.launch {

            boundsSearch.results.collect(object : FlowCollector<List<CarPark>> {

                override suspend fun emit(value: List<CarPark>) {

                    withContext(Dispatchers.Main) {

                        // removeSeen runs first and records ids even for car parks the
                        // online-booking filter then drops. Those stay hidden in later batches
                        // even if the filter is removed.
                        val dataToShow =
                            filterByOnlineBooking(removeSeen(value))

                        view.showHistory(dataToShow)
                    }
                }
            })
        }
    }

    /**
     * Shows the mapped API message or the generic error, then hides the search loader.
     */
    private fun showSearchError(e1: ApiException) {

        showApiError(e1)
        view.hideSearchLoading()
    }

    private fun showTextSearchFailure() {

        view.showSearchError()
        view.hideSearchLoading()
    }

    /**
     * A network error shows the empty-results state rather than an error message.
     */
    private fun showTextSearchNetworkError() {

        view.showEmptyResults()
        view.hideSearchLoading()
    }

    private fun parseEvents(response: JsonObject): List<ParkingEventsResponse> {

        // The TypeToken keeps the list's element type at runtime, which a plain class literal
        // would lose to erasure.
        val listType = object : TypeToken<ArrayList<ParkingEventsResponse>?>() {}.type

        return ResponseJsonMapper.responseToObject(response, listType)
    }

    /**
     * Mutates and returns the same instance. onCarParkInfoClicked uses it so the stored copy
     * carries no siteStatus or freeSpaces.
     */
    private fun clearCarParkStatus(carPark: CarPark): CarPark {

        carPark.siteStatus = null
        carPark.freeSpaces = null

        return carPark
    }

    /**
     * Applies the merchant id only when both the response and its merchantId are non-null.
     */
    private fun saveMerchantId(response: LocationDataBindResponse?) {

        response?.merchantId?.let { reservationManager.applyGPayMerchantId(it) }
    }

    /**
     * Parses both event date strings in the zone of the reservation's selected parking location.
     * With zone id Z, a date string D is parsed as "D[Z]". setTimeZone must therefore have
     * selected the location first, as loadRatesForEvent does.
     */
    private fun setParkingTimes2(fromDate: String, toDate: String) {

        val timeZoneId = getReservationState().parkingLocation?.timeZoneId

        val startDate = ZonedDateTime.parse(formatWithZone(fromDate, timeZoneId))
        val endDate = ZonedDateTime.parse(formatWithZone(toDate, timeZoneId))

        reservationManager.getReservation().setParkingTimes(startDate, endDate)
    }

    // Appends the zone id in brackets so the value parses as a zoned date-time
    private fun formatWithZone(date: String, time: String?): String = "$date[$time]"

    /**
     * The reservation is reset first, so nothing from a previous car park survives. A null
     * response, or a response that leaves no allowed reservation types, takes the no-types path
     * without selecting the car park. The emptiness check reads the reservation after
     * setAllowedTypes has written to it.
     */
    private fun applyBindResponse(carPark: CarPark, response: LocationDataBindResponse?) {

        reservationManager.resetReservation()

        if (response != null) {

            reservationManager.setAllowedTypes(response.defaultCustomerFlow)

            reservationManager.getReservation().isMostPopularRateExist = response.popularRatesExist

            if (getReservationState().allowedReservationTypes.isEmpty()) {

                showNoReservationTypes()

            } else {

                setTimeZone(carPark, response)
                reservationManager.selectCarPark(carPark)
                reservationManager.setLatePayInfo(response.isLatePay, response.latePayDays)

                view.hideEmptyResults()
            }

        } else {

            showNoReservationTypes()
        }
    }

    private fun showNoReservationTypes() {

        view.showSearchError()
        view.showSearchLoading()
    }

    /**
     * Builds the location from the car park and keeps its own zone unless the response gives a
     * non-blank identifier. Selecting it stores it where setParkingTimes2 later reads timeZoneId.
     */
    private fun setTimeZone(carPark: CarPark, response: LocationDataBindResponse?) {

        val timeZone = response?.timeZoneIdentifier

        val location = ParkingLocation.getFromCarPark(carPark)
        AppLogger.debug("Setting timezone %s", timeZone)

        if (!timeZone.isNullOrBlank()) {

            location.timeZoneId = timeZone
        }

        reservationManager.selectParkingLocation(location)
    }

    /**
     * Without ONLINE_BOOKING selected it returns a copy of the whole list. With it selected, only
     * MapHelper-eligible parks remain, e.g. 3 parks with 1 ineligible yield 2.
     */
    private fun filterByOnlineBooking(list: List<CarPark>): List<CarPark> {

        val config = containsOnlineBooking(selectedFilters)
        val result = ArrayList<CarPark>()

        for (carPark in list) {

            if (config && !matchesConfig(carPark)) continue

            result.add(carPark)
        }

        return result
    }

    /**
     * A null input yields an empty list. Ids are recorded only after the loop, so two entries with
     * the same unseen id in one batch both pass, while any later batch drops them.
     */
    private fun removeSeen(list: List<CarPark>?): List<CarPark> {

        if (list == null) return ArrayList()

        val newData = ArrayList<CarPark>()
        for (carPark in list) {
            if (!loadedCarParkIds.contains(carPark.id)) {
                newData.add(carPark)
            }
        }

        newData.forEach { loadedCarParkIds.add(it.id) }
        return newData
    }

    /**
     * Sends a one-id bind request and picks the response entry whose id equals grsId read as a
     * Long. If no entry matches, null goes to applyBindResponse, which takes the no-types path.
     */
    private fun loadLocationBinding(carPark: CarPark) {

        val locationId = carPark.grsId
        val request = LocationDataBindRequest(
            eDataLocationIdList = arrayOf(locationId)
        )

        reservationServiceApi.bindLocationData(request, object : ApiResponseListener {

            override fun onApiError(apiException: ApiException) {

                showApiError(apiException)
                view.showSearchLoading()
            }

            override fun onResponse(response: JsonObject) {

                val bindList = parseBindResponse(response)
                // The match is by numeric id, so the response order does not matter.
                val matching = bindList.firstOrNull { it.id == carPark.grsId?.toLong() }

                applyBindResponse(carPark, matching)
                saveMerchantId(matching)
            }

            override fun onFailure() {

                view.showSearchLoading()
                view.showSearchError()
            }

            override fun onNetworkError() {

                view.showSearchLoading()
                view.showEmptyResults()
            }
        })
    }

    /**
     * Uses the same TypeToken technique as parseEvents so the element type survives.
     */
    private fun parseBindResponse(response: JsonObject): List<LocationDataBindResponse> {

        val type = object : TypeToken<ArrayList<LocationDataBindResponse>?>() {}.type

        return ResponseJsonMapper.responseToObject<ArrayList<LocationDataBindResponse>>(
            response,
            type
        )
    }

    /**
     * A non-blank message from ErrorMessages is passed to view.showAddress. A null or blank one
     * falls back to the generic search error.
     */
    private fun showApiError(e1: ApiException) {

        val message = ErrorMessages.getErrorMessage(e1)

        if (message.isNullOrBlank()) {

            view.showSearchError()
        } else {

            view.showAddress(message)
        }
    }

    /**
     * Unlike loadLocationBinding, this does not reset the reservation or apply allowed types.
     */
    private fun loadRatesForEvent(carPark: CarPark, event: Event) {

        val locationId = carPark.grsId
        val request = LocationDataBindRequest(
            eDataLocationIdList = arrayOf(locationId)
        )

        reservationServiceApi.bindLocationData(request, object : ApiResponseListener {

            override fun onApiError(apiException: ApiException) {

                view.showSearchLoading()
            }

            override fun onResponse(response: JsonObject) {

                val bindList = parseBindResponse(response)
                val matching =
                    bindList.firstOrNull { it.id == carPark.grsId?.toLong() }

                // Order matters: the zone is set before setParkingTimes2 parses dates with it, and
                // the car park and times are in place before the rate is requested.
                setTimeZone(carPark, matching)
                reservationManager.selectCarPark(carPark)
                saveMerchantId(matching)

                setParkingTimes2(event.fromDate, event.toDate)

                requestEventRate(event)
            }

            override fun onFailure() {

                view.showSearchError()
            }

            override fun onNetworkError() {

                view.showEmptyResults()
            }
        })
    }

    /**
     * Flattens three levels into one Event per rate. Two responses, each with one location holding
     * three rates, give six events.
     */
    private fun flattenEventList(list: List<ParkingEventsResponse>): List<Event> {

        val flattenedList = ArrayList<Event>()

        for (response in list) {

            val eventLocations = response.parkingLocationEvents

            for (eventResponse in eventLocations) {

                val rates = eventResponse.rateViewModel

                for (rateResponse in rates) {

                    val event = EventDataMapper.fromResponseToEvent(response, eventResponse, rateResponse)

                    flattenedList.add(event)
                }
            }
        }

        return flattenedList
    }

    /**
     * Keeps only BaseCarPark elements from storage and shows them sorted by name. A storage error
     * leaves the view unchanged.
     */
    private fun loadCarParks2() {

        realmStorage.getParks(object : RealmListener<List<*>> {

            override fun onSuccess(response: List<*>) {

                val carParks = CarPark.fromRealmCarParks(response.filterIsInstance<BaseCarPark>())

                // String.compareTo orders by character code, so "Zeta" sorts before "alpha".
                carParks.sortWith(Comparator { a, b -> a.name.compareTo(b.name) })

                view.showPredictions(carParks)
            }

            override fun onError(errorMessage: String) {
            }
        })
    }

    /**
     * Produces a value like "12,34" for the LocationId parameter.
     */
    private fun joinGrsIds(list: List<CarPark>): String {

        return list.joinToString(",") { it.grsId }
    }

    /**
     * ISOLangCode comes from getSearchQuery, which returns the account language code.
     */
    private fun buildLocationParams(list: List<CarPark>, time: ParkingTime?): HashMap<String, String> {

        return addDateRange(
            hashMapOf(
                "LocationId" to joinGrsIds(list),
                "ISOLangCode" to getSearchQuery()
            ),
            time
        )
    }

    /**
     * On success, the event's id, name and currency are written into the rate response before it
     * is mapped into the reservation's parking product, and then the search field is cleared.
     */
    private fun requestEventRate(event: Event) {

        val request = buildRateRequest(event)

        reservationServiceApi.getRates(request, object : ApiResponseListener {

            override fun onApiError(apiException: ApiException) {

                showApiError(apiException)
            }

            override fun onResponse(response: JsonObject) {

                val displayRateResponse =
                    ResponseJsonMapper.responseToObject(response, DisplayRateResponse::class.java)

                applyEventDetails(event, displayRateResponse)

                getReservationState().setParkingProduct(
                    ReservationMapper.displayRateMapper.map(displayRateResponse))

                view.clearSearchField()
            }

            override fun onFailure() {

                view.showSearchError()
            }

            override fun onNetworkError() {

                view.showEmptyResults()
            }
        })
    }

    /**
     * The account language code goes in the token field, and iSOLanguageCode is left null.
     */
    private fun buildRateRequest(event: Event): RateCriteriaRequest {

        return RateCriteriaRequest(
            parkingBeginDateTime = event.fromDate,
            parkingEndDateTime = event.toDate,
            lotId = event.locationId,
            rateId = event.rateId,
            token = accountManager.getLanguageCode(),
            iSOLanguageCode = null
        )
    }

    /**
     * A null response is left untouched. The numeric eventId is stored as a string.
     */
    private fun applyEventDetails(event: Event, response: DisplayRateResponse?) {

        if (response != null) {
            response.eventId = event.eventId.toString()
            response.eventName = event.eventName
            response.currency = event.currency
        }
    }

    /**
     * Shows stored history in storage order, without the name sort that loadCarParks2 applies.
     */
    private fun loadSavedCarParks() {

        realmStorage.getParkHistory(object : RealmListener<List<*>> {

            override fun onSuccess(response: List<*>) {

                val savedCarParks = CarPark.fromRealmCarParks(response.filterIsInstance<BaseCarPark>())

                view.showRecentSearches(savedCarParks)
            }

            override fun onError(errorMessage: String) {
            }
        })
    }

    private fun getReservationState(): Reservation {

        return reservationManager.getReservation()
    }

    private fun buildEventParams(eventName: String, time: ParkingTime?): HashMap<String, String> {

        return addDateRange(
            hashMapOf(
                "EventName" to eventName,
                "ISOLangCode" to getSearchQuery()
            ),
            time
        )
    }

    /**
     * Adds Startdate and Enddate through letIfNotNull, using the chosen from and to times, and
     * formats them with DateUtils. It mutates the map passed in and returns that same map.
     */
    private fun addDateRange(
        m: HashMap<String, String>,
        time: ParkingTime?
    ): HashMap<String, String> {

        letIfNotNull(time?.chosenFromDateTime, time?.chosenToDateTime) { fromTime, toTime ->

            m["Startdate"] = DateUtils.formatStartOfDay(fromTime)
            m["Enddate"] = DateUtils.formatPreviousDay(toTime)
        }

        return m
    }

    /**
     * Returns a view of at most ten items: 25 parks give the first 10, and 4 give all 4.
     */
    private fun takeFirstTen(list: List<CarPark>) = list.subList(0, min(10, list.size))

    /**
     * Records only the analytics event below.
     */
    override fun loadCarParks() {

        trackEvent("search_filter_applied")
    }

    override fun refreshCarParks() {

        trackEvent("search_filter_opened")
    }

    override fun handleMapReady() {

        trackEvent("search_filter_removed")
    }

    override fun onSearchCleared() {

        trackEvent("search_tab_locations")
    }

    override fun onCarParkClicked(carPark: CarPark) {

        loadLocationBinding(carPark)
    }

    /**
     * Drops every entry identical by reference to the given option, then opens the sheet for that
     * option.
     */
    override fun applyFilter(filter: FilterOption) {

        selectedFilters = selectedFilters.filter { it !== filter }
        view.showFilterSheet(filter)
    }

    /**
     * Replacing the scope cancels any query still in flight, so only the latest string reaches the
     * view. An empty result focuses the search field. Otherwise the results are filtered and
     * capped at MapZoomPolicy.getZoomLevel for the configured country.
     */
    override fun onSearchQueryChanged(searchString: String) {

        searchScope.cancel()
        searchScope = CoroutineScope(Dispatchers.IO)

        searchScope.launch {
            // background
            val carParks = carParkSearch.fetchCarParksByQuery(
                searchString,
                accountManager.getLanguageCode(),
                selectedFilters,
            )

            withContext(Dispatchers.Main) {

                if (carParks.isEmpty()) {

                    view.focusSearchField()
                } else {

                    view.showCarParkFilters(

                        filterByOnlineBooking(carParks)
                            .take(MapZoomPolicy.getZoomLevel(indigoAppConfig.country))
                    )
                }
            }
        }
    }

    /**
     * Cancels any pending reservation search so an older response cannot replace this one. Results
     * are flattened to one Event per rate.
     */
    override fun bookParking(searchString: String, time: ParkingTime?) {

        reservationServiceApi.cancelReservationSearch()

        reservationServiceApi.searchReservations(buildEventParams(searchString, time), object : ApiResponseListener {

            override fun onApiError(apiException: ApiException) {

                showSearchError(apiException)
            }

            override fun onResponse(response: JsonObject) {

                val parseEvents = parseEvents(response)
                val items = flattenEventList(parseEvents)

                view.showNearbyCarParks(items)
            }

            override fun onFailure() {

                showTextSearchFailure()
            }

            override fun onNetworkError() {

                showTextSearchNetworkError()
            }
        })
    }

    /**
     * The elvis fallback keeps an empty list if predictions arrive null. On failure an empty list
     * is shown too, which clears stale suggestions.
     */
    override fun searchArea(searchString: String, bounds: LatLngBounds?) {

        googlePlacesSearch.searchPredictions(
            searchString,
            bounds,
            object : PlacesSearchManager.PlacesSearchCallback {

                override fun onPredictionsFound(predictions: MutableList<AutocompletePrediction>) {

                    val suggestions = predictions ?: ArrayList<AutocompletePrediction>()

                    view.showPlaceSuggestions(suggestions)
                }

                override fun onFailure() {

                    view.showPlaceSuggestions(ArrayList())
                }
            })
    }

    override fun onCarParkInfoClicked(carPark: CarPark) {

        // Status is cleared before recording, so the stored entry holds no live availability.
        clearCarParkStatus(carPark)
        realmStorage.recordPark(carPark, 5)
    }

    override fun onZonesSelected(filters: List<FilterOption>) {

        selectedFilters = filters
        view.showZoneList(selectedFilters)
    }

    override fun onNavigateClicked(carPark: CarPark) {

        ticketManager.setCarPark(carPark)
    }

    /**
     * Maps the section to an analytics name. Any other section type returns without tracking.
     */
    override fun onMarkerClicked(sectionType: SectionType) {

        var eventName: String? = null

        when (sectionType) {

            SectionType.SEARCH -> eventName = "carpark_selected_from_search"
            SectionType.FAVOURITE -> eventName = "carpark_selected_from_favourites"
            SectionType.RECENT -> eventName = "carpark_selected_from_recents"
            SectionType.NEARBY -> eventName = "carpark_selected_from_nearby"
            else -> {
                return
            }
        }

        trackEvent(eventName)
    }

    override fun onRetry() {

        trackEvent("carpark_selected_from_map")
    }

    override fun onFilterClicked() {

        trackEvent("carpark_selected_from_event")
    }

    override fun onMapMoved() {

        trackEvent("search_tab_event")
    }

    /**
     * The three shared scopes lose only their children and stay usable. searchScope is cancelled
     * outright, and onSearchQueryChanged creates a new one before launching.
     */
    override fun onPause() {

        super.onPause()
        googlePlacesSearch.cancelPendingQueries()
        mapScope.coroutineContext.cancelChildren()
        ratesScope.coroutineContext.cancelChildren()
        flowScope.coroutineContext.cancelChildren()
        searchScope.cancel()
    }

    /**
     * Reloads stored car parks and history, then starts the bounds-results collector that onPause
     * stopped.
     */
    override fun onResume() {

        super.onResume()
        loadCarParks2()
        loadSavedCarParks()
        observeReservations()
    }

    override fun onLocationPermissionGranted() {

        searchScope.cancel()
    }

    override fun onLocationRequested() {

        reservationServiceApi.cancelReservationSearch()
    }

    override fun onDetailsDismissed() {

        ratesScope.cancel()
    }

    /**
     * The external season-ticket URL is shown only when config enables season tickets for this car
     * park's reservationsEnabled flag and the URL is present. Otherwise the car park result is
     * shown.
     */
    override fun onCarParkFavorited(carPark: CarPark) {

        val externalUrl = carPark.externalSeasonTicketUrl

        if (indigoAppConfig.isSeasonTicketEnabled(carPark.reservationsEnabled) && externalUrl != null) {

            view.showSearchHint(externalUrl)

        } else {

            view.showCarParkResult(carPark)
        }
    }

    /**
     * Forgetting the seen ids lets the next bounds results show previously shown car parks again.
     */
    override fun onMyLocationClicked() {

        loadedCarParkIds.clear()

        view.hideSuggestions()
    }

    /**
     * Results of this search reach the view through the collector started in observeReservations,
     * not through this coroutine.
     */
    override fun onCameraIdle(mapBoundsWithPadding: LatLngBounds) {

        mapScope.launch {

            boundsSearch.search(
                mapBoundsWithPadding,
                accountManager.getLanguageCode(),
                selectedFilters,
            )
        }
    }

    /**
     * Fetches the car park for the event's location. On Success the body is cast to CarPark and
     * bound before rates are loaded. Any other result shows the search error on Main.
     */
    override fun onEventSelected(event: Event) {

        mapScope.launch {

            val carPark = salesforceProxyAPI.cancelReservation(
                event.locationId,
                accountManager.getLanguageCode()
            )

            if (carPark is ApiResult.Success) {

                loadRatesForEvent(carPark.body as CarPark, event)

            } else {

                withContext(Dispatchers.Main) {
                    view.showSearchError()
                }
            }
        }
    }

    override fun onPredictionSelected(selectedLocation: AutocompletePrediction) {

        googlePlacesSearch.fetchPlaceDetails(
            selectedLocation,
            object : PlacesSearchManager.PlaceSelectionCallback {

                override fun onPlaceFound(place: Place) {

                    view.showSelectedPlace(place)
                }

                override fun onFailure() {

                    view.showSearchError()
                    view.showSearchLoading()
                }
            })
    }

    override fun getSearchQuery(): String {

        return accountManager.getLanguageCode()
    }

    /**
     * Searches around the location fix with no text query. The result is capped at ten before the
     * online-booking filter, so 10 fetched with 3 ineligible shows 7.
     */
    override fun onLocationReceived(location: Location) {

        mapScope.launch {

            val latitude = LocationDataMapper.fromLocationToLatitudeLongitude.map(location)

            val carParks = carParkSearch.fetchCarParks(
                null,
                latitude,
                2.0,
                accountManager.getLanguageCode(),
                selectedFilters
            )

            withContext(Dispatchers.Main) {

                view.showSearchResults(

                    filterByOnlineBooking(takeFirstTen(carParks))
                )
            }
        }
    }

    /**
     * Searches events for the given car parks by their comma-joined grsIds, with the optional date
     * range. Each rate becomes one list entry.
     */
    override fun onTimeSelected(carParks: List<CarPark>, time: ParkingTime?) {

        reservationServiceApi.searchReservations(buildLocationParams(carParks, time), object : ApiResponseListener {

            override fun onApiError(apiException: ApiException) {

                showSearchError(apiException)
            }

            override fun onResponse(response: JsonObject) {

                val parseEvents = parseEvents(response)
                val flattenedEvents = flattenEventList(parseEvents)

                view.showCarParkList(flattenedEvents)
            }

            override fun onFailure() {

                showTextSearchFailure()
            }

            override fun onNetworkError() {

                showTextSearchNetworkError()
            }
        })
    }

    override fun getSelectedZones(): List<FilterOption> {

        return selectedFilters
    }

    override fun isMapReady(): Boolean {

        return indigoAppConfig.isEventParkingEnabled()
    }

    /**
     * True when the filter provider exposes at least one visible filter.
     */
    override fun hasLocationPermission(): Boolean {

        return filterProvider.visibleFilters.isNotEmpty()
    }
}
