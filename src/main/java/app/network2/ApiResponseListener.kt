/*
 * Defines callbacks for a JSON response, an API error, a general failure and a lost connection,
 * plus a listener that ignores all four.
 */
package app.network2

import com.google.gson.JsonObject
import com.evdatec.data.dto.api.apierror.ApiException

interface ApiResponseListener {

    fun onResponse(response: JsonObject)

    fun onApiError(apiException: ApiException)

    fun onFailure()

    fun onNetworkError()

    /**
     * Every callback is empty, for callers that need to pass a listener but do not need the
     * result.
     */
    class EmptyApiResponseListener : ApiResponseListener {
        override fun onResponse(response: JsonObject) {}

        override fun onApiError(apiException: ApiException) {}

        override fun onFailure() {}

        override fun onNetworkError() {}
    }
}
