/*
 * Drives the home screen: it loads active reservations, the park-again suggestion, nearby car
 * parks, location data for a chosen car park and an NPS survey, pushes each result to the view,
 * and posts survey ratings. Calls on reservationsApi return through ApiResponseListener callbacks,
 * while calls on salesforceProxyApi and the car park search run as coroutines on three
 * Default-dispatcher scopes and switch to Dispatchers.Main before touching the view. The only
 * shared mutable state is cachedReservations, which loadReservations and loadNpsSurvey both write,
 * so the survey skips a second reservation request when loadReservations has already answered.
 * cancelScopes stops in-flight coroutines without closing the scopes.
 */
package com.evdatec.ui.homepage

import android.location.Location

import app.account.mapping.NpsSurveyMapper
import app.account.mapping.ReservationMapper
import app.account.mapping.ReservationMapper2
import app.account2.AccountView
import app.analytics.Analytics
import app.network2.ApiResponseListener
import app.reservation.storage.RealmStorage
import app.storage2.ReservationRecord
import app.storage2.ReservationVehicle
import app.ui.mapping.ApiChannel
import app.util.DateUtils

import com.google.gson.JsonObject

import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.GetParkAgainRequest
import com.evdatec.data.dto.api.reservation.request.LocationDataBindRequest
import com.evdatec.data.dto.api.reservation.request.ReservationInfoRequest
import com.evdatec.data.dto.api.reservation.response.LocationDataBindResponse
import com.evdatec.data.dto.api.reservation.response.ParkAgainResponse
import com.evdatec.data.dto.api.reservation.response.ReservationItemResponse
import com.evdatec.data.dto.api.reservation.response.ReservationsInfoResponse
import com.evdatec.data.dto.api.salesforce.response.NpsSurveyResponse
import com.evdatec.data.services.salesforce.ApiResult
import com.evdatec.data.services.salesforce.SalesforceService
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.carparkdata.LatitudeLongitude
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.domain.model.location.Country
import com.evdatec.domain.model.reservation.ParkingStatus
import com.evdatec.domain.model.reservation.ReservationItemModel
import com.evdatec.domain.model.reservation.UserReservationDomainModel
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.ReservationManager
import com.evdatec.model.mapper.LocationDataMapper
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.ui.map.search.CarParkFetcher

import com.google.gson.reflect.TypeToken

import featureflag.FeatureFlagController

import reservation.api.client.ReservationsApi

