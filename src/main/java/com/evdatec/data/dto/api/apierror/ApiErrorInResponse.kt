package com.evdatec.data.dto.api.apierror

import com.google.gson.annotations.SerializedName as c_2

/**
 * Data class representing any error occurs.
 */
data class ApiErrorInResponse(
    @c_2("AnErrorOccurred")
    val errorOccurred: Boolean = false,
    @c_2("ErrorCode")
    val errorCode: String?,
    @c_2("ErrorSubCode")
    val errorSubCode: String?,
    @c_2("ErrorDescription")
    val errorDescription: String?,
    @c_2("ShowExitQR")
    val showExitQr: Boolean = false,
    @c_2("DisplayErrorMessage")
    val displayErrorMessage: String? = null

) : ApiError {

    override val code: String? get() {
        return errorCode
    }

    override fun hasErrorOccurred(): Boolean {
        return errorOccurred
    }

    override val displayError: String? get() {
        // Prefers errorDescription. displayErrorMessage is used only when the description is null,
        // not when it is empty.
        return errorDescription ?: displayErrorMessage
    }
}
