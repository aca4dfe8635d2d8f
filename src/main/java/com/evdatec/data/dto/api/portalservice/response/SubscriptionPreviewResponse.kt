/*
 * Holds the list that Gson reads from the JSON key invoices, and offers a placeholder instance
 * that carries no list at all.
 */
package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName

data class SubscriptionPreviewResponse(
    @field:SerializedName("invoices")
    var invoices: List<InvoicesResponse>?
) {
    companion object {
        /**
         * Each call builds a new instance with invoices set to null rather than an empty list, so
         * callers must still check for null.
         */
        fun empty(): SubscriptionPreviewResponse {
            return SubscriptionPreviewResponse(invoices = null)
        }
    }
}
