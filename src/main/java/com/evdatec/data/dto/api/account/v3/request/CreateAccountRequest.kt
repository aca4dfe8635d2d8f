/*
 * Builds the account-creation body from either loose fields or a NewAccountRequest. The
 * NewAccountRequest constructor reads LAZAccountDetail, gathers addresses through getAddresses and
 * delegates to the field constructor. That constructor shapes owner and users and passes them to
 * the primary constructor.
 */
package com.evdatec.data.dto.api.account.v3.request

import com.evdatec.data.dto.api.account.request.NewAccountRequest
import com.evdatec.domain.model.account.AddressType
import com.evdatec.domain.model.account.AddressV3
import com.evdatec.domain.model.account.Contact
import com.evdatec.domain.model.account.Email
import com.evdatec.domain.model.account.Owner
import com.evdatec.domain.model.account.User

/**
 * type and state stay "INDIVIDUAL" and "ACTIVE" on both secondary paths, because neither secondary
 * constructor passes them.
 */
data class CreateAccountRequest(
    val owner: Owner,
    val users: List<User>,
    val addresses: List<AddressV3>,
    val type: String = "INDIVIDUAL",
    val state: String = "ACTIVE",
    val preferredLocale: String?
) {
    /**
     * The same email and names fill both the owner, whose contact lists that one email, and a
     * single user. Only the user receives the password.
     */
    constructor(
        email: String,
        firstName: String,
        lastName: String,
        password: String,
        addresses: List<AddressV3>,
        preferredLocale: String?
    ) : this(
        owner = Owner(
            firstName = firstName,
            lastName = lastName,
            contact = Contact(emails = listOf(Email(email)))
        ),
        users = listOf(
            User(
                email = email,
                firstName = firstName,
                lastName = lastName,
                password = password
            )
        ),
        addresses = addresses,
        preferredLocale = preferredLocale
    )

    /**
     * A null emailAddress or password becomes an empty string before delegation, while the first
     * and last names are read as given.
     */
    constructor(
        newAccountRequest: NewAccountRequest
    ) : this(
        email = newAccountRequest.LAZAccountDetail.emailAddress ?: "",
        firstName = newAccountRequest.LAZAccountDetail.parkingIndividualDetail.firstName,
        lastName = newAccountRequest.LAZAccountDetail.parkingIndividualDetail.lastName,
        password = newAccountRequest.LAZAccountDetail.password ?: "",
        addresses = getAddresses(newAccountRequest),
        preferredLocale = newAccountRequest.preferredLocale
    )

    companion object {
        // Returns zero, one or two addresses, billing first. For example, a request with only
        // delivery fields yields one HOME entry.
        private fun getAddresses(request: NewAccountRequest): List<AddressV3> {
            val addresses = mutableListOf<AddressV3>()
            val parkingIndividualDetail = request.LAZAccountDetail.parkingIndividualDetail
            // Once hasBillingAddress() reports true, all six billing fields must be non-null,
            // because each !! throws NullPointerException otherwise.
            if (parkingIndividualDetail.hasBillingAddress()) {
                addresses.add(
                    AddressV3(
                        line1 = parkingIndividualDetail.billingAddress1!!,
                        line2 = parkingIndividualDetail.billingAddress2!!,
                        city = parkingIndividualDetail.billingCity!!,
                        state = parkingIndividualDetail.billingState!!,
                        zip = parkingIndividualDetail.billingPostalCode!!,
                        country = parkingIndividualDetail.billingCountry!!,
                        type = AddressType.BILLING.toString()
                    )
                )
            }
            val parkingIndividualDetailShipping = request.LAZAccountDetail.parkingIndividualDetail
            // Delivery fields map to AddressType.HOME and carry the same non-null requirement as
            // the billing block.
            if (parkingIndividualDetailShipping.hasDeliveryAddress()) {
                addresses.add(
                    AddressV3(
                        line1 = parkingIndividualDetailShipping.deliveryAddress!!,
                        line2 = parkingIndividualDetailShipping.deliveryAddress2!!,
                        city = parkingIndividualDetailShipping.deliveryCity!!,
                        state = parkingIndividualDetailShipping.deliveryState!!,
                        zip = parkingIndividualDetailShipping.deliveryPostCode!!,
                        country = parkingIndividualDetailShipping.deliveryCountry!!,
                        type = AddressType.HOME.toString()
                    )
                )
            }
            return addresses
        }
    }
}
