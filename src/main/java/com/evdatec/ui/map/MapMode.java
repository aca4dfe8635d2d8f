/*
 * Two map modes, bookable and selectable, plus a Kotlin entries list.
 */
package com.evdatec.ui.map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapMode {
    BOOKABLE_MODE,
    SELECTABLE_MODE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
