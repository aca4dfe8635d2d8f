/*
 * Google Pay payment method with constant names and an empty description.
 */
package com.evdatec.domain.model.account

class GPay : PaymentMethod {

    override val paymentName: String get() {
        return "Google Pay"
    }

    override val paymentDescription: String get() {
        return ""
    }

    override val paymentNameShort: String get() {
        return "Google Pay"
    }

}
