/*
 * A V3 validation error that always reports an error and appends its validation messages to the
 * message.
 */
package com.evdatec.data.dto.api.apierror

class ApiValidationErrorExceptionV3(
    val type: String? = null,
    val message: String,
    val validationErrors: List<String>?,
    override val code: String,
) : ApiError {

    companion object {
        private const val DIVIDER_TITLE = "\n\n"

        private const val DIVIDER_MESSAGE = "\n"
    }

    override val displayError: String? get() {
        val errors = validationErrors?.joinToString(DIVIDER_MESSAGE)

        // For message "Bad" and errors ["a","b"] this yields "Bad\n\na\nb", while a null list
        // falls back to the message alone.
        val validationMessage = errors?.let { "$message$DIVIDER_TITLE$errors" }

        return validationMessage ?: message
    }

    override fun hasErrorOccurred(): Boolean = true
}
