/*
 * Implements SalesforceService on top of a Retrofit client for SalesforceApi, built once when the
 * object is constructed. Each public method turns its arguments into the endpoint's parameters and
 * hands the call to callApi. callApi folds the response, or any thrown error, into an ApiResult,
 * so failures reach callers as values rather than exceptions, except cancellation.
 */
package com.evdatec.data.services.salesforce

import android.content.Context
import com.evdatec.data.dto.api.apierror.NoNetworkException
import com.evdatec.data.dto.api.salesforce.request.SubmitNpsRatingRequest
import com.evdatec.data.services.old.base.BaseApiService
import retrofit2.Response
import retrofit2.Retrofit
import kotlin.coroutines.cancellation.CancellationException

internal class SalesforceRepositoryImpl(context: Context, endPoint: String) :
    BaseApiService(context),
    SalesforceService {

    /**
     * configureClient runs first, so anything it sets on the inherited okHttpClientBuilder is part
     * of the built client. endPoint becomes Retrofit's base URL, which the relative endpoint paths
     * resolve against, and Gson converts the JSON bodies.
     */
    private val api: SalesforceApi = run {
        configureClient()
        val okHttpClient = okHttpClientBuilder.build()
        Retrofit.Builder()
            .baseUrl(endPoint)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(SalesforceApi::class.java)
    }

    // Runs the call and maps its response; any thrown error becomes NetworkFailure or RequestFailure.
    private suspend fun callApi(call: suspend () -> Response<*>) =
        try {
            val response = call.invoke()
            val body = response.body()
            // A successful status with a null body, such as an empty 204 reply, also falls through
            // to ServerError and carries that success code.
            if (response.isSuccessful && body != null) {
                ApiResult.Success(body)
            } else {
                ServerError(response.code(), response.message())
            }
        } catch (throwable: Throwable) {
            // Cancellation is rethrown. Only NoNetworkException maps to NetworkFailure. Every other
            // throwable, including parse errors, maps to RequestFailure.
            if (throwable is CancellationException) throw throwable
            if (throwable is NoNetworkException) NetworkFailure.INSTANCE else RequestFailure.INSTANCE
        }

    override suspend fun searchCarParks(
        languageCode: String,
        countryCode: String,
        southWestLat: Double?,
        southWestLng: Double?,
        northEastLat: Double?,
        northEastLng: Double?,
        page: Int,
        filters: List<String>
    ): ApiResult =
        callApi {
            // South-west latitude and longitude fill box.first x and y, and the north-east pair
            // fills the second corner. Filters become flags: ["ev", "covered"] yields ev=true and
            // covered=true, and duplicate names collapse into one key.
            api.searchCarParksInBox(
                languageCode,
                countryCode,
                southWestLat?.toString(),
                southWestLng?.toString(),
                northEastLat?.toString(),
                northEastLng?.toString(),
                page.toString(),
                filters.associateWith { true.toString() }
            )
        }

    /**
     * Sends the three arguments as the country, language and account path segments of the NPS
     * survey GET.
     */
    override suspend fun getReservations(
        countrySearchParameter: String,
        languageCode: String,
        accountId: String
    ): ApiResult =
        callApi { api.getNpsSurvey(countrySearchParameter, languageCode, accountId) }

    override suspend fun getCarPark(
        locationId: String,
        languageCode: String
    ): ApiResult =
        callApi { api.getCarParkDetails(locationId, languageCode) }

    /**
     * Fetches through the GRS path with the location.language query and yields a CarPark body.
     */
    override suspend fun cancelReservation(
        carParkId: String,
        languageCode: String
    ): ApiResult =
        callApi { api.getCarPark(carParkId, languageCode) }

    override suspend fun getVehicles(
        locationId: String,
        languageCode: String
    ): ApiResult =
        callApi { api.getGrsCarParkDetails(locationId, languageCode) }

    override suspend fun createBooking(
        countrySearchParameter: String,
        languageCode: String,
        accountId: String,
        rating: Int?,
        ratingText: String?
    ): ApiResult =
        callApi {
            // Rating and text, either of which may be null, are wrapped in the request body.
            api.submitNpsRating(
                countrySearchParameter,
                languageCode,
                accountId,
                SubmitNpsRatingRequest(rating, ratingText)
            )
        }

    override suspend fun updateBooking(
        languageCode: String,
        countryCode: String,
        searchQuery: String?,
        latitude: Double?,
        longitude: Double?,
        radius: String?,
        filters: List<String>
    ): ApiResult =
        callApi {
            // Latitude and longitude fill circle.center x and y, and filters become name=true
            // query flags, as in searchCarParks.
            api.searchCarParksByCircle(
                languageCode,
                countryCode,
                searchQuery,
                latitude,
                longitude,
                radius,
                filters.associateWith { true.toString() }
            )
        }
}
