package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as JsonFieldName
import org.threeten.bp.ZonedDateTime as CalendarDate
import org.threeten.bp.ZoneId as Clock
import app.util.DateUtils
import java.math.BigDecimal
import java.util.Currency

class TicketInfoResponse(
    @field:JsonFieldName("TicketNumber")
    val ticketNumber: String?,

    @field:JsonFieldName("ParkingStartDate")
    val parkingStartDate: String?,

    @field:JsonFieldName("DateTimeEnter")
    val dateTimeEnter: Int,

    @field:JsonFieldName("ParkingEndTime")
    val parkingEndTime: String?,

    @field:JsonFieldName("TimeZoneIdentifier")
    val timeZoneIdentifier: String?,

    @field:JsonFieldName("AmountDue")
    val amountDue: BigDecimal?,

    @field:JsonFieldName("PreviousAmountPaid")
    val previousAmountPaid: BigDecimal?,

    @field:JsonFieldName("NEPOS_LocationID")
    val neposLocationId: Int,

    @field:JsonFieldName("Id_Card")
    val idCard: String?,

    @field:JsonFieldName("CurrencySymbol")
    val currencySymbol: String?,

    @field:JsonFieldName("CurrencyCode")
    val currencyCode: Currency?,

    @field:JsonFieldName("DiscountCouponAvailable")
    val isDiscountCouponAvailable: Boolean?,

    @field:JsonFieldName("OriginalAmount")
    val originalAmount: BigDecimal?,

    @field:JsonFieldName("DiscountAmount")
    val discountAmount: BigDecimal?,

    @field:JsonFieldName("ValidationName")
    val validationName: String?,

    @field:JsonFieldName("GracePeriodMinutes")
    val gracePeriodMinutes: Int?,

    @field:JsonFieldName("ParkingRate")
    val parkingRate: BigDecimal?,

    @field:JsonFieldName("ServiceFees")
    val serviceFees: BigDecimal?
) {
    // Parses in the ticket's time zone when known, otherwise falls back to plain ISO parsing
    val parkingStartDateISO: CalendarDate?
        get() = parkingStartDate?.let {
            // Computed again on every read, so each access parses the string anew. A null zone, or
            // a null result from the zoned parse, falls through to plain ISO parsing.
            zoneId?.let { zone ->
                DateUtils.parseWithZone(it, zone)
            }
        } ?: parkingStartDate?.let {
            DateUtils.parseIsoDateTime(it)
        }

    /**
     * Same zone-first, ISO-fallback order as parkingStartDateISO, applied to parkingEndTime.
     */
    val parkingEndTimeISO: CalendarDate?
        get() = parkingEndTime?.let {
            zoneId?.let { zone ->
                DateUtils.parseWithZone(it, zone)
            }
        } ?: parkingEndTime?.let {
            DateUtils.parseIsoDateTime(it)
        }

    /**
     * compareTo ignores scale, so 0 and 0.00 both count as zero. A missing amountDue gives false,
     * not true.
     */
    fun isZeroPaymentRequired(): Boolean {
        return amountDue?.compareTo(BigDecimal.ZERO) == 0
    }

    /**
     * A missing DiscountCouponAvailable counts as no discount.
     */
    val isDiscountAvailable: Boolean
        get() = isDiscountCouponAvailable == true

    private val zoneId: Clock?
        get() = timeZoneIdentifier?.let {
            Clock.of(it)
        }
}
