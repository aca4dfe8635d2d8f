/*
 * Holds the criteria for a rate lookup as a request body that Gson writes to JSON, taking each
 * capitalized key from the SerializedName on its property. It extends BaseRequestBody and hands
 * the language code to the base class in its init block at construction.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

import com.evdatec.data.dto.api.base.BaseRequestBody

/**
 * Every criterion is an optional var, so callers can set only what a lookup needs. Unset criteria
 * stay null, isExtend starts false and salesChannelKey starts as "app". iSOLanguageCode has no
 * default, so every construction must pass it, even as null.
 */
data class RateCriteriaRequest(
    @SerializedName("ParkingBeginDateTime")
    var parkingBeginDateTime: String? = null,
    @SerializedName("ParkingEndDateTime")
    var parkingEndDateTime: String? = null,
    @SerializedName("LotId")
    var lotId: String? = null,
    @SerializedName("RateId")
    var rateId: String? = null,
    @SerializedName("SortBy")
    var sortBy: String? = null,
    @SerializedName("AgentId")
    var agentId: String? = null,
    @SerializedName("BrandAccessCode")
    var brandAccessCode: String? = null,
    @SerializedName("KeyValue")
    var keyValue: String? = null,
    @SerializedName("EventId")
    var eventId: String? = null,
    @SerializedName("IsExtend")
    var isExtend: Boolean = false,
    @SerializedName("WidgetType")
    var widgetType: String? = null,
    @SerializedName("WidgetKey")
    var widgetKey: String? = null,
    @SerializedName("SalesChannelKey")
    var salesChannelKey: String = "app",
    @SerializedName("WaitingListKey")
    var waitingListKey: String? = null,
    @SerializedName("Token")
    var token: String? = null,
    @SerializedName("CustomerFlowType")
    var customerFlowType: String? = null,
    @SerializedName("StartedWithProductId")
    var startedWithProductId: String? = null,
    val iSOLanguageCode: String?
) : BaseRequestBody() {

    init {
        // iSOLanguageCode has no SerializedName and is only passed to the base class here. copy()
        // goes through the constructor, so it runs this again.
        iSOLangCode = iSOLanguageCode
    }
}
