package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both strings are free text; this class imposes no fixed set of types.
 */
data class InvoicePaymentResponse(
    @field:c_2("type")
    var type: String?,
    @field:c_2("message")
    var message: String?
)
