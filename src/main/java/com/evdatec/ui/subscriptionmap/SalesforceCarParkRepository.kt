/*
 * Serves subscription-map car park data from the Salesforce proxy service as a
 * SubscriptionMapRepository. Point and text searches go through a CarParkFetcher and map the whole
 * result to SubscriptionCarPark in one step. Bounding-box searches call the service directly and
 * wrap the result in a Page. Both paths send the account's language code and the countries
 * parameter read from the app config when the object is built.
 */
package com.evdatec.ui.subscriptionmap

import app.account2.AccountView
import com.evdatec.data.dto.api.salesforce.response.CarParkSearchResponse
import com.evdatec.data.services.salesforce.ApiResult
import com.evdatec.data.services.salesforce.SalesforceService
import com.evdatec.domain.model.carparkdata.LatitudeLongitude
import com.evdatec.domain.model.subscription.Page
import com.evdatec.manager.AppConfigManager
import com.evdatec.model.subscription.SubscriptionCarPark
import com.evdatec.ui.map.search.CarParkFetcher

class SalesforceCarParkRepository (
    appConfigManager: AppConfigManager,
    private val accountManager: AccountView,
    private val salesforceProxyAPI: SalesforceService
): SubscriptionMapRepository {

    /**
     * Read once at construction, so later changes to the app config are not seen by bounds
     * searches.
     */
    private val countryCode = appConfigManager.getAppConfig().getLocationSearchCountriesParameter()

    /**
     * Built with the same countries parameter as countryCode, so all three search methods send the
     * same country filter.
     */
    private var searchService: CarParkFetcher =
        CarParkFetcher(appConfigManager.getAppConfig().getLocationSearchCountriesParameter(), salesforceProxyAPI)

    /**
     * Shared by the point and text searches: it sends the language code and an empty last argument
     * to the fetcher, then maps the full result list at once.
     */
    private suspend fun fetchCarParks(query: String?, currentLocation: LatitudeLongitude?, radius: Double): List<SubscriptionCarPark> {
        val token = accountManager.getLanguageCode()
        val carParks = searchService.fetchCarParks(query, currentLocation, radius, token, emptyList())
        return SubscriptionCarPark.mapFromCarPark(carParks)
    }

    /**
     * Fetch car parks
     *
     * @param latitude Latitude of the location
     * @param longitude Longitude of the location
     * @param radius Radius of the search
     * @return List<SubscriptionCarPark>
     */
    override suspend fun fetchCarParks(latitude: Double, longitude: Double, radius: Int): List<SubscriptionCarPark> {
        val latitudeLongitude = LatitudeLongitude(latitude, longitude)
        return fetchCarParks(null, latitudeLongitude, radius.toDouble())
    }

    /**
     * Search places
     *
     * @param query Search query
     * @return List<SubscriptionCarPark>
     */
    override suspend fun searchPlaces(query: String): List<SubscriptionCarPark> {
        // A text search sends no location and a radius of -1.0 instead of a real distance.
        return fetchCarParks(query, null, -1.0)
    }

    override suspend fun fetchCarParksInBounds(
        southWestLat: Double,
        southWestLng: Double,
        northEastLat: Double,
        northEastLng: Double,
        radius: Int
    ): Page<List<SubscriptionCarPark>> {
        val token = accountManager.getLanguageCode()
        return when (val response = salesforceProxyAPI.searchCarParks(
            token,
            countryCode,
            southWestLat,
            southWestLng,
            northEastLat,
            northEastLng,
            radius,
            emptyList()
        )) {
            is ApiResult.Success -> {
                val searchResponse = response.body as CarParkSearchResponse
                // isLast == true treats a null flag as false, so a response without the flag reads
                // as not being the last page.
                Page(
                    searchResponse.isLast == true,
                    searchResponse.content.map { carPark ->
                        SubscriptionCarPark.mapFromCarPark(carPark)
                    }
                )
            }
            else -> {
                // Any result other than Success becomes an empty page marked last, so a caller
                // that pages until the last flag stops here.
                Page(
                    true,
                    emptyList()
                )
            }
        }
    }
}
