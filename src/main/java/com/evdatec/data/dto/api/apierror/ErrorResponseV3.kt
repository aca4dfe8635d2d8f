/*
 * Holds an error body's type, message and code, each a non-null string.
 */
package com.evdatec.data.dto.api.apierror

data class ErrorResponseV3(
    val type: String,
    val message: String,
    val code: String
)
