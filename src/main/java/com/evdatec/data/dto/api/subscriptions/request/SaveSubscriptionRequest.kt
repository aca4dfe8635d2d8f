package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName as JsonFieldName
import com.evdatec.data.dto.api.base.FieldMapContainer

/**
 * Request body for saving a subscription. Each property is written under the key in its
 * JsonFieldName, not its Kotlin name, so the location summary goes out as "locationSumary".
 * Renaming the property leaves that key unchanged. No property is nullable.
 */
data class SaveSubscriptionRequest(
    @JsonFieldName("accountId")
    val accountId: String,
    @JsonFieldName("state")
    val state: String,
    @JsonFieldName("autoPay")
    val autoPay: Boolean,
    @JsonFieldName("locationSumary")
    val locationSummary: LocationSummaryRequest,
    @JsonFieldName("effectiveDate")
    val effectiveDate: String,
    @JsonFieldName("termsAcceptedDate")
    val termsAcceptedDate: String,
    @JsonFieldName("initialTerm")
    val initialTerm: Int,
    @JsonFieldName("type")
    val type: String,
    @JsonFieldName("initialInterval")
    val initialInterval: String,
    @JsonFieldName("autoRenewal")
    val autoRenewal: Boolean,
    @JsonFieldName("products")
    val products: List<SubscriptionProductRequest>,
    @JsonFieldName("contacts")
    val contacts: List<SubscriptionContactRequest>,
    @JsonFieldName("members")
    val members: List<SubscriptionMemberWithStartDateRequest>,
    @JsonFieldName("paymentMethods")
    val paymentMethods: List<SubscriptionPaymentMethodRequest>,
    @JsonFieldName("extended")
    val extended: FieldMapContainer<SubscriptionExtendedRequest>,
    @JsonFieldName("preferredLocale")
    val preferredLocale: String,
    @JsonFieldName("nickName")
    val nickName: String
)
