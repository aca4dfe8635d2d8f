package com.evdatec.data.dto.api.subscriptions.response

import com.google.gson.annotations.SerializedName as c_2

data class DeleteFromWaitListResponse(
    @c_2("type")
    val type: String,
    @c_2("message")
    val message: String,
    @c_2("code")
    val code: String
) {
    companion object {
        /**
         * Unlike AddToWaitListResponse.empty(), type is an empty string, not the success value.
         */
        fun empty() =
            DeleteFromWaitListResponse(
                "", "", ""
            )
    }
}
