/*
 * Supplies map pin drawables: unavailable spaces get the unavailable pin, and billable spaces get
 * the billable pin.
 */
package com.evdatec.ui.subscriptionmap;

import com.evdatec.R;

public final class BillableIcons implements ParkingIconProvider {
    @Override
    public int getUnavailableIconRes() {
        return R.drawable.ic_map_pin_parking_unavailable;
    }

    @Override
    public int getBillableIconRes() {
        return R.drawable.ic_map_pin_parking_billable;
    }
}
