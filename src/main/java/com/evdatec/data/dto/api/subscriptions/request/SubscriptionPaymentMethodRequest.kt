/*
 * Gson request body that describes one saved card payment method, including its token, card
 * details, expiry and optional billing address.
 */
package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName

/**
 * The zipCode property goes out as JSON "postalCode". Expiry is sent twice, as the expireMonth and
 * expireYear ints and as the expireDate string, and nothing here keeps the two in step; only
 * address and zipCode may be null.
 */
data class SubscriptionPaymentMethodRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("defaultInd")
    val defaultInd: Boolean,
    @SerializedName("token")
    val token: String,
    @SerializedName("nameOnCard")
    val nameOnCard: String,
    @SerializedName("cardType")
    val cardType: String,
    @SerializedName("lastFour")
    val lastFour: String,
    @SerializedName("expireMonth")
    val expireMonth: Int,
    @SerializedName("expireYear")
    val expireYear: Int,
    @SerializedName("expireDate")
    val expireDate: String,
    @SerializedName("paymentMethodType")
    val paymentMethodType: String,
    @SerializedName("address")
    val address: String?,
    @SerializedName("postalCode")
    val zipCode: String?
)
