/*
 * Records which ApiResponseListener callback fired as an outcome string and keeps the reply JSON
 * on success; done turns true after the first callback.
 */
package testing

import app.network2.ApiResponseListener
import com.evdatec.data.dto.api.apierror.ApiException
import com.google.gson.JsonObject

/**
 * An ApiResponseListener that keeps what it was told: the reply, or which failure.
 */
class RecordingListener : ApiResponseListener {
    var response: JsonObject? = null
    var outcome: String? = null

    val done: Boolean
        get() = outcome != null

    override fun onResponse(response: JsonObject) {
        this.response = response
        outcome = "response"
    }

    override fun onApiError(apiException: ApiException) {
        // An error with no error object gives the outcome "apiError null".
        outcome = "apiError " + apiException.error?.code
    }

    override fun onFailure() {
        outcome = "failure"
    }

    override fun onNetworkError() {
        outcome = "networkError"
    }
}
