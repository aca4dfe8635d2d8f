package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

import com.evdatec.data.dto.api.base.BaseRequestBody

/**
 * Criteria are nullable vars, so callers can set only those a lookup needs after construction.
 * SalesChannelKey defaults to "app" and IsExtend to false.
 */
data class RateCriteriaRequest(
    @JsonFieldName("ParkingBeginDateTime")
    var parkingBeginDateTime: String? = null,
    @JsonFieldName("ParkingEndDateTime")
    var parkingEndDateTime: String? = null,
    @JsonFieldName("LotId")
    var lotId: String? = null,
    @JsonFieldName("RateId")
    var rateId: String? = null,
    @JsonFieldName("SortBy")
    var sortBy: String? = null,
    @JsonFieldName("AgentId")
    var agentId: String? = null,
    @JsonFieldName("BrandAccessCode")
    var brandAccessCode: String? = null,
    @JsonFieldName("KeyValue")
    var keyValue: String? = null,
    @JsonFieldName("EventId")
    var eventId: String? = null,
    @JsonFieldName("IsExtend")
    var isExtend: Boolean = false,
    @JsonFieldName("WidgetType")
    var widgetType: String? = null,
    @JsonFieldName("WidgetKey")
    var widgetKey: String? = null,
    @JsonFieldName("SalesChannelKey")
    var salesChannelKey: String = "app",
    @JsonFieldName("WaitingListKey")
    var waitingListKey: String? = null,
    @JsonFieldName("Token")
    var token: String? = null,
    @JsonFieldName("CustomerFlowType")
    var customerFlowType: String? = null,
    @JsonFieldName("StartedWithProductId")
    var startedWithProductId: String? = null,
    val iSOLanguageCode: String?
) : BaseRequestBody() {

    init {
        // iSOLanguageCode has no JsonFieldName and is only passed to the base class here. copy()
        // goes through the constructor, so it runs this again.
        iSOLangCode = iSOLanguageCode
    }
}
