/*
 * Wraps a Retrofit WaitListApi, built once per instance, and turns its raw responses into two
 * shapes. The two reads return the body or throw, and delete and add return an ApiResult. On both
 * paths, error builds an ApiExceptionV3 from the error body text and the HTTP code.
 */
package app.waitlist

import app.converter.JsonConverterFactory
import app.di.BackendUrl
import app.network2.LocaleInterceptor
import com.evdatec.data.dto.api.apierror.ApiExceptionV3
import com.evdatec.data.dto.api.subscriptions.request.AddToWaitListRequest
import com.evdatec.data.dto.api.subscriptions.response.AddToWaitListResponse
import com.evdatec.data.dto.api.subscriptions.response.DeleteFromWaitListResponse
import com.evdatec.data.dto.api.subscriptions.response.WaitListLocationResponse
import com.evdatec.data.dto.api.subscriptions.response.WaitListResponse
import com.evdatec.data.services.old.base.ApiResult
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Client of the wait list backend at https://waitlist.example/ (through the backend URL setting).
 * Errors come back as ApiExceptionV3 bodies; no connection gives IdleResult.
 */
class WaitListServiceApiImpl : WaitListServiceApi {

    /**
     * Built eagerly at construction with its own OkHttpClient, which adds LocaleInterceptor to
     * every request and has 60 second connect and read timeouts.
     */
    private val api: WaitListApi = Retrofit.Builder()
        .baseUrl(BackendUrl.of(ENDPOINT))
        .addConverterFactory(JsonConverterFactory.create())
        .client(
            OkHttpClient.Builder()
                .addInterceptor(LocaleInterceptor())
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build()
        )
        .build()
        .create(WaitListApi::class.java)

    override suspend fun getWaitList(userId: String): List<WaitListResponse> =
        bodyOrThrow(api.getWaitList(userId))

    override suspend fun getWaitListLocation(waitListId: String): WaitListLocationResponse =
        bodyOrThrow(api.getWaitListLocation(waitListId))

    override suspend fun deleteFromWaitList(item: String, language: String): ApiResult<DeleteFromWaitListResponse> =
        result { api.deleteFromWaitList(item, language) }

    override suspend fun addToWaitList(request: AddToWaitListRequest, locale: String): ApiResult<AddToWaitListResponse> =
        result { api.addToWaitList(request, locale) }

    /**
     * takeIf yields null unless the status is 2xx, so a failed status and a 2xx without a body
     * both throw; for a 404, the thrown ApiExceptionV3 carries 404 and the error body.
     * IOExceptions from the Retrofit call reach the caller uncaught.
     */
    private fun <T> bodyOrThrow(response: Response<T>): T =
        response.body().takeIf { response.isSuccessful } ?: throw error(response)

    private suspend fun <T> result(call: suspend () -> Response<T>): ApiResult<T> =
        try {
            val response = call()
            val body = response.body()
            // A 2xx needs a body to count as success, so a 204 with no body becomes GenericError
            // with code 204.
            if (response.isSuccessful && body != null) ApiResult.SuccessResult(body)
            else ApiResult.GenericError(response.code(), error(response).error)
        } catch (e: IOException) {
            // Only an IOException, such as a failed connection, maps to IdleResult; other
            // exceptions propagate.
            ApiResult.IdleResult
        }

    /**
     * A missing or empty error body becomes "{}", so ApiExceptionV3 never gets empty text.
     */
    private fun error(response: Response<*>): ApiExceptionV3 =
        ApiExceptionV3(response.errorBody()?.string().orEmpty().ifEmpty { "{}" }, response.code())

    companion object {
        private const val ENDPOINT = "https://waitlist.example/"
    }
}
