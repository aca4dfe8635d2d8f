/*
 * Enumerates map pin kinds, each carrying the drawable resource id that getIconId returns.
 */
package com.evdatec.ui.subscriptionmap;

import com.evdatec.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubscriptionMapIcon {
    AVAILABLE(R.drawable.ic_map_pin_parking_available),
    UNAVAILABLE(R.drawable.ic_map_pin_parking_unavailable),

    BILLABLE(R.drawable.ic_map_pin_parking_billable),

    OP_N_GO(R.drawable.ic_map_pin_op_n_go),
    WEST_PARK_AVAILABLE(R.drawable.ic_map_pin_west_park_available),
    WEST_PARK_UNAVAILABLE(R.drawable.ic_map_pin_west_park_unavailable);

    /**
     * Holds the constants as an EnumEntries list, built once from values() when the enum is
     * initialised.
     */
    private static final EnumEntries<SubscriptionMapIcon> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Fixed for each constant by its constructor argument.
     */
    private final int iconId;

    SubscriptionMapIcon(final int iconId) {
        this.iconId = iconId;
    }

    public final int getIconId() {
        return this.iconId;
    }
}
