package com.evdatec.data.dto.api.apierror

/**
 * Interface for all API errors.
 */
interface ApiError {
    /**
     * Code of the API error.
     */
    val code: String?

    /**
     * Returns 'true' if error occurred.
     */
    fun hasErrorOccurred(): Boolean

    /**
     *  Returns a human readable error message.
     */
    val displayError: String?
}
