/*
 * Declares the Retrofit endpoints for searching car parks by box or by circle, fetching one car
 * park's data, and reading or submitting an NPS survey. Their paths are relative to the base URL
 * the client is built with. Every call is a suspend function that returns the raw Retrofit
 * Response, so the caller judges status codes and bodies instead of getting them as exceptions.
 */
package com.evdatec.data.services.salesforce

import com.evdatec.data.dto.api.salesforce.request.SubmitNpsRatingRequest
import com.evdatec.data.dto.api.salesforce.response.CarParkSearchResponse
import com.evdatec.data.dto.api.salesforce.response.NpsSurveyResponse
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.carparkdata.CarParkDetails
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface SalesforceApi {

    /**
     * Corner coordinates are strings. Retrofit leaves null ones out of the query, and each options
     * entry becomes an extra query parameter.
     */
    @GET("locations")
    suspend fun searchCarParksInBox(
        @Query("location.language") languageParam: String,
        @Query("location.address.countries") countriesParam: String,
        @Query("box.first.x") boxFirstX: String?,
        @Query("box.first.y") boxFirstY: String?,
        @Query("box.second.x") boxSecondX: String?,
        @Query("box.second.y") boxSecondY: String?,
        @Query("page") page: String,
        @QueryMap options: Map<String, String>
    ): Response<CarParkSearchResponse>

    /**
     * Uses the same path as getGrsCarParkDetails, but sends the language as location.language and
     * parses the body as CarPark.
     */
    @GET("locations/grs/{carParkId}")
    suspend fun getCarPark(
        @Path("carParkId") carParkId: String,
        @Query("location.language") languageParam: String,
    ): Response<CarPark>

    @GET("nps/{countryParam}/{languageCode}/{accountId}")
    suspend fun getNpsSurvey(
        @Path("countryParam") countryParam: String,
        @Path("languageCode") languageCode: String,
        @Path("accountId") accountId: String
    ): Response<NpsSurveyResponse>

    /**
     * Shares its path with getNpsSurvey. The client's converter serializes the request body, and
     * the response body is left untyped.
     */
    @POST("nps/{countryParam}/{languageCode}/{accountId}")
    suspend fun submitNpsRating(
        @Path("countryParam") countryParam: String,
        @Path("languageCode") languageCode: String,
        @Path("accountId") accountId: String,
        @Body request: SubmitNpsRatingRequest
    ): Response<Any>

    /**
     * Center coordinates are Doubles and the radius is a string. Retrofit drops null values from
     * the query, including a null name.
     */
    @GET("locations")
    suspend fun searchCarParksByCircle(
        @Query("location.language") languageParam: String,
        @Query("location.address.countries") countriesParam: String,
        @Query("location.normalizedName") nameParam: String?,
        @Query("circle.center.x") circleCenterX: Double?,
        @Query("circle.center.y") circleCenterY: Double?,
        @Query("circle.radius") circleRadius: String?,
        @QueryMap options: Map<String, String>
    ): Response<CarParkSearchResponse>

    @GET("locations/{locationId}")
    suspend fun getCarParkDetails(
        @Path("locationId") locationId: String,
        @Query("language") languageCode: String
    ): Response<CarParkDetails>

    @GET("locations/grs/{locationId}")
    suspend fun getGrsCarParkDetails(
        @Path("locationId") locationId: String,
        @Query("language") languageCode: String
    ): Response<CarParkDetails>
}
