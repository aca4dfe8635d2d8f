package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName
import com.evdatec.data.dto.api.base.FieldMapContainer

/**
 * Request body for saving a subscription. Each property is written under the key in its
 * SerializedName, not its Kotlin name, so the location summary goes out as "locationSumary".
 * Renaming the property leaves that key unchanged. No property is nullable.
 */
data class SaveSubscriptionRequest(
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("autoPay")
    val autoPay: Boolean,
    @SerializedName("locationSumary")
    val locationSummary: LocationSummaryRequest,
    @SerializedName("effectiveDate")
    val effectiveDate: String,
    @SerializedName("termsAcceptedDate")
    val termsAcceptedDate: String,
    @SerializedName("initialTerm")
    val initialTerm: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("initialInterval")
    val initialInterval: String,
    @SerializedName("autoRenewal")
    val autoRenewal: Boolean,
    @SerializedName("products")
    val products: List<SubscriptionProductRequest>,
    @SerializedName("contacts")
    val contacts: List<SubscriptionContactRequest>,
    @SerializedName("members")
    val members: List<SubscriptionMemberWithStartDateRequest>,
    @SerializedName("paymentMethods")
    val paymentMethods: List<SubscriptionPaymentMethodRequest>,
    @SerializedName("extended")
    val extended: FieldMapContainer<SubscriptionExtendedRequest>,
    @SerializedName("preferredLocale")
    val preferredLocale: String,
    @SerializedName("nickName")
    val nickName: String
)
