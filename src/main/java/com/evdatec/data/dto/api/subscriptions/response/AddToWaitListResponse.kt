package com.evdatec.data.dto.api.subscriptions.response

import com.google.gson.annotations.SerializedName as c_2

data class AddToWaitListResponse(
    @c_2("type")
    val type: String,
    @c_2("message")
    val message: String?,
    @c_2("code")
    val code: String
) {

    companion object {
        const val TYPE_SUCCESS = "S"

        /**
         * Reports success (TYPE_SUCCESS) with an empty message and code, so a caller using empty()
         * sees success.
         */
        fun empty() =
            AddToWaitListResponse(
                TYPE_SUCCESS, "", ""
            )
    }
}
