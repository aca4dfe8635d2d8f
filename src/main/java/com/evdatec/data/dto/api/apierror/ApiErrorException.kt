package com.evdatec.data.dto.api.apierror

import com.google.gson.annotations.SerializedName as c_2

/**
 * Data class representing structure of error received from the API.
 */
data class ApiErrorException(
    @c_2("ExceptionDetail")
    var exceptionDetail: ApiExceptionDetail?,
    @c_2("ExceptionType")
    var exceptionType: String?,
    @c_2("Message")
    var message: String?,
    @c_2("StackTrace")
    val stackTrace: String?

) : ApiError {

    /**
     * Each getter parses the stack trace again. A null exceptionDetail gives null here.
     */
    override val code: String? get() {
        return exceptionDetail?.getParsedStackTrace()?.code
    }

    override fun hasErrorOccurred(): Boolean {
        // Falls back to false when the detail or its parsed trace is missing, so this never
        // returns null.
        return exceptionDetail?.getParsedStackTrace()?.errorOccurred ?: false
    }

    override val displayError: String? get() {
        return exceptionDetail?.getParsedStackTrace()?.message
    }
}
