/*
 * Mutable card and billing details entered for a payment, with a helper that joins the expiry
 * month and year into MMYY.
 */
package com.evdatec.domain.model.payment

data class SixCardsInputData(
    var cardNumber: String,
    var nameOnCard: String,
    var expirationMonth: String,
    var expirationYear: String,
    var securityCode: String,
    var cardType: String,
    var zipcode: String,
    var address: String
) {
    fun getExpirationDateMMYY(): String {
        // Keeps only the year's last two characters, so month "07" and year "2027" give "0727". A
        // year shorter than two characters makes the start index negative and throws.
        return expirationMonth + expirationYear.substring(expirationYear.length - 2)
    }
}
