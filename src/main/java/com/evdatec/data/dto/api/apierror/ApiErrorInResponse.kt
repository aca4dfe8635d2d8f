/*
 * Maps the error fields that ApiException parses from a response JSON, or from its "d" element,
 * onto ApiError, passing the error code and occurred flag through unchanged.
 */
package com.evdatec.data.dto.api.apierror

import com.google.gson.annotations.SerializedName

/**
 * Data class representing any error occurs.
 */
data class ApiErrorInResponse(
    @SerializedName("AnErrorOccurred")
    val errorOccurred: Boolean = false,
    @SerializedName("ErrorCode")
    val errorCode: String?,
    @SerializedName("ErrorSubCode")
    val errorSubCode: String?,
    @SerializedName("ErrorDescription")
    val errorDescription: String?,
    @SerializedName("ShowExitQR")
    val showExitQr: Boolean = false,
    @SerializedName("DisplayErrorMessage")
    val displayErrorMessage: String? = null

) : ApiError {

    override val code: String? get() {
        return errorCode
    }

    override fun hasErrorOccurred(): Boolean {
        return errorOccurred
    }

    override val displayError: String? get() {
        // The description wins when present and the display message is only a fallback, so when
        // both are null the result is null.
        return errorDescription ?: displayErrorMessage
    }
}
