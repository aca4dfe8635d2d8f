package com.evdatec.data.services.salesforce

/**
 * The car-park search, car park details, wait list and NPS calls of the Salesforce proxy.
 */
interface SalesforceService {

    suspend fun searchCarParks(
        languageCode: String,
        countryCode: String,
        southWestLat: Double?,
        southWestLng: Double?,
        northEastLat: Double?,
        northEastLng: Double?,
        page: Int,
        filters: List<String>
    ): ApiResult

    suspend fun getReservations(countrySearchParameter: String, languageCode: String, accountId: String): ApiResult

    suspend fun getCarPark(locationId: String, languageCode: String): ApiResult

    suspend fun cancelReservation(carParkId: String, languageCode: String): ApiResult

    suspend fun getVehicles(locationId: String, languageCode: String): ApiResult

    suspend fun createBooking(
        countrySearchParameter: String,
        languageCode: String,
        accountId: String,
        rating: Int?,
        ratingText: String?
    ): ApiResult

    /**
     * searchQuery and radius may be null; a null one is left out of the request.
     */
    suspend fun updateBooking(
        languageCode: String,
        countryCode: String,
        searchQuery: String?,
        latitude: Double?,
        longitude: Double?,
        radius: String?,
        filters: List<String>
    ): ApiResult
}
