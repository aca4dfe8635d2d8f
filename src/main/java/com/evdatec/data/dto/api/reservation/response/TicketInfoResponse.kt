/*
 * Gson builds this class from a parking ticket in a reservation API response, matching each field
 * to its JSON name. On top of the raw values, it turns the start and end strings into zoned times,
 * using the private zone lookup built from the ticket's time zone identifier. It also offers two
 * boolean checks, one on the amount due and one on the discount flag. Each derived value is
 * recomputed from the stored fields on every access, with nothing cached.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.ZoneId
import app.util.DateUtils
import java.math.BigDecimal
import java.util.Currency

class TicketInfoResponse(
    @field:SerializedName("TicketNumber")
    val ticketNumber: String?,

    @field:SerializedName("ParkingStartDate")
    val parkingStartDate: String?,

    @field:SerializedName("DateTimeEnter")
    val dateTimeEnter: Int,

    @field:SerializedName("ParkingEndTime")
    val parkingEndTime: String?,

    @field:SerializedName("TimeZoneIdentifier")
    val timeZoneIdentifier: String?,

    @field:SerializedName("AmountDue")
    val amountDue: BigDecimal?,

    @field:SerializedName("PreviousAmountPaid")
    val previousAmountPaid: BigDecimal?,

    @field:SerializedName("NEPOS_LocationID")
    val neposLocationId: Int,

    @field:SerializedName("Id_Card")
    val idCard: String?,

    @field:SerializedName("CurrencySymbol")
    val currencySymbol: String?,

    @field:SerializedName("CurrencyCode")
    val currencyCode: Currency?,

    @field:SerializedName("DiscountCouponAvailable")
    val isDiscountCouponAvailable: Boolean?,

    @field:SerializedName("OriginalAmount")
    val originalAmount: BigDecimal?,

    @field:SerializedName("DiscountAmount")
    val discountAmount: BigDecimal?,

    @field:SerializedName("ValidationName")
    val validationName: String?,

    @field:SerializedName("GracePeriodMinutes")
    val gracePeriodMinutes: Int?,

    @field:SerializedName("ParkingRate")
    val parkingRate: BigDecimal?,

    @field:SerializedName("ServiceFees")
    val serviceFees: BigDecimal?
) {
    // Parses in the ticket's time zone when known, otherwise falls back to plain ISO parsing
    val parkingStartDateISO: ZonedDateTime?
        get() = parkingStartDate?.let {
            // The ISO branch below runs when either the zone lookup or the zoned parse gives null.
            zoneId?.let { zone ->
                DateUtils.parseWithZone(it, zone)
            }
        } ?: parkingStartDate?.let {
            DateUtils.parseIsoDateTime(it)
        }

    val parkingEndTimeISO: ZonedDateTime?
        get() = parkingEndTime?.let {
            zoneId?.let { zone ->
                DateUtils.parseWithZone(it, zone)
            }
        } ?: parkingEndTime?.let {
            DateUtils.parseIsoDateTime(it)
        }

    fun isZeroPaymentRequired(): Boolean {
        // compareTo ignores scale, so an amount due of 0.00 counts as zero where equals would not,
        // and a null amount gives false.
        return amountDue?.compareTo(BigDecimal.ZERO) == 0
    }

    /**
     * A missing or null flag in the response counts as no discount.
     */
    val isDiscountAvailable: Boolean
        get() = isDiscountCouponAvailable == true

    /**
     * ZoneId.of throws on a malformed or unknown identifier, so such a value makes both zoned
     * getters throw rather than fall back.
     */
    private val zoneId: ZoneId?
        get() = timeZoneIdentifier?.let {
            ZoneId.of(it)
        }
}
