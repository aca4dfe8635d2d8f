package app.di

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * How the reservation calendar picks dates: a flexible date is the picked day from its start, and
 * the time of day is not picked on the calendar.
 */
class CalendarSettings {
    fun getFlexibleDate(date: ZonedDateTime): ZonedDateTime = date.truncatedTo(ChronoUnit.DAYS)

    fun isTimePickerEnabled(): Boolean = false
}
