/*
 * Resolves the time-zone id for a reservation from its parking location.
 */
package com.evdatec.ui.reservation.duration;

import app.util.DateUtils;

import com.evdatec.model.reservation.ParkingLocation;
import com.evdatec.model.reservation.Reservation;

public final class ParkingTimeZoneResolver {
    public static final ParkingTimeZoneResolver INSTANCE = new ParkingTimeZoneResolver();

    private ParkingTimeZoneResolver() {
    }

    public static String resolveTimeZoneId(Reservation reservation) {
        ParkingLocation parkingLocation;
        String timeZoneId;
        // Falls back to DateUtils' default id when the reservation, its parking location or that
        // location's id is null; the chain stops at the first null.
        return (reservation == null || (parkingLocation = reservation.getParkingLocation()) == null || (timeZoneId = parkingLocation.getTimeZoneId()) == null) ? DateUtils.INSTANCE.getDefaultTimeZoneId() : timeZoneId;
    }
}
