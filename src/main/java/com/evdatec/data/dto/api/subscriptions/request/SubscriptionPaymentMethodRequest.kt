package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The zipCode property is written under the JSON name postalCode. Expiry is sent both as
 * expireMonth/expireYear numbers and as the expireDate string. Only address and zipCode are
 * nullable.
 */
data class SubscriptionPaymentMethodRequest(
    @JsonFieldName("id")
    val id: String,
    @JsonFieldName("defaultInd")
    val defaultInd: Boolean,
    @JsonFieldName("token")
    val token: String,
    @JsonFieldName("nameOnCard")
    val nameOnCard: String,
    @JsonFieldName("cardType")
    val cardType: String,
    @JsonFieldName("lastFour")
    val lastFour: String,
    @JsonFieldName("expireMonth")
    val expireMonth: Int,
    @JsonFieldName("expireYear")
    val expireYear: Int,
    @JsonFieldName("expireDate")
    val expireDate: String,
    @JsonFieldName("paymentMethodType")
    val paymentMethodType: String,
    @JsonFieldName("address")
    val address: String?,
    @JsonFieldName("postalCode")
    val zipCode: String?
)
