/*
 * Serves subscription-map car parks from the subscriptions API as a SubscriptionMapRepository.
 * Point and bounding-box fetches pass their arguments straight to the API and convert the result
 * with SubscriptionDataMapper. Text search makes no call at all.
 */
package com.evdatec.ui.subscriptionmap

import com.evdatec.domain.model.subscription.Page
import com.evdatec.model.mapper.SubscriptionDataMapper
import com.evdatec.model.subscription.SubscriptionCarPark
import app.subscriptions.SubscriptionApi

class SubscriptionCarParkRepository(private val subscriptionsApi: SubscriptionApi): SubscriptionMapRepository {

    /**
     * Fetch car parks
     *
     * @param latitude Latitude of the location
     * @param longitude Longitude of the location
     * @param radius Radius of the search
     * @return List<SubscriptionCarPark>
     */
    override suspend fun fetchCarParks(latitude: Double, longitude: Double, radius: Int): List<SubscriptionCarPark> {
        val carParks = subscriptionsApi.getSubscriptionCarPark(latitude, longitude, radius)
        return SubscriptionDataMapper.mapToSubscriptionCarParkList(carParks)
    }

    /**
     * Always returns an empty list, so a text search on this repository finds nothing.
     */
    override suspend fun searchPlaces(query: String): List<SubscriptionCarPark> {
        return listOf()
    }

    override suspend fun fetchCarParksInBounds(
        southWestLat: Double,
        southWestLng: Double,
        northEastLat: Double,
        northEastLng: Double,
        radius: Int
    ): Page<List<SubscriptionCarPark>> {
        val response = subscriptionsApi.findSubscriptionCarPark(southWestLat, southWestLng, northEastLat, northEastLng, radius)
        // The page's last flag is copied from the API response, and the response object itself is
        // handed to the mapper to build the items.
        return Page(
            response.last,
            SubscriptionDataMapper.mapToSubscriptionCarParkList(response)
        )
    }

}
