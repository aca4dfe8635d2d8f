/*
 * String and date helpers: a whitespace-insensitive comparison, date re-formatting through
 * DateUtils with the context's locale, fixed-pattern ZonedDateTime output, and an HTML page
 * wrapper.
 */
package com.evdatec.core.extensions

import android.content.Context
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import app.util.DateUtils
import util.getLocale

/**
 * Two nulls are equal, and exactly one null is unequal. Otherwise all whitespace is removed before
 * comparing, so "a b\n" equals "ab".
 */
fun String?.equalsIgnoreWhitespace(other: String?): Boolean {
    if (this == null && other == null) return true
    if (this == null || other == null) return false

    val filteredThis = this.filterNot { it.isWhitespace() }
    val filteredOther = other.filterNot { it.isWhitespace() }

    return filteredThis == filteredOther
}

/**
 * The output pattern is "dd/MM/yyyy", and DateUtils decides how the input string is read.
 */
fun String.toSlashDate(context: Context): String {
    return DateUtils.formatDateString(
        dateString = this,
        pattern = "dd/MM/yyyy",
        locale = context.getLocale(),
    )
}

/**
 * Formats a date as "MM/dd/yyyy HH:mm"
 * @return Formatted date string
 */
fun ZonedDateTime.toUsDateTimeString(): String {
    // This pattern is the one WaitListAdapter parses dateCreated with.
    val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm")
    return format(formatter)
}

fun ZonedDateTime.toIsoDateTimeString(): String {
    // XXX writes the offset with a colon, such as +02:00, or Z when the offset is zero.
    return format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"))
}

fun String.toLongDateString(context: Context): String {
    return DateUtils.formatDateString(
        this,
        "d MMMM yyyy",
        context.getLocale(),
    )
}

/**
 * Wraps an HTML fragment in a page that a web view shows at the screen's width.
 */
fun formatHtml(content: String): String =
    "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head>" +
        "<body>$content</body></html>"
