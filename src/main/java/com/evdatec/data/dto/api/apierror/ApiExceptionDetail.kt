package com.evdatec.data.dto.api.apierror

import com.google.gson.annotations.SerializedName as c_2

import com.google.gson.Gson

data class ApiExceptionDetail(
    @c_2("HelpLink")
    val helpLink: String?,
    @c_2("InnerException")
    val innerException: String?,
    @c_2("Message")
    val message: String?,
    @c_2("StackTrace")
    val stackTrace: String?,
    @c_2("Type")
    val type: String?
) {

    /**
     * The StackTrace string is parsed on every call and the result is never cached.
     */
    fun getParsedStackTrace(): ApiErrorStackTrace? {
        return Gson().fromJson(stackTrace, ApiErrorStackTrace::class.java) as ApiErrorStackTrace?
    }
}
