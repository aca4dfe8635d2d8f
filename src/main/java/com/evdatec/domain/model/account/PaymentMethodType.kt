/*
 * Names the fixed kinds of payment method as constants.
 */
package com.evdatec.domain.model.account

enum class PaymentMethodType {
    CREDIT_CARD,
    PREAUTHORIZED_DEBIT,
}
