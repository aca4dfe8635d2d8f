/*
 * Extends the plain service's HTTP client with an AuthInterceptor built from the context, a
 * SharedPreferenceStore, the auth endpoint and the logout interceptor, and replaces the base error
 * handling. Callback-style calls report a failed response's error body to the listener as
 * ApiExceptionV3. Suspend calls go through result, which maps each reply to an ApiResult.
 * configureClient must run before the builder is used.
 */
package com.evdatec.data.services.old.base

import android.content.Context
import app.network2.ApiResponseListener
import app.network2.AuthInterceptor
import app.network2.LogoutInterceptor
import com.evdatec.data.dto.api.apierror.ApiExceptionV3
import com.evdatec.data.dto.api.apierror.NoNetworkException
import com.evdatec.localstorage.sharedpreference.SharedPreferenceStore
import retrofit2.Response

abstract class AuthApiService(
    private val context: Context,
    private val authServiceEndPoint: String,
    private val logoutInterceptor: LogoutInterceptor,
) : PlainApiService(context) {
    override fun configureClient() {
        // Calling super first creates the builder with its network check, cookie jar, timeouts and
        // locale interceptor, so the auth interceptor is added after them and runs after them.
        super.configureClient()
        okHttpClientBuilder.apply {
            addInterceptor(
                AuthInterceptor(context, SharedPreferenceStore(context), authServiceEndPoint, logoutInterceptor)
            )
        }
    }

    override fun handleErrorResponse(response: Response<Any?>, listener: ApiResponseListener) {
        try {
            // An error body goes to onApiError with the HTTP code; no error body means onFailure,
            // and an exception while reading or parsing also ends in onFailure.
            response.errorBody()
                ?.let { listener.onApiError(ApiExceptionV3(it.string(), response.code())) }
                ?: run {
                    listener.onFailure()
                }
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onFailure()
        }
    }

    /**
     * A suspend call's reply: its body, else the GenericError that error makes of it (by default the
     * error body's API error, as ApiExceptionV3 reads it); no network gives IdleResult.
     */
    protected suspend fun <T> result(
        error: (Response<*>) -> ApiResult.GenericError = ::error,
        call: suspend () -> Response<T>,
    ): ApiResult<T> = try {
        val response = call()
        // A successful response with a null body still goes to error, so SuccessResult never wraps
        // null; for example a 204 with no body yields a GenericError with code 204.
        response.body()?.takeIf { response.isSuccessful }?.let { ApiResult.SuccessResult(it) } ?: error(response)
    } catch (e: NoNetworkException) {
        ApiResult.IdleResult
    }

    /**
     * An absent or empty error body is replaced with "{}" so ApiExceptionV3 always receives a JSON
     * object to read.
     */
    protected fun error(response: Response<*>) = ApiResult.GenericError(
        response.code(),
        ApiExceptionV3(response.errorBody()?.string().orEmpty().ifEmpty { "{}" }, response.code()).error
    )
}
