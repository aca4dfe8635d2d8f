package app.util

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import android.content.Context
import android.text.TextUtils
import com.evdatec.core.R
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateUtils
{
    // Pads to at least two digits. For 93784 seconds the day, hour, minute and second helpers
    // return "01", "02", "03" and "04". A span of 100 days prints "100".
    private val twoDigitFormat = DecimalFormat("00")

    /**
     * Format date time by input pattern and locale
     *
     * @param dateTime the date time to format
     * @param pattern  the pattern for output date string
     * @param locale   the locale to format date
     * @return date time as string
     */
    @JvmStatic
    fun formatDateTime(dateTime: ZonedDateTime, pattern: String?, locale: Locale?): String
    {
        return DateTimeFormatter.ofPattern(pattern, locale).format(dateTime)
    }

    @JvmStatic
    fun formatDateString(dateString: String?, pattern: String, locale: Locale?): String
{
    // A blank input returns "" without parsing, so only non-blank strings reach ZonedDateTime.parse.
    return if (AndroidUtils.isBlank(dateString)) {
        ""
    } else
    {
        formatDateTime(ZonedDateTime.parse(dateString), pattern, locale)
    }
}

    /**
     * the date of previous day and time on 1 min before midnight
     */
    private fun previousDay(dateTime: ZonedDateTime): ZonedDateTime
    {
                return dateTime.truncatedTo(ChronoUnit.DAYS).plusDays(1).minusMinutes(1)
    }

    private fun startOfDay(dateTime: ZonedDateTime): ZonedDateTime
    {
        return dateTime.truncatedTo(ChronoUnit.DAYS)
    }

    @JvmStatic
    fun toIsoOffsetString(dateTime: ZonedDateTime): String
    {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").format(dateTime)
    }

    // The pattern has no offset field, so the output carries wall-clock time without a zone.
    private fun toIsoString(dateTime: ZonedDateTime): String
    {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").format(dateTime)
    }

    /**
     * Parses ISO format date-time with timezone and returns it
     *
     *
     * The instance is represented as String
     * in format 'yyyy-MM-ddTHH:mm:ss+XXXX' where
     * `XXXX` is a time zone offset in format hhmm
     *
     * @param timeStampISO the date string to be parsed.
     */
    @JvmStatic
    fun parseIsoDateTime(timeStampISO: String): ZonedDateTime
    {
        return ZonedDateTime.parse(timeStampISO)
    }

    fun now2(): ZonedDateTime
    {
        return ZonedDateTime.now()
    }

    fun fromInstant(timeStamp: Long, zoneId: String?): ZonedDateTime
    {
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeStamp), ZoneId.of(zoneId))
    }

    fun getDefaultTimeZoneId():String
    {
        return TimeZone.getDefault().id
    }

    /**
     * Parses a duration such as "15M", "2H" or "1D" into milliseconds.
     */
    fun parseDurationMillis(duration: String): Long
    {
        // Returns 0 for an empty string, a single character, or an unknown unit.
        var durationMillis: Long = 0
        if (TextUtils.isEmpty(duration))
        {
            return durationMillis
        }

        // extracts unit and amount
        val unit = duration.substring(duration.length - 1)
        // The unit is the last character and the amount is everything before it. For example,
        // "15M" splits into "15" and "M".
        val amount = duration.substring(0, duration.length - 1)

        // in case amount or unit is absent - return 0
        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(unit))
        {
            return durationMillis
        }

        // Units are case-sensitive: "15m" yields 0. "M" means minutes, so "15M" gives 15 × 60000 =
        // 900000.
        when (unit)
        {
            "M" -> durationMillis = 60000L
            "H" -> durationMillis = 3600000L
            "D" -> durationMillis = 86400000L
            else ->
            {}
        }

        // calculate duration with specified unit and amount
        return durationMillis * amount.toInt()
    }

    /**
     * Start of the day [days] days ahead in the given zone, minus one minute.
     */
    fun daysFromToday(days: Int, zone: ZoneId?): ZonedDateTime
    {
        val now = ZonedDateTime.ofInstant(Instant.now(), zone).truncatedTo(ChronoUnit.DAYS)
        return now.plusDays(days.toLong()).minusMinutes(1)
    }

    /**
     * previous day of the given date and time at the end of the day at 23:59
     */
     fun formatPreviousDay(dateTime: ZonedDateTime): String
     {
        return toIsoString(previousDay(dateTime))
    }

    /**
     * start of the day for the given date (time is set to 00:00:00)
     */
    fun formatStartOfDay(dateTime: ZonedDateTime): String
    {
        return toIsoString(startOfDay(dateTime))
    }

    /**
     * Converts a date string from one pattern to another, returns an empty string
     * when it is missing or can't be parsed.
     */
     fun convertDatePattern(dateString: String?, fromPattern: String?, toPattern: String?, context: Context?): String
    {
        // context must not be null. Both formats use the app locale, so month and day names are
        // parsed and printed in the same language.
        val locale = LocaleUtils.getLocale(context!!)
        val fromFormat: DateFormat = SimpleDateFormat(fromPattern, locale)
        val toFormat: DateFormat = SimpleDateFormat(toPattern, locale)
        return try
        {
            // A null dateString returns "" before any parsing.
            val sourceDate = dateString?.let { fromFormat.parse(it) } ?: return ""
            toFormat.format(sourceDate)
        } catch (exception: ParseException)
        {
            ""
        }
    }

    fun getDatePattern(context: Context): String
    {
        return context.getString(R.string.date_pattern)
    }

    fun getDateTimePattern(context: Context): String
    {
        // Follows the device's 12/24-hour setting, not the locale.
        val is24HourFormat = android.text.format.DateFormat.is24HourFormat(context)
        return context.getString(
            if (is24HourFormat) R.string.dateTime_pattern_24h
            else R.string.dateTime_pattern_12h
        )
    }

    /**
     * the proper time pattern for the current locale and user’s format preferences.
     */
    fun getTimePattern(context: Context): String
    {
        val is24HourFormat = android.text.format.DateFormat.is24HourFormat(context)
        return context.getString(
            if (is24HourFormat) R.string.time_pattern_24h
            else R.string.time_pattern_12h
        )
    }

    fun getTimeZoneOffsetMinutes(): Int
    {
        val timeZone = TimeZone.getDefault()
        // The offset is taken at the current instant, so daylight saving is included. UTC+5:30
        // gives 330 and UTC-3:30 gives -210.
        return timeZone.getOffset(System.currentTimeMillis()) / 60000
    }

    /**
     * Parses ISO format date-time with timezone and returns it
     *
     *
     * @param timeStampISO the date string to be parsed.
     * @param zoneId the zone to be set.
     */
    fun parseWithZone(timeStampISO: String, zoneId: ZoneId): ZonedDateTime
    {
        return parseIsoDateTime(timeStampISO).withZoneSameInstant(zoneId)
    }

    /**
     * Remove AM/PM marker from format.
     *
     * @param pattern string holding its format
     * @return format without marker
     */
    fun removeAmPmMarker(pattern: String): String
    {
        // Every 'a' is removed, including ones inside quoted literals, and surrounding spaces
        // remain. For example, "h:mm a" becomes "h:mm ".
        return if (!AndroidUtils.isBlank(pattern)) pattern.replace("a", "") else pattern
    }

    /**
     * Round minutes to 30 minutes step.
     * I.e, 09:08 will be rounded to 09:30
     *      09:43 will be rounded to 10:00
     *
     * @param dateTime the date time to round.
     */
    fun roundMinutes(dateTime: ZonedDateTime): ZonedDateTime
    {
        val minutes = dateTime.minute
        // Exactly 0 and exactly 30 fall through to the else branch and return dateTime unchanged.
        return when
        {
            (minutes != 0) && (minutes < 30) -> dateTime.plusMinutes((30 - minutes).toLong())
            (minutes in 31..59)              -> dateTime.plusMinutes((60 - minutes).toLong())
            else                             -> dateTime
        }
    }

    /**
     * Returns amount of days extracted from passed time
     *
     * @param time given time in seconds
     * @return number of days
     */
    fun formatDays(time: Long): String = twoDigitFormat.format(time / 86400)

    /**
     * Returns amount of hours extracted from passed time
     *
     * @param time given time in seconds
     * @return number of hours
     */
    fun formatHours(time: Long): String = twoDigitFormat.format((time % 86400) / 3600)

    /**
     * Returns amount of minutes extracted from passed time
     *
     * @param time given time in seconds
     * @return number of minutes
     */
    fun formatMinutes(time: Long): String = twoDigitFormat.format(((time % 86400) % 3600) / 60)

    /**
     * Returns amount of seconds extracted from passed time
     *
     * @param time given time in seconds
     * @return number of seconds
     */
    fun formatSeconds(time: Long): String = twoDigitFormat.format(time % 86400 % 3600 % 60)
}
