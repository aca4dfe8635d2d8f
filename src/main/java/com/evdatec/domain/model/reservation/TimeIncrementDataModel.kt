/*
 * Mutable pair of a duration and its display text, either possibly null.
 */
package com.evdatec.domain.model.reservation

data class TimeIncrementDataModel(
    var duration: String?,
    var display: String?
)
