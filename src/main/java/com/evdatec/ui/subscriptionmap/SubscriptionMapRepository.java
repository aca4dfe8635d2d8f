package com.evdatec.ui.subscriptionmap;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend functions as Java sees them. Each takes a Continuation and returns Object, which
 * is either the result or the suspension marker.
 */
public interface SubscriptionMapRepository {
    Object fetchCarParks(double latitude, double longitude, int radius, Continuation continuation);

    Object fetchCarParksInBounds(double north, double east, double south, double west, int limit, Continuation continuation);

    Object searchPlaces(String query, Continuation continuation);
}
