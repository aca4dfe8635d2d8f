/*
 * Declares the config / CMS backend's four HTTP calls for Retrofit. The two GETs put the language
 * code into the path, and the two POSTs send a sign-up request body. Each method returns an
 * unexecuted Call whose reply is read as a Gson JsonObject. WordPressClientImpl builds the
 * implementation and enqueues these calls.
 */
package wordpress

import com.evdatec.data.dto.api.wordpress.SubscribeToNewsRequest
import com.evdatec.data.dto.api.wordpress.SubscribeToOffersRequest
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit interface of the config / CMS backend; replies are plain JSON documents.
 */
interface WordPressApi {
    @Headers("Accept: application/json")
    @GET("{lang}/settings")
    fun fetchConfig(@Path("lang") lang: String): Call<JsonObject>

    @Headers("Accept: application/json")
    @GET("{lang}/config")
    fun getBrandConfig(@Path("lang") lang: String): Call<JsonObject>

    @Headers("Accept: application/json")
    @POST("subscribe_to_news")
    fun subscribeNews(@Body request: SubscribeToNewsRequest): Call<JsonObject>

    @Headers("Accept: application/json")
    @POST("subscribe_to_offers")
    fun subscribeOffers(@Body request: SubscribeToOffersRequest): Call<JsonObject>
}
