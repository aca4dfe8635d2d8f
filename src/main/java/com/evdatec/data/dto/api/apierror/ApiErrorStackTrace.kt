package com.evdatec.data.dto.api.apierror

import com.google.gson.annotations.SerializedName

/**
 * Data class representing API error.
 */
data class ApiErrorStackTrace(
    @SerializedName("AnErrorOccurred")
    val errorOccurred: Boolean = false,
    @SerializedName("Code")
    val code: String,
    @SerializedName("SubCode")
    val subCode: String?,
    @SerializedName("Message")
    val message: String?
)
