/*
 * Holds the exception detail that ApiErrorException reads, whose stack trace string itself
 * contains JSON decoded on demand into ApiErrorStackTrace.
 */
package com.evdatec.data.dto.api.apierror

import com.google.gson.annotations.SerializedName

import com.google.gson.Gson

data class ApiExceptionDetail(
    @SerializedName("HelpLink")
    val helpLink: String?,
    @SerializedName("InnerException")
    val innerException: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("StackTrace")
    val stackTrace: String?,
    @SerializedName("Type")
    val type: String?
) {

    /**
     * Parses again on each call, so each call returns a new object.
     */
    fun getParsedStackTrace(): ApiErrorStackTrace? {
        return Gson().fromJson(stackTrace, ApiErrorStackTrace::class.java) as ApiErrorStackTrace?
    }
}
