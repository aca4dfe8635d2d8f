/*
 * Abstracts which drawable resource ids are used for the unavailable and billable parking pins.
 */
package com.evdatec.ui.subscriptionmap;

public interface ParkingIconProvider {
    int getUnavailableIconRes();

    int getBillableIconRes();
}
