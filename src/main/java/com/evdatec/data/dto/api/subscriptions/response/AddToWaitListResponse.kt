/*
 * Gson-parsed result of adding an entry to a wait list; message alone may be null.
 */
package com.evdatec.data.dto.api.subscriptions.response

import com.google.gson.annotations.SerializedName

data class AddToWaitListResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("message")
    val message: String?,
    @SerializedName("code")
    val code: String
) {

    companion object {
        const val TYPE_SUCCESS = "S"

        /**
         * Builds a placeholder marked as success "S", with blank message and code.
         */
        fun empty() =
            AddToWaitListResponse(
                TYPE_SUCCESS, "", ""
            )
    }
}
