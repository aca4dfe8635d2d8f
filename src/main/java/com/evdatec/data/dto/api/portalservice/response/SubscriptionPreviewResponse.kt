package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName as c_2

data class SubscriptionPreviewResponse(
    @field:c_2("invoices")
    var invoices: List<InvoicesResponse>?
) {
    companion object {
        /**
         * Gives a preview whose invoices is null rather than an empty list.
         */
        fun empty(): SubscriptionPreviewResponse {
            return SubscriptionPreviewResponse(invoices = null)
        }
    }
}
