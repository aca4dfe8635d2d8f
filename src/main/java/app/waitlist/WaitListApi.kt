/*
 * Each call returns the raw Retrofit Response, so checking the status and body falls to the
 * caller; WaitListServiceApiImpl does these checks.
 */
package app.waitlist

import com.evdatec.data.dto.api.subscriptions.request.AddToWaitListRequest
import com.evdatec.data.dto.api.subscriptions.response.AddToWaitListResponse
import com.evdatec.data.dto.api.subscriptions.response.DeleteFromWaitListResponse
import com.evdatec.data.dto.api.subscriptions.response.WaitListLocationResponse
import com.evdatec.data.dto.api.subscriptions.response.WaitListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the wait list backend (REST, plain JSON).
 */
interface WaitListApi {
    /**
     * The user's requests, selected by accountId on the query string.
     */
    @GET("waitlist/requests")
    suspend fun getWaitList(@Query("accountId") accountId: String): Response<List<WaitListResponse>>

    @GET("waitlist/{waitListId}")
    suspend fun getWaitListLocation(@Path("waitListId") waitListId: String): Response<WaitListLocationResponse>

    /**
     * Deletion sends its text as "language", while addToWaitList sends its own as "locale".
     */
    @DELETE("waitlist/requests/{id}")
    suspend fun deleteFromWaitList(
        @Path("id") id: String,
        @Query("language") language: String
    ): Response<DeleteFromWaitListResponse>

    @POST("waitlist/requests")
    suspend fun addToWaitList(
        @Body request: AddToWaitListRequest,
        @Query("locale") locale: String
    ): Response<AddToWaitListResponse>
}
