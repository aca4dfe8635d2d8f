/*
 * Non-null address built from an Address and an AddressType, with each null becoming an empty
 * string.
 */
package com.evdatec.domain.model.account

data class AddressV3(
    val line1: String,
    val line2: String,
    val city: String,
    val state: String,
    val zip: String,
    val country: String,
    val type: String,
) {
    /**
     * District and street number are dropped, and the country is reduced to its code.
     */
    constructor(address: Address, addressType: AddressType): this(
        address.addressLine1 ?: "",
        address.addressLine2 ?: "",
        address.city ?: "",
        address.state ?: "",
        address.postalCode ?: "",
        address.country?.countryCode ?: "", addressType.name)
}
