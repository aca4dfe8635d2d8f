package com.evdatec.domain.model.carparkdata

/**
 * Object which describes the various payment methods supported by the car park.
 * @property visa Whether Visa is accepted.
 * @property masterCard Whether MasterCard is accepted.
 * @property americanExpress Whether American Express is accepted.
 * @property debit Whether debit cards are accepted.
 * @property phone Whether payment by phone is accepted.
 * @property cash Whether cash is accepted.
 * @property other Description of other accepted payment methods.
 * Returns true if any value in 'this' Payments object is true.
 *          Returns false if all values in 'this' are false.
 */
data class CarParkPayments(
    val visa: Boolean,
    val masterCard: Boolean,
    val americanExpress: Boolean,
    val debit: Boolean,
    val phone: Boolean,
    val cash: Boolean,
    val other: String
){
    /**
     * The free-text other field is not checked, so a car park listing only other payment methods
     * still returns false. An empty other string has no effect on the result.
     */
    fun hasAny(): Boolean {
        return visa || masterCard || americanExpress || debit || phone || cash
    }

}
