/*
 * An ApiError whose hasErrorOccurred always returns true and whose display error is its own
 * message.
 */
package com.evdatec.data.dto.api.apierror

class SaveSubscriptionException(
    override val code: String,
    val message: String,
    val type: String? = null,
    val id: String? = null
) : ApiError {
    override fun hasErrorOccurred(): Boolean = true
    override val displayError: String
        get() = message
}
