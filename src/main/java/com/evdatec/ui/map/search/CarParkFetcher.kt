/*
 * Calls the search service with an optional text query and an optional center and radius, and
 * returns the car parks it finds for the configured country. A non-success result gives an empty
 * list instead of an error, so callers cannot tell a failure from no matches. fetchCarParksByQuery
 * is the query-only form, which passes no center and the -1.0 radius.
 */
package com.evdatec.ui.map.search

import com.evdatec.data.dto.api.salesforce.response.CarParkSearchResponse
import com.evdatec.data.services.salesforce.ApiResult
import com.evdatec.data.services.salesforce.SalesforceService
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.carparkdata.LatitudeLongitude
import com.evdatec.ui.filter.FilterOption

class CarParkFetcher(
    private val countryCode: String,
    private val salesforceApi: SalesforceService
) {

    suspend fun fetchCarParks(
        query: String?,
        center: LatitudeLongitude?,
        radiusInMeters: Double,
        vatOption: String,
        filters: List<FilterOption>
    ): List<CarPark> {

        val latitude = center?.latitude
        val longitude = center?.longitude
        val filterParameters = filters.map { it.parameter }
        val priceType = vatOption.lowercase()
        // -1.0 means no radius and is sent as null. Any other value, for example 500.0, is sent as
        // the string "500.0".
        val radius = if (radiusInMeters != -1.0) radiusInMeters.toString() else null

        val response = salesforceApi.updateBooking(
            priceType,
            countryCode,
            query,
            latitude,
            longitude,
            radius,
            filterParameters
        )

        return when (response) {
            is ApiResult.Success -> {
                (response.body as CarParkSearchResponse).content
            }
            else -> emptyList()
        }
    }

    suspend fun fetchCarParksByQuery(
        query: String,
        vatOption: String,
        filters: List<FilterOption>
    ): List<CarPark> {
        return fetchCarParks(query, null, -1.0, vatOption, filters)
    }
}
