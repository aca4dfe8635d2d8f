/*
 * Enumerates the filter choices, each carrying an int returned by getTitle and a parameter string
 * returned by getParameter; FilterView and FilterResultsView take lists of these options.
 */
package com.evdatec.ui.filter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

// Each option pairs a string resource id for its title with the location query key it filters on.
public enum FilterOption {
    DISABLED_ACCESSIBILITY(2132017760, "location.services.accessibilityForDisabled"),
    ELECTRIC_CHARGING(2132017761, "location.services.electricCharging"),
    CAR_WASH(2132017759, "location.services.carWash"),
    WC(2132017770, "location.services.toilets"),
    /**
     * ONLINE_BOOKING is the only option with an empty parameter string.
     */
    ONLINE_BOOKING(2132017763, ""),
    OPEN_24_7(2132017764, "location.isOpen247"),
    GARAGE(2132017762, "location.garageIsUnderground"),
    SURFACE(2132017768, "location.isOnSurface"),
    PAY_AS_YOU_GO(2132017765, "location.payAsYouGoEnabled");
    
    /**
     * Built once from values() when the enum loads, so getEntries returns the same list, in
     * declaration order, on every call.
     */
    private static final EnumEntries<FilterOption> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String parameter;
    private final int title;

    /**
     * Arguments come title first, then parameter, matching each constant's int and String pair.
     */
    private FilterOption(int title, String parameter) {
        this.title = title;
        this.parameter = parameter;
    }

    public static EnumEntries<FilterOption> getEntries() {
        return $ENTRIES;
    }

    public final String getParameter() {
        return this.parameter;
    }

    public final int getTitle() {
        return this.title;
    }
}
