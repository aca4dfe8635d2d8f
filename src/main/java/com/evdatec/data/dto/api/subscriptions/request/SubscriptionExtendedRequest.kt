/*
 * Holds three FieldMapValue<String> entries for a Gson request body, where paymentType and
 * invoiceDeliveryMethod are required and credentialDistribution may be null.
 */
package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName
import com.evdatec.data.dto.api.base.FieldMapValue

data class SubscriptionExtendedRequest(
    @SerializedName("paymentType")
    val paymentType: FieldMapValue<String>,
    @SerializedName("invoiceDeliveryMethod")
    val invoiceDeliveryMethod: FieldMapValue<String>,
    @SerializedName("credentialDistribution")
    val credentialDistribution: FieldMapValue<String>?
)
