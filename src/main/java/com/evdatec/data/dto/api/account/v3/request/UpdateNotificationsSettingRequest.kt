/*
 * Builds a notification-setting update for the account with the given id. It reuses the owner and
 * single-user shape, in which both carry the same email and names. The settings travel in
 * extended, where a FieldMapResponse holds the passed vehicles next to the notification flag.
 */
package com.evdatec.data.dto.api.account.v3.request

import com.evdatec.data.dto.api.account.v3.response.Extended
import com.evdatec.data.dto.api.account.v3.response.FieldMapResponse
import com.evdatec.data.dto.api.account.v3.response.Vehicles
import com.evdatec.data.dto.api.base.FieldMapValue
import com.evdatec.domain.model.account.Contact
import com.evdatec.domain.model.account.Email
import com.evdatec.domain.model.account.Owner
import com.evdatec.domain.model.account.User

data class UpdateNotificationsSettingRequest(
    val id: String,
    val owner: Owner,
    val users: List<User>,
    val extended: Extended,
    val preferredLocale: String?
) {
    /**
     * notificationsEnabled is wrapped in FieldMapValue as enableNotification, and vehicles go out
     * alongside it unchanged. This body has no addresses.
     */
    constructor(
        id: String,
        firstName: String,
        lastName: String,
        email: String,
        vehicles: Vehicles,
        notificationsEnabled: Boolean,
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
        extended = Extended(
            fieldMap = FieldMapResponse(
                vehicles = vehicles,
                enableNotification = FieldMapValue(notificationsEnabled)
            )
        ),
        preferredLocale = preferredLocale
    )
}
