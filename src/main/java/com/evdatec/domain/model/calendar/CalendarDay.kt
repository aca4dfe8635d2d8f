/*
 * Mutable calendar cell holding a nullable date, its display state and a today flag.
 */
package com.evdatec.domain.model.calendar

import org.threeten.bp.ZonedDateTime

data class CalendarDay(
    var date: ZonedDateTime? = null,
    var state: DayViewState? = null,
    var isToday: Boolean = false
)
