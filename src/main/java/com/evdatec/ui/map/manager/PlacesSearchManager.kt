/*
 * Turns typed text into Google Places autocomplete predictions and a chosen prediction into place
 * details, reporting results through two callback interfaces. Prediction searches are posted to a
 * background handler thread that is started on demand; that thread calls requestPredictions, and
 * the client's task listeners pass success or failure to the callback. Every prediction request
 * from one instance carries the single session token created at construction. cancelPendingQueries
 * drops queued searches and stops the thread, and the next searchPredictions starts a new one.
 */
package com.evdatec.ui.map.manager

import android.os.Handler
import android.os.HandlerThread
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.Arrays
import logging.AppLogger

class PlacesSearchManager(private val placesClient: PlacesClient) {

    /**
     * Null until the first searchPredictions call and again after cancelPendingQueries;
     * ensureHandlerThread recreates it when needed.
     */
    private var handler: Handler? = null
    /**
     * Reused for every prediction request of this instance; fetchPlaceDetails does not attach it.
     */
    private var sessionToken: AutocompleteSessionToken? = null

    /**
     * sessionToken is always null at this point, so a new token is always created.
     */
    init {
        // Initialize a new session token instance.
        if (sessionToken == null) {
            sessionToken = AutocompleteSessionToken.newInstance()
        }
    }

    /**
     * Starts a thread only when no handler exists, so repeated searches share one thread and run
     * in the order they were posted.
     */
    private fun ensureHandlerThread() {
        if (handler == null) {
            val handlerThread = HandlerThread("GooglePlacesSearchManagerThread")
            handlerThread.start()
            handler = Handler(handlerThread.looper)
        }
    }

    /**
     * Filled by requestPredictions with the response's prediction list, or told of a failure with
     * no details.
     */
    interface PlacesSearchCallback {
        fun onPredictionsFound(predictions: MutableList<AutocompletePrediction>)
        fun onFailure()
    }

    /**
     * Filled by fetchPlaceDetails with the fetched Place, or told of a failure with no details.
     */
    interface PlaceSelectionCallback {
        fun onPlaceFound(place: Place)
        fun onFailure()
    }

    /**
     * Requests Google Places autocomplete predictions for the query, biased to the given bounds.
     * @param listener
     * @param query
     * @param bounds
     */
    private fun requestPredictions(
        listener: PlacesSearchCallback,
        query: CharSequence,
        bounds: LatLngBounds?
    ) {
        AppLogger.d("Starting autocomplete query for: $query")

        // With null bounds no rectangle is built, and null is passed as the location bias.
        val rectangularBounds = if (bounds != null) {
            RectangularBounds.newInstance(bounds.southwest, bounds.northeast)
        } else {
            null
        }
        val request =
            FindAutocompletePredictionsRequest.builder()
                .setLocationBias(rectangularBounds)
                .setSessionToken(sessionToken)
                .setQuery(query.toString())
                .build()

        val locationFilteredPrediction =
            placesClient.findAutocompletePredictions(request)

        // Success goes through PredictionsResponseHandler; failure logs the exception message and
        // then calls onFailure.
        locationFilteredPrediction.addOnSuccessListener(PredictionsResponseHandler(listener))
            .addOnFailureListener { exception ->
                AppLogger.e("Error getting autocomplete prediction API call: ${exception.message}")
                listener.onFailure()
            }
    }

    /**
     * Passes the response's prediction list to the callback unchanged.
     */
    private class PredictionsResponseHandler(private val listener: PlacesSearchCallback) :
        (FindAutocompletePredictionsResponse) -> Unit {
        override fun invoke(response: FindAutocompletePredictionsResponse) {
            listener.onPredictionsFound(response.autocompletePredictions)
        }
    }

    /**
     * Fetches ID, name, viewport and location of the selected prediction from Google Places.
     * @param place
     * @param listener
     */
    fun fetchPlaceDetails(place: AutocompletePrediction, listener: PlaceSelectionCallback) {

        // Specify the fields to return.
        val placeFields = Arrays.asList(
            Place.Field.ID, Place.Field.NAME,
            Place.Field.VIEWPORT, Place.Field.LAT_LNG
        )
        // Only the ID, name, viewport and coordinates are requested for the prediction's place ID.
        val request = FetchPlaceRequest.builder(
            place.placeId,
            placeFields
        ).build()

        // Add the listener to the task that retrieves the place.
        placesClient.fetchPlace(request).addOnSuccessListener(PlaceResponseHandler(listener)).addOnFailureListener { e ->
            AppLogger.e("Error fetch a place: ${e.message}")
            listener.onFailure()
        }
    }

    /**
     * Passes the fetched Place to the selection callback unchanged.
     */
    private class PlaceResponseHandler(private val listener: PlaceSelectionCallback) :
        (FetchPlaceResponse) -> Unit {
        override fun invoke(response: FetchPlaceResponse) {
            listener.onPlaceFound(response.place)
        }
    }

    /**
     * Runs on the handler thread. Its only caller, searchPredictions, passes this instance as the
     * manager.
     */
    private fun runPredictionQuery(
        manager: PlacesSearchManager,
        listener: PlacesSearchCallback,
        query: String,
        bounds: LatLngBounds?
    ) {
        manager.requestPredictions(listener, query, bounds)
    }

    /**
     * Queries predictions for the text on a background handler thread, biased to the given bounds.
     */
    fun searchPredictions(query: String, bounds: LatLngBounds?, listener: PlacesSearchCallback) {
        ensureHandlerThread()
        // The handler is non-null right after ensureHandlerThread, so this block is queued behind
        // any earlier searches. query and bounds are captured at the time of the call.
        handler?.post {
            runPredictionQuery(this, listener, query, bounds)
        }
    }

    /**
     * Queued searches that have not started yet are removed, so they never run. quitSafely lets
     * the message that is already running finish. Requests already sent to the client still report
     * through their listeners. Clearing the handler makes the next search start a new thread.
     */
    fun cancelPendingQueries() {
        handler?.removeCallbacksAndMessages(null)
        handler?.looper?.quitSafely()
        handler = null
    }

    companion object {
        private val TAG = PlacesSearchManager::class.java.name
    }
}
