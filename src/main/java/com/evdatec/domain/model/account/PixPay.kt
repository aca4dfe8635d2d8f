/*
 * Models Pix payment with fixed labels returned by getters.
 */
package com.evdatec.domain.model.account

data class PixPay(
    val paymentMethod: String = "PIX",
) : PaymentMethod {
    /**
     * Computed on each read; the short name returns the same text.
     */
    override val paymentName: String get() {
        return "Pay by Pix"
    }

    override val paymentNameShort: String get() {
        return "Pay by Pix"
    }

    override val paymentDescription: String get() {
        return ""
    }
}
