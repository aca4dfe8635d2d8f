/*
 * Builds an address-update body for the account with the given id from one email, the names, a
 * billing address and a shipping address. The owner and a single user get the same email and
 * names, and no password is passed to User.
 */
package com.evdatec.data.dto.api.account.v3.request

import com.evdatec.domain.model.account.AddressV3
import com.evdatec.domain.model.account.Contact
import com.evdatec.domain.model.account.Email
import com.evdatec.domain.model.account.Owner
import com.evdatec.domain.model.account.User

data class UpdateAddressRequest(
    val id: String,
    val owner: Owner,
    val users: List<User>,
    val addresses: List<AddressV3>,
    val preferredLocale: String?
) {
    /**
     * addresses always holds exactly two entries, billing then shipping, in that order.
     */
    constructor(
        id: String,
        email: String,
        firstName: String,
        lastName: String,
        billingAddress: AddressV3,
        shippingAddress: AddressV3,
        preferredLocale: String?
    ) : this(
        id = id,
        owner = Owner(
            firstName = firstName,
            lastName = lastName,
            contact = Contact(emails = listOf(Email(email)))
        ),
        users = listOf(
            User(
                email = email,
                firstName = firstName,
                lastName = lastName
            )
        ),
        addresses = listOf(
            billingAddress,
            shippingAddress
        ),
        preferredLocale = preferredLocale
    )
}
