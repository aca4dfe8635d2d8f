/*
 * Builds a name-update body for the account with the given id, with no addresses or extended data.
 */
package com.evdatec.data.dto.api.account.v3.request

import com.evdatec.domain.model.account.Contact
import com.evdatec.domain.model.account.Email
import com.evdatec.domain.model.account.Owner
import com.evdatec.domain.model.account.User

data class UpdateUserNameRequest(
    val id: String,
    val owner: Owner,
    val users: List<User>,
    val preferredLocale: String?,
) {
    /**
     * The new first and last names go into both the owner and the single user, each paired with
     * the same email. The user gets no password argument.
     */
    constructor(
        id: String,
        email: String,
        firstName: String,
        lastName: String,
        preferredLocale: String?,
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
        preferredLocale = preferredLocale
    )
}
