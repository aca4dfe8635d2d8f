/*
 * Holds one displayed parking rate as decoded from a JSON reservation response, with Gson mapping
 * each capitalised key named in a @SerializedName annotation onto its Kotlin property. The object
 * carries location data, a rate table, up-sell options and icons as nested response types, plus
 * pricing, pass-type flags, event details and date ranges. Amount and HeadlineRateAmount are
 * decoded as BigDecimal, while GrossAmount and TaxFreeAmount are Float. All dates stay as the raw
 * ISO strings the server sent and are not parsed here.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Currency

data class DisplayRateResponse(
    @SerializedName("LocationData")
    var locationData: LocationDataResponse? = null,

    @SerializedName("RateTable")
    var rateTable: List<RateTableResponse>? = null,

    @SerializedName("eDataLocationId")
    var eDataLocationId: String? = null,

    @SerializedName("Amount")
    var amount: BigDecimal? = null,

    @SerializedName("GrossAmount")
    var grossAmount: Float = 0F,

    @SerializedName("TaxFreeAmount")
    var taxFreeAmount: Float = 0F,

    @SerializedName("LocationId")
    var locationId: String? = null,

    @SerializedName("LocationName")
    var locationName: String? = null,

    @SerializedName("RateId")
    var rateId: String? = null,

    @SerializedName("RateName")
    var rateName: String? = null,

    @SerializedName("OptionCount")
    var optionCount: Int = 0,

    @SerializedName("RateDescription")
    var rateDescription: String? = null,

    @SerializedName("TravelTime")
    var travelTime: Long = 0,

    @SerializedName("IsAdmin")
    var isAdmin: Boolean = false,

    @SerializedName("IsSingleDayRate")
    var isSingleDayRate: Boolean = false,

    @SerializedName("IsDaily")
    var isDaily: Boolean = false,

    @SerializedName("ShortDescription")
    var shortDescription: String? = null,

    @SerializedName("IsDailyPass")
    var isDailyPass: Boolean = false,

    @SerializedName("IsMultiUsePass")
    var isMultiUsePass: Boolean = false,

    @SerializedName("IsCorporateRate")
    var isCorporateRate: Boolean = false,

    @SerializedName("DefaultWidgetType")
    var defaultWidgetType: String? = null,

    @SerializedName("CurrencySymbol")
    var currencySymbol: String? = null,

    @SerializedName("DisplayRateType")
    var displayRateType: String? = null,

    @SerializedName("TransientRateId")
    var transientRateId: Long = 0,

    @SerializedName("PromptAutoRenew")
    var promptAutoRenew: Boolean = false,

    @SerializedName("IsMonthlyPass")
    var isMonthlyPass: Boolean = false,

    @SerializedName("IsMultipleVehicle")
    var isMultipleVehicle: Boolean = false,

    @SerializedName("HideDateTime")
    var hideDateTime: Boolean = false,

    @SerializedName("EventId")
    var eventId: String? = null,

    @SerializedName("EventName")
    var eventName: String? = null,

    @SerializedName("EventDate")
    var eventDate: String? = null,

    @SerializedName("FromDateISO")
    var fromDateISO: String? = null,

    @SerializedName("ToDateISO")
    var toDateISO: String? = null,

    @SerializedName("ActualFromDateISO")
    var actualFromDateISO: String? = null,

    @SerializedName("ActualToDateISO")
    var actualToDateISO: String? = null,

    @SerializedName("NumberOfVehicles")
    var numberOfVehicles: Int = 0,

    @SerializedName("IsOnWaitingList")
    var isOnWaitingList: Boolean = false,

    @SerializedName("ProductType")
    var productType: String? = null,

    @SerializedName("DefaultCustomerFlow")
    var defaultCustomerFlow: String? = null,

    @SerializedName("RateUpSellOptions")
    var rateUpSellOptions: List<UpSellProductResponse>? = null,

    @SerializedName("RateIcons")
    var rateIcons: List<RateIconResponse>? = null,

    @SerializedName("HeadlineRateAmount")
    var headlineRateAmount: BigDecimal? = null,

    var currency: Currency? = null,

    @SerializedName("ReservationId")
    var reservationId: String?,
)