import java.util.Collections
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomepagePresenter(
    private val accountManager: AccountView,
    private val reservationManager: ReservationManager,
    private val reservationsApi: ReservationsApi,
    private val salesforceProxyApi: SalesforceService,
    private val userReservationMapper: ReservationMapper2,
    private val analytics: Analytics,
    private val appConfigManager: AppConfigManager,
    private val realmStorage: RealmStorage,
    private val featureFlagController: FeatureFlagController
): HomeModel(){
    /**
     * Read once at construction, so a later config change does not reach countryCode or
     * searchHelper; Locale.ROOT keeps the lowercasing the same on every device locale.
     */
    private val countryCode: String = appConfigManager.getAppConfig().locationSearchCountriesParameter.lowercase(
        Locale.ROOT)
    /**
     * Each scope has its own coroutine context, and cancelScopes cancels the children of all
     * three.
     */
    private val ratingScope   = CoroutineScope(Dispatchers.Default)
    private val searchHelper = CarParkFetcher(countryCode, salesforceProxyApi)
    private var cachedReservations: ReservationsInfoResponse? = null
    private val npsScope      = CoroutineScope(Dispatchers.Default)
    private val carParkScope  = CoroutineScope(Dispatchers.Default)

    companion object {
        // Subclassing TypeToken keeps the generic ArrayList<ParkAgainResponse?> type at runtime so
        // Gson can build the list instead of a raw one.
        private class ParkAgainListType : TypeToken<ArrayList<ParkAgainResponse?>?>()
        private class ParkAgainRefreshListType : TypeToken<ArrayList<ParkAgainResponse?>?>()
    }

    /**
     * Maps each reservation to a ReservationItemModel and pairs it with the account's vehicles, so
     * every saved record carries the same vehicle list. A null reservation list saves an empty
     * list.
     */
    private fun cacheReservations(response: ReservationsInfoResponse) {
        val subscriptions = accountManager.getVehicles()
        val reservationItems = response.reservations.orEmpty()
            .map { r -> ReservationMapper.reservationItemMapper.map(r) as ReservationItemModel }
            .map { m -> ReservationRecord(m, subscriptions as List<ReservationVehicle>) }
        realmStorage.saveReservations(reservationItems)
    }

    /**
     * A local language is chosen only when it matches the app country; for example, Canada with
     * "pt" or Brazil with "fr" both fall back to "en".
     */
    private fun resolveLanguageCode(): String {
        val language = accountManager.getLanguageCode()
        return when {
            isCanada() && language == "fr" -> "fr"
            isBrazil() && language == "pt" -> "pt"
            else -> "en"
        }
    }

    /**
     * Brazil identifies users by the numeric id turned into a string, and other countries use
     * idV3.
     */
    private fun getUserId(): String {
        val user = accountManager.getUserInfo()
        return if (isBrazil()) user.id.toString() else user.idV3
    }

    /**
     * Asks for both statuses in one comma-joined string. Both loadReservations and loadNpsSurvey
     * use this request, which is why either response can fill cachedReservations.
     */
    private fun buildActiveReservationRequest() = ReservationInfoRequest(
        token = accountManager.getSessionToken(),
        status = "${ParkingStatus.ACTIVE.status},${ParkingStatus.IN_PROGRESS.status}",
    )

    /**
     * The Salesforce call runs only when a reservation is under a day old. Any non-Success result
     * is dropped with no view update.
     */
    private fun showNpsSurveyIfEligible(response: ReservationsInfoResponse) {
        if (hasRecentReservation(response)) {
            npsScope.launch {
                when (val result = salesforceProxyApi.getReservations(countryCode, resolveLanguageCode(), getUserId())) {
                    is ApiResult.Success -> withContext(Dispatchers.Main) {
                        view.showNpsSurvey(NpsSurveyMapper.toNpsSurvey(result.body as NpsSurveyResponse))
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Sends a single-element id list with the car park's grsId; the listener handles the reply.
     */
    private fun requestLocationDataBind(park: CarPark, listener: ApiResponseListener) {
        val request = LocationDataBindRequest(
            eDataLocationIdList = arrayOf(park.grsId)
        )
        reservationsApi.bindLocationData(
            requestBody = request,
            listener = listener
        )
    }

    // Returns the entry whose id equals the car park's GRS id, or null when none matches.
    private fun findMatchingLocationData(
        park: CarPark,
        json: JsonObject
    ): LocationDataBindResponse? {
        // first throws NoSuchElementException when no entry matches, and the catch turns that into
        // null, so callers pass null on to the view.
        return try {
            parseLocationDataList(json).first {
                val grsId = park.grsId
                grsId != null && it.id == grsId.toLong()
            }
        } catch (e: NoSuchElementException) {
            null
        }
    }

    private fun parseLocationDataList(json: JsonObject): List<LocationDataBindResponse> {
        // The anonymous subclass captures the full generic list type for ResponseJsonMapper.
        val type = object : TypeToken<ArrayList<LocationDataBindResponse?>>() {}.type
        return ResponseJsonMapper.responseToObject(json, type)
    }

    /**
     * The merchant id is stored only when both the match and its merchantId are non-null.
     */
    private fun saveMerchantId(response: LocationDataBindResponse?) {
        response?.merchantId?.let { reservationManager.applyGPayMerchantId(it) }
    }

    // True when any reservation was created within the last day.
    private fun hasRecentReservation(response: ReservationsInfoResponse): Boolean {
        // A reservation without createdDateISO counts as not recent. Example: one created 23 hours
        // before now2() passes the isAfter check, while one created 25 hours before fails it.
        return response.reservations.orEmpty().any { reservation ->
            reservation.createdDateISO?.let { date ->
                DateUtils.parseIsoDateTime(date).isAfter(DateUtils.now2().minusDays(1))
            } ?: false
        }
    }

    private fun isBrazil(): Boolean = appConfigManager.getAppConfig().country == Country.BRAZIL

    /**
     * Both a supported country (Canada or Brazil) and the NET_PROMOTER_SCORE flag are needed;
     * loadNpsSurvey checks this before any request.
     */
    private fun shouldShowNps(): Boolean =
        (isCanada() || isBrazil()) &&
                featureFlagController.isEnabled(FeatureFlag.NET_PROMOTER_SCORE)

    private fun isCanada() : Boolean {
        return appConfigManager.getAppConfig().country == Country.CANADA
    }

    /**
     * The vehicles come from the reservation's own model, unlike cacheReservations, which uses the
     * account's vehicles. A null vehicle list is passed on as null.
     */
    private fun toReservationDomainModel(item: ReservationItemResponse): UserReservationDomainModel {
        val model = ReservationMapper.reservationItemMapper.map(item) as ReservationItemModel
        return userReservationMapper.map(
            ReservationRecord(
                model,
                model.vehicles?.map { v -> ReservationVehicle(v) }
            )
        )
    }


    /**
     * Passes the id and language to salesforceProxyApi.cancelReservation and casts a Success body
     * to CarPark. Other results are ignored, so the view gets nothing on failure.
     */
    fun fetchCarParkDetails(carParkId: String){
        carParkScope.launch {
            when(val result = salesforceProxyApi.cancelReservation(carParkId, accountManager.getLanguageCode())) {
                is ApiResult.Success -> withContext(Dispatchers.Main) { view.showCarPark(result.body as CarPark) }
                else -> {}
            }
        }
    }

    /**
     * Looks up this car park's entry in the bind response, stores its merchant id and hands the
     * entry, or null, to showNearbyLocationData. All error callbacks do nothing.
     */
    override fun onCarParkSelected(carPark: CarPark) {
        requestLocationDataBind(carPark, object : ApiResponseListener {
            override fun onResponse(response: JsonObject) {
                val matched = findMatchingLocationData(carPark, response)
                saveMerchantId(matched)
                view.showNearbyLocationData(matched)
            }

            override fun onApiError(apiException: ApiException) = Unit

            override fun onFailure() = Unit

            override fun onNetworkError() = Unit
        })
    }

    /**
     * Sends the same bind request as requestLocationDataBind and applies the same merchant-id
     * step, but shows the result through showLocationData.
     */
    override fun onCarParkDetailRequested(carPark: CarPark) {
        reservationsApi.bindLocationData(
            requestBody = LocationDataBindRequest(
                eDataLocationIdList = arrayOf(carPark.grsId)
            ),
            listener = object : ApiResponseListener {
                override fun onResponse(response: JsonObject) {
                    val matched = findMatchingLocationData(carPark, response)
                    saveMerchantId(matched)
                    view.showLocationData(matched)
                }

                override fun onApiError(apiException: ApiException) {}
                override fun onFailure() {
                }
                override fun onNetworkError() {
                }
            })
    }

    override fun onLocationChanged(
        location: Location,
        locationSearchCountriesParameter: String
    ) {
        // Canada searches with a radius of 0.05 and every other country with 0.5; searchHelper
        // receives the value unchanged.
        val radius = if (isCanada()) 0.05 else 0.5
        carParkScope.launch {
            // The Location is converted to LatitudeLongitude inside the coroutine. The fetched
            // list goes to showFavorites on the main thread.
            val coords = LocationDataMapper.fromLocationToLatitudeLongitude.map(location) as LatitudeLongitude
            val carParks = searchHelper.fetchCarParks(null,
                                                      coords,
                                                      radius,
                                                      accountManager.getLanguageCode(),
                                                      Collections.emptyList())
            withContext(Dispatchers.Main) { view.showFavorites(carParks) }
        }

    }

    /**
     * Only for logged-in users. The first entry's eDataLocationId feeds fetchCarParkDetails, so
     * the car park reaches the view through showCarPark. An empty list, a null entry or a null id
     * stops here.
     */
    override fun loadParkAgain() {
        if (accountManager.isLoggedIn()) {
            reservationsApi.getParkAgain(
                GetParkAgainRequest(accountManager.getSessionToken(), accountManager.getLanguageCode(), ApiChannel.PNW.value), object :
                    ApiResponseListener {
                    override fun onResponse(response: JsonObject) {
                        val parkAgainResponses: List<ParkAgainResponse?> = ResponseJsonMapper.responseToObject(
                            response, ParkAgainListType().type
                        )
                        val parkAgain = parkAgainResponses.firstOrNull()?.eDataLocationId
                        if (parkAgain != null) {
                            fetchCarParkDetails(parkAgain)
                        }
                    }

                    override fun onFailure() {}
                    override fun onApiError(apiException: ApiException) {}
                    override fun onNetworkError() {}
                })
        }
    }

    /**
     * Unlike loadParkAgain, shows the first entry directly. apply runs assignCurrencyToProducts
     * and returns the same object, and an empty list sends null to showParkAgain.
     */
    override fun refreshParkAgain() {
        if (accountManager.isLoggedIn()) {
            reservationsApi.getParkAgain(
                GetParkAgainRequest(accountManager.getSessionToken(), accountManager.getLanguageCode(), ApiChannel.PNW.value), object :
                    ApiResponseListener {
                    override fun onResponse(response: JsonObject) {
                        val list: List<ParkAgainResponse?> =
                            ResponseJsonMapper.responseToObject(
                                response, ParkAgainRefreshListType().type
                            )
                        view.showParkAgain(list.firstOrNull()?.apply {
                            this.assignCurrencyToProducts()
                        })
                    }

                    // Failure and API errors show the empty state, but a network error only hides
                    // the loading indicator.
                    override fun onFailure() {
                        view.showEmptyState()
                    }

                    override fun onApiError(apiException: ApiException) {
                        view.showEmptyState()
                    }

                    override fun onNetworkError() {
                        view.hideLoading()
                    }
                })
        }
    }

    /**
     * Runs without a login check. The response is stored in cachedReservations before anything
     * else, so a later loadNpsSurvey reuses it. It is then saved to storage and shown as domain
     * models.
     */
    override fun loadReservations() {
        reservationsApi.getReservationInfo(
            buildActiveReservationRequest(),
            object : ApiResponseListener {
                override fun onResponse(response: JsonObject) {
                    val parsed = ResponseJsonMapper.responseToObject(response, ReservationsInfoResponse::class.java)
                    cachedReservations = parsed
                    cacheReservations(parsed)
                    view.showRecentParkings(parsed.reservations.orEmpty().map { r -> toReservationDomainModel(r) })
                }

                override fun onFailure() = Unit
                override fun onApiError(apiException: ApiException) = Unit
                override fun onNetworkError() = Unit
            }
        )
    }

    /**
     * Returns early for logged-out users or when NPS is not enabled. Otherwise it checks the
     * cached response, or requests the reservations once and caches them.
     */
    override fun loadNpsSurvey() {
        if (!accountManager.isLoggedIn() || !shouldShowNps()) return
        val cached = cachedReservations
        if (cached != null) {
            showNpsSurveyIfEligible(cached)
        } else {
            reservationsApi.getReservationInfo(
                buildActiveReservationRequest(),
                object : ApiResponseListener {
                    override fun onResponse(response: JsonObject) {
                        val parsed = ResponseJsonMapper.responseToObject(response, ReservationsInfoResponse::class.java)
                        cachedReservations = parsed
                        showNpsSurveyIfEligible(parsed)
                    }
                    override fun onFailure() = Unit
                    override fun onApiError(apiException: ApiException) = Unit
                    override fun onNetworkError() = Unit
                }
            )
        }
    }

    /**
     * Each tap event records whether the user was logged in at the moment of the tap.
     */
    override fun trackRepurchaseTap() { analytics.logEvent("home_repeat_purchase", accountManager.isLoggedIn())}
    override fun trackParkNowTap() { analytics.logEvent("home_park_now", accountManager.isLoggedIn())}
    override fun trackSearchTap() { analytics.logEvent("home_search", accountManager.isLoggedIn())}
    /**
     * Cancels the running launches; later submitRating, survey fetch and fetchCarParkDetails calls
     * still run.
     */
    override fun cancelScopes() {
        ratingScope.coroutineContext.cancelChildren()
        npsScope.coroutineContext.cancelChildren()
        carParkScope.coroutineContext.cancelChildren()
    }
    /**
     * The rating is posted on ratingScope; null rating or text are passed through unchanged. The
     * result is ignored, so the caller gets no success or failure signal.
     */
    override fun submitRating(rating: Int?, ratingText: String?) {
        ratingScope.launch {
            salesforceProxyApi.createBooking(
                countryCode,
                resolveLanguageCode(),
                getUserId(),
                rating,
                ratingText
            )
        }
    }
}
