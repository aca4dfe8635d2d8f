/*
 * Card modes, each exposing a fixed text value, "Credit" or "Debit", through value.
 */
package com.evdatec.domain.model.payment

enum class CardMode {
    CREDIT {
        override val value: String
            get() = "Credit"
    },
    DEBIT {
        override val value: String
            get() = "Debit"
    };

    abstract val value: String
}
