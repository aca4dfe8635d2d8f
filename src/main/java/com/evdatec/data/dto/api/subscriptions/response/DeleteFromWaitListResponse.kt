/*
 * Gson-parsed result of removing an entry from a wait list; here message is non-null.
 */
package com.evdatec.data.dto.api.subscriptions.response

import com.google.gson.annotations.SerializedName

data class DeleteFromWaitListResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("code")
    val code: String
) {
    companion object {
        /**
         * Placeholder with all three fields blank, type included.
         */
        fun empty() =
            DeleteFromWaitListResponse(
                "", "", ""
            )
    }
}
