package com.evdatec.data.dto.api.apierror

/**
 * Enum around possible backend errors.
 */
enum class ErrorCodes(val code: String) {
    /**
     * Codes are strings, not numbers. USER_ALREADY_EXISTS uses a text code.
     */
    ACCOUNT_TOKEN_EMPTY_OR_INVALID("125"),
    INVALID_USERNAME_OR_PASSWORD("189"),
    USER_ALREADY_EXISTS("USEREXIST")
}
