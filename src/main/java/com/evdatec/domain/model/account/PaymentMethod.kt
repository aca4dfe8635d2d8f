/*
 * Describes a payment option through the text labels it exposes.
 */
package com.evdatec.domain.model.account

interface PaymentMethod {
    val paymentName: String

    val paymentNameShort: String

    /**
     * Can be empty, as PixPay returns.
     */
    val paymentDescription: String
}
