/*
 * Serializable, possibly null start and end times chosen for parking.
 */
package com.evdatec.domain.model.reservation

import org.threeten.bp.ZonedDateTime
import java.io.Serializable

class ParkingTime(
    val chosenFromDateTime: ZonedDateTime?,
    val chosenToDateTime: ZonedDateTime?
) : Serializable
