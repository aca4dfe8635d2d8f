/*
 * Mutable bundle of card, billing and contact fields, with a helper that builds an MMYY expiry
 * string.
 */
package com.evdatec.domain.model.payment

data class GetnetInputData(
        var cardNumber: String,
        var nameOnCard: String,
        var expirationMonth: String,
        var expirationYear: String,
        var securityCode: String,
        var cardType: String,
        var address: String,
        var zipcode: String,
        var email: String,
        var firstName: String,
        var lastName: String
) {
    /**
     * Appends the last two characters of expirationYear to expirationMonth unchanged, so a
     * four-digit year contributes its final two digits. The month is not padded, and a year
     * shorter than two characters throws.
     */
    fun getExpirationDateMMYY(): String = expirationMonth + expirationYear.substring(expirationYear.length - 2)
}
