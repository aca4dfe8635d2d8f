/*
 * Enumerates the two access options, DIGITAL and ACCESS_CARD.
 */
package com.evdatec.ui.accessoptions;

public enum AccessOptionType {
    DIGITAL,
    ACCESS_CARD
}
