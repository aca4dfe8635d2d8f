package formatter

import android.content.Context
import app.util.DateUtils
import org.threeten.bp.ZonedDateTime
import java.util.Locale

/** Writes a parking period as "from - to", each end with the date-time pattern the device's 12/24-hour setting picks. */
object DateRangeFormatter {
    fun format(context: Context, from: ZonedDateTime, to: ZonedDateTime): String {
        val pattern = DateUtils.getDateTimePattern(context)
        return DateUtils.formatDateTime(from, pattern, Locale.getDefault()) + " - " +
            DateUtils.formatDateTime(to, pattern, Locale.getDefault())
    }
}
