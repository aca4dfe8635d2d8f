/*
 * Two kinds of missing account information, each carrying a fixed int code, plus a Kotlin entries
 * list.
 */
package com.evdatec.ui.missingaccountinformation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MissingInformationType {
    DOCUMENT(0),
    PHONE_NUMBER(1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    MissingInformationType(int value) {
        this.value = value;
    }
}
