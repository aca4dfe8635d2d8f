/*
 * Holds the type and code returned when a subscription is saved.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class SaveSubscriptionResponse(
    val type: String,
    val code: String
) {
    companion object {
        /**
         * Returns a new instance whose type and code are both empty strings.
         */
        fun empty() : SaveSubscriptionResponse {
            return SaveSubscriptionResponse(
                type = "",
                code = ""
            )
        }
    }
}
