/*
 * Nullable postal address with a country check; the empty factory fills text fields with empty
 * strings but leaves district, street number and country null.
 */
package com.evdatec.domain.model.account

import com.evdatec.domain.model.location.Country

data class Address(
    val addressLine1: String?,
    val addressLine2: String?,
    val postalCode: String?,
    val city: String?,
    val district: String?,
    val streetNr: String?,
    val state: String?,
    val country: Country?
) {
    fun hasCountry(): Boolean {
        return country != null
    }

    companion object {
        fun createEmptyAddress() =
            Address("","","","",null,null,"",null)
    }
}
