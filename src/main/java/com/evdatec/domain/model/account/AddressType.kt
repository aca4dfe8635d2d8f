/*
 * Two address kinds whose string form is the bare constant name.
 */
package com.evdatec.domain.model.account

enum class AddressType {
    BILLING, HOME;

    override fun toString(): String {
        return name
    }

}
