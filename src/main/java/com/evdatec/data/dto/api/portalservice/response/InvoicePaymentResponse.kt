/*
 * Carries the type and message strings Gson reads from an invoice payment reply.
 */
package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName

data class InvoicePaymentResponse(
    @field:SerializedName("type")
    var type: String?,
    @field:SerializedName("message")
    var message: String?
)
