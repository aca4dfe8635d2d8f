package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as JsonFieldName
import java.math.BigDecimal
import java.util.Currency

data class DisplayRateResponse(
    @JsonFieldName("LocationData")
    var locationData: LocationDataResponse? = null,

    @JsonFieldName("RateTable")
    var rateTable: List<RateTableResponse>? = null,

    @JsonFieldName("eDataLocationId")
    var eDataLocationId: String? = null,

    @JsonFieldName("Amount")
    var amount: BigDecimal? = null,

    @JsonFieldName("GrossAmount")
    var grossAmount: Float = 0F,

    @JsonFieldName("TaxFreeAmount")
    var taxFreeAmount: Float = 0F,

    @JsonFieldName("LocationId")
    var locationId: String? = null,

    @JsonFieldName("LocationName")
    var locationName: String? = null,

    @JsonFieldName("RateId")
    var rateId: String? = null,

    @JsonFieldName("RateName")
    var rateName: String? = null,

    @JsonFieldName("OptionCount")
    var optionCount: Int = 0,

    @JsonFieldName("RateDescription")
    var rateDescription: String? = null,

    @JsonFieldName("TravelTime")
    var travelTime: Long = 0,

    @JsonFieldName("IsAdmin")
    var isAdmin: Boolean = false,

    @JsonFieldName("IsSingleDayRate")
    var isSingleDayRate: Boolean = false,

    @JsonFieldName("IsDaily")
    var isDaily: Boolean = false,

    @JsonFieldName("ShortDescription")
    var shortDescription: String? = null,

    @JsonFieldName("IsDailyPass")
    var isDailyPass: Boolean = false,

    @JsonFieldName("IsMultiUsePass")
    var isMultiUsePass: Boolean = false,

    @JsonFieldName("IsCorporateRate")
    var isCorporateRate: Boolean = false,

    @JsonFieldName("DefaultWidgetType")
    var defaultWidgetType: String? = null,

    @JsonFieldName("CurrencySymbol")
    var currencySymbol: String? = null,

    @JsonFieldName("DisplayRateType")
    var displayRateType: String? = null,

    @JsonFieldName("TransientRateId")
    var transientRateId: Long = 0,

    @JsonFieldName("PromptAutoRenew")
    var promptAutoRenew: Boolean = false,

    @JsonFieldName("IsMonthlyPass")
    var isMonthlyPass: Boolean = false,

    @JsonFieldName("IsMultipleVehicle")
    var isMultipleVehicle: Boolean = false,

    @JsonFieldName("HideDateTime")
    var hideDateTime: Boolean = false,

    @JsonFieldName("EventId")
    var eventId: String? = null,

    @JsonFieldName("EventName")
    var eventName: String? = null,

    @JsonFieldName("EventDate")
    var eventDate: String? = null,

    @JsonFieldName("FromDateISO")
    var fromDateISO: String? = null,

    @JsonFieldName("ToDateISO")
    var toDateISO: String? = null,

    @JsonFieldName("ActualFromDateISO")
    var actualFromDateISO: String? = null,

    @JsonFieldName("ActualToDateISO")
    var actualToDateISO: String? = null,

    @JsonFieldName("NumberOfVehicles")
    var numberOfVehicles: Int = 0,

    @JsonFieldName("IsOnWaitingList")
    var isOnWaitingList: Boolean = false,

    @JsonFieldName("ProductType")
    var productType: String? = null,

    @JsonFieldName("DefaultCustomerFlow")
    var defaultCustomerFlow: String? = null,

    @JsonFieldName("RateUpSellOptions")
    var rateUpSellOptions: List<UpSellProductResponse>? = null,

    @JsonFieldName("RateIcons")
    var rateIcons: List<RateIconResponse>? = null,

    @JsonFieldName("HeadlineRateAmount")
    var headlineRateAmount: BigDecimal? = null,

    var currency: Currency? = null,

    @JsonFieldName("ReservationId")
    var reservationId: String?,
)
