package com.evdatec.data.dto.api.apierror

class ApiErrorExceptionV3(
    val type: String? = null,
    val message: String,
    private val code: String?,
) : ApiError {

    override fun getCode(): String? = code

    override fun getDisplayError(): String = message

    /**
     * Always reports an error, whatever the code or message.
     */
    override fun hasErrorOccurred(): Boolean = true

}
