/*
 * Holds the shared OkHttp setup and the callback-style response handling for the Retrofit
 * services. configureClient builds okHttpClientBuilder with a network check interceptor, a cookie
 * jar and 60 second read and connect timeouts. Subclasses extend it by calling super first, and
 * because the builder is lateinit, configureClient must run before any access. createCallback
 * routes Retrofit callbacks to handleResponse or handleFailure, which pass each outcome to exactly
 * one ApiResponseListener method.
 */
package com.evdatec.data.services.old.base

import android.content.Context
import app.network.CookieJarProvider
import app.network2.ApiResponseListener
import app.network2.ErrorHandler
import app.network2.NetworkCheckInterceptor
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.evdatec.data.dto.api.apierror.ApiException
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.TimeUnit

abstract class BaseApiService(context: Context) {
    /**
     * Both are created lazily from the constructor context and then cached, so repeated
     * configureClient calls reuse one interceptor and one cookie jar per service instance.
     */
    private val sessionInterceptor by lazy { NetworkCheckInterceptor(context) }

    private val cookieJar by lazy { CookieJarProvider.getCookieJar(context) }

    protected lateinit var okHttpClientBuilder: OkHttpClient.Builder
    fun <T> createCallback(listener: ApiResponseListener): Callback<T> =
        object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // The unchecked cast lets a single handleResponse serve every response type; the
                // body is only read as a JsonObject after the success checks.
                @Suppress("UNCHECKED_CAST")
                handleResponse(response as Response<Any?>, listener)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                handleFailure(t, listener)
            }
        }

    fun handleFailure(t: Throwable, listener: ApiResponseListener) {
        ErrorHandler.handleError(t, listener)
    }

    fun handleResponse(response: Response<Any?>, listener: ApiResponseListener) {
        if (response.isSuccessful) {
            val body = response.body()
            // A successful status without a body is handled the same way as an error response.
            if (body == null) {
                handleErrorResponse(response, listener)
            } else {
                val json = body as JsonObject
                // A successful HTTP response may still carry an API error in its body.
                try {
                    val exception = ApiException(json, response.code())
                    if (exception.hasErrorOccurred()) listener.onApiError(
                        exception
                    ) else listener.onResponse(json)
                } catch (e: JsonParseException) {
                    // If building the ApiException throws JsonParseException, the body is passed on as a normal
                    // response.
                    listener.onResponse(json)
                }
            }
        } else {
            handleErrorResponse(response, listener)
        }
    }

    /**
     * Each call replaces the builder with a new one, so subclass additions must come after
     * super.configureClient() or they are lost.
     */
    protected open fun configureClient() {
        okHttpClientBuilder =
            OkHttpClient.Builder().apply {
                addInterceptor(sessionInterceptor)
                cookieJar(cookieJar)
                readTimeout(60, TimeUnit.SECONDS)
                connectTimeout(60, TimeUnit.SECONDS)
            }
    }

    protected open fun handleErrorResponse(response: Response<Any?>, listener: ApiResponseListener) {
        try {
            // A missing error body becomes an empty string before ApiException parses it; any
            // exception from reading or parsing ends in onFailure instead.
            val responseBody = response.errorBody()?.string() ?: ""
            listener.onApiError(ApiException(responseBody, response.code()))
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onFailure()
        }
    }
}
