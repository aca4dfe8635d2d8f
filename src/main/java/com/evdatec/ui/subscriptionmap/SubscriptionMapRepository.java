/*
 * Suspending lookups of car parks, each taking a Kotlin continuation: by centre and radius, by a
 * north, east, south, west box capped at a limit and wrapped in a Page, or by text query.
 */
package com.evdatec.ui.subscriptionmap;

import com.evdatec.domain.model.subscription.Page;
import com.evdatec.model.subscription.SubscriptionCarPark;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SubscriptionMapRepository {
    Object fetchCarParks(double latitude, double longitude, int radius, Continuation<? super List<SubscriptionCarPark>> continuation);

    Object fetchCarParksInBounds(double north, double east, double south, double west, int limit, Continuation<? super Page<List<SubscriptionCarPark>>> continuation);

    Object searchPlaces(String query, Continuation<? super List<SubscriptionCarPark>> continuation);
}
