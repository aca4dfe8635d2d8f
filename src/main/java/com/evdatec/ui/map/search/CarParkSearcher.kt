/*
 * Pages through car park search results for a map area and pushes each page to the results flow as
 * it arrives. While a fetch loop runs, the searching flag makes further search calls only update
 * lastBounds. After each page the loop compares bounds: a changed area restarts at page 0, and
 * otherwise it goes on until page index 9 or the last page. The shared flow has no replay and no
 * buffer, so emit suspends until collectors take a page, and later subscribers miss earlier pages.
 */
package com.evdatec.ui.map.search

import com.google.android.gms.maps.model.LatLngBounds
import com.evdatec.data.dto.api.salesforce.response.CarParkSearchResponse
import com.evdatec.data.services.salesforce.ApiResult
import com.evdatec.data.services.salesforce.SalesforceService
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.ui.filter.FilterOption
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CarParkSearcher(
    private val countryCode: String,
    private val salesforceApi: SalesforceService
) {

    private val mutableResults =
        MutableSharedFlow<List<CarPark>>()

    private var searching: Boolean = false
    val results = mutableResults.asSharedFlow()

    private var lastBounds: LatLngBounds? = null

    suspend fun search(bounds: LatLngBounds?, query: String, filters: List<FilterOption>) {
        // Stored before the flag check so that a loop already running picks up the new area after
        // its current page.
        lastBounds = bounds
        if (!searching) {
            try {
                fetchPages(0, query, filters)
            } finally {
                searching = false
            }
        }
    }

    private suspend fun fetchPages(page: Int, query: String, filters: List<FilterOption>) {
        searching = true

        val bounds = lastBounds
        val filterParameters = filters.map { it.parameter }

        val response = salesforceApi.searchCarParks(
            query.lowercase(),
            countryCode,
            bounds?.southwest?.latitude,
            bounds?.southwest?.longitude,
            bounds?.northeast?.latitude,
            bounds?.northeast?.longitude,
            page,
            filterParameters
        )

        when (response) {
            is ApiResult.Success -> {
                val body = response.body as CarParkSearchResponse
                val isLast = body.isLast
                mutableResults.emit(body.content)
                fetchNextPage(page, query, isLast, bounds, filters)
            }
            else -> searching = false
        }
    }

    private suspend fun fetchNextPage(
        page: Int,
        query: String,
        isLast: Boolean,
        bounds: LatLngBounds?,
        filters: List<FilterOption>
    ) {
        // Compares the bounds this page used with the latest ones. A restart still uses the query
        // and filters of the call that started the loop. Pages 0 through 9 make at most ten
        // requests for one area.
        if (bounds != lastBounds) {
            fetchPages(0, query, filters)
        } else if (page < 9 && !isLast) {
            fetchPages(page + 1, query, filters)
        } else {
            searching = false
        }
    }
}
