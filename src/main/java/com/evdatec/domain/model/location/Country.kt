/*
 * Lists the supported countries, each carrying a code from CountryCodes and an optional
 * postal-code regex. fromCountryCode maps a code string back to its constant.
 */
package com.evdatec.domain.model.location

enum class Country {
    UNITED_KINGDOM {
        override val countryCode: String
            get() = CountryCodes.CODE_UNITED_KINGDOM
        override val countryPostalCodePattern: String?
            get() = null
    },
    CANADA {
        override val countryCode: String
            get() = CountryCodes.CODE_CANADA
        // Only CANADA defines a postal-code regex. The other constants return null, meaning they
        // have no pattern.
        override val countryPostalCodePattern: String?
            get() = "^[ABCEGHJ-NPRSTVXY][0-9][ABCEGHJ-NPRSTV-Z] [0-9][ABCEGHJ-NPRSTV-Z][0-9]$"
    },
    UNITED_STATES {
        override val countryCode: String
            get() = CountryCodes.CODE_UNITED_STATES
        override val countryPostalCodePattern: String?
            get() = null
    },

    BRAZIL {
        override val countryCode: String
            get() = CountryCodes.CODE_BRAZIL
        override val countryPostalCodePattern: String?
            get() = null
    };

    abstract val countryCode: String
    abstract val countryPostalCodePattern: String?

    companion object {
        // Compares case-sensitively against each constant's code, in declaration order. A null,
        // unknown or differently cased input such as "ca" yields null rather than throwing.
        fun fromCountryCode(countryCode: String?): Country? {
            return Country.values().firstOrNull { it.countryCode == countryCode }
        }
    }
}
