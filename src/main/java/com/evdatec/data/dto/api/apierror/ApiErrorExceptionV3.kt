/*
 * A V3 error that always reports an error and shows its message.
 */
package com.evdatec.data.dto.api.apierror

class ApiErrorExceptionV3(
    val type: String? = null,
    val message: String,
    override val code: String?,
) : ApiError {

    override val displayError: String get() = message

    override fun hasErrorOccurred(): Boolean = true

}
