/*
 * Immutable, serializable payment method record with one check on its type string.
 */
package com.evdatec.domain.model.subscription

import java.io.Serializable

data class PaymentMethodDomainModel (
    val paymentMethodType: String,
    val cardType: String,
    val lastFour: String
) : Serializable {
    /**
     * True only for an exact, case-sensitive CREDIT_CARD match; PREAUTHORIZED_DEBIT or any other
     * string gives false.
     */
    fun isPaymentAvailable() = paymentMethodType == TYPE_CREDIT_CARD

    companion object {
        const val TYPE_CREDIT_CARD = "CREDIT_CARD"
        const val TYPE_PAD = "PREAUTHORIZED_DEBIT"
    }
}
