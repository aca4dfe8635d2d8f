/*
 * Holds the string codes that Country constants return as countryCode.
 */
package com.evdatec.domain.model.location

object CountryCodes {

    const val CODE_UNITED_KINGDOM = "UK"
    const val CODE_CANADA = "CA"
    const val CODE_UNITED_STATES = "US"
    const val CODE_BRAZIL = "BR"
}
