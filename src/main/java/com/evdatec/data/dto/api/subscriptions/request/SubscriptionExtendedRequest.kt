package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName as JsonFieldName
import com.evdatec.data.dto.api.base.FieldMapValue

/**
 * credentialDistribution is the only nullable field; paymentType and invoiceDeliveryMethod must
 * always be given.
 */
data class SubscriptionExtendedRequest(
    @JsonFieldName("paymentType")
    val paymentType: FieldMapValue<String>,
    @JsonFieldName("invoiceDeliveryMethod")
    val invoiceDeliveryMethod: FieldMapValue<String>,
    @JsonFieldName("credentialDistribution")
    val credentialDistribution: FieldMapValue<String>?
)
