package com.evdatec.data.dto.api.apierror

import com.google.gson.annotations.SerializedName as c_2

/**
 * Data class representing API error.
 */
data class ApiErrorStackTrace(
    @c_2("AnErrorOccurred")
    val errorOccurred: Boolean = false,
    @c_2("Code")
    val code: String,
    @c_2("SubCode")
    val subCode: String?,
    @c_2("Message")
    val message: String?
)
