/*
 * Adapts a Gson-mapped exception error to ApiError by reading the code, error flag and message
 * from the JSON inside its detail's stack trace string, which is parsed again on every access.
 */
package com.evdatec.data.dto.api.apierror

import com.google.gson.annotations.SerializedName

/**
 * Data class representing structure of error received from the API.
 */
data class ApiErrorException(
    @SerializedName("ExceptionDetail")
    var exceptionDetail: ApiExceptionDetail?,
    @SerializedName("ExceptionType")
    var exceptionType: String?,
    @SerializedName("Message")
    var message: String?,
    @SerializedName("StackTrace")
    val stackTrace: String?

) : ApiError {

    override val code: String? get() {
        return exceptionDetail?.getParsedStackTrace()?.code
    }

    /**
     * A missing detail or a null parsed trace reports false.
     */
    override fun hasErrorOccurred(): Boolean {
        return exceptionDetail?.getParsedStackTrace()?.errorOccurred ?: false
    }

    override val displayError: String? get() {
        return exceptionDetail?.getParsedStackTrace()?.message
    }
}
