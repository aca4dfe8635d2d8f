package mapper

import app.util.DateUtils
import com.evdatec.domain.model.reservation.MakePaymentTicketDomainModel
import com.evdatec.domain.model.reservation.TicketInfoDomainModel
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Reads the dates of a paid or looked-up ticket: in the ticket's time zone when it names one,
 * otherwise as the ISO text stands.
 */
object PassMapper {

    /** The pass of a paid ticket is its free-exit time; null while the payment gave none. */
    fun toTicketPass(paymentInfo: MakePaymentTicketDomainModel): ZonedDateTime? =
        parse(paymentInfo.freeExitUntil, paymentInfo.timeZoneIdentifier)

    fun startDate(ticket: TicketInfoDomainModel): ZonedDateTime? =
        parse(ticket.parkingStartDate, ticket.timeZoneIdentifier)

    fun endDate(ticket: TicketInfoDomainModel): ZonedDateTime? =
        parse(ticket.parkingEndTime, ticket.timeZoneIdentifier)

    private fun parse(text: String?, zone: String?): ZonedDateTime? = text?.let {
        if (zone != null) DateUtils.parseWithZone(it, ZoneId.of(zone)) else DateUtils.parseIsoDateTime(it)
    }
}
