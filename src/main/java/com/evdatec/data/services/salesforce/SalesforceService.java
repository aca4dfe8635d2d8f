/*
 * Declares the car park, reservation, vehicle and booking calls. Each takes an authorization
 * string first and follows the Kotlin coroutine convention: the trailing Continuation receives the
 * result, and the Object returned is either that result or a marker that the call suspended.
 */
package com.evdatec.data.services.salesforce;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SalesforceService {

    /**
     * The map area is a centre point plus latitude and longitude spans, with a result limit and a
     * raw filter list.
     */
    public Object searchCarParks(String authorization, String query, Double latitude, Double longitude, Double latitudeDelta, Double longitudeDelta, int limit, List filters, Continuation continuation);

    public Object getReservations(String authorization, String accountId, String status, Continuation continuation);

    public Object getCarPark(String authorization, String carParkId, Continuation continuation);

    public Object cancelReservation(String authorization, String reservationId, Continuation continuation);

    public Object getVehicles(String authorization, String accountId, Continuation continuation);

    public Object createBooking(String authorization, String accountId, String carParkId, Integer quantity, String productId, Continuation continuation);

    /**
     * Amount and discount are Double objects here, unlike the BigDecimal values in Discount.
     */
    public Object updateBooking(String authorization, String bookingId, String carParkId, Double amount, Double discount, String promoCode, List upsells, Continuation continuation);
}
