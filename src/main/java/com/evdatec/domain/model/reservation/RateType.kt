/*
 * Maps rate type names to enum constants, falling back to STANDARD for any name that matches none.
 */
package com.evdatec.domain.model.reservation

enum class RateType(private val type: String) {
    DAILY("Daily"),
    EVENT("Event"),
    FIXED_ACCESS_PASS("FixedAccessPass"),
    FIXED_EXPIRY("FixedExpiry"),
    MONTHLY_PASS("MonthlyPass"),
    MULTI_USE_PASS("MultiUsePass"),
    PASS("Pass"),
    PREPAID_CERTIFICATE("PrepaidCertificate"),
    STANDARD("Standard");

    fun getType(): String = type

    companion object {
        fun fromString(value: String?): RateType {
            // The match ignores case, so "dailY" gives DAILY, while null or an unknown name gives
            // STANDARD.
            return entries.find { it.type.equals(value, ignoreCase = true) } ?: STANDARD
        }
    }
}
