/*
 * Enumerates the display states of a calendar day, covering month position and selection ranges.
 */
package com.evdatec.domain.model.calendar

enum class DayViewState {
    PREVIOUS_MONTH,
    CURRENT_MONTH,
    TODAY,
    SELECTED_DAY_SINGLE,
    SELECTED_DAY_START,
    SELECTED_DAY_MIDDLE,
    SELECTED_DAY_END,
    SELECTED_DAY_PAST_FUTURE,
    CURRENT_MONTH_PAST,
    NEXT_MONTH
}
