/*
 * Builds the Gson-serialized account-detail body used to create or update an account. Each
 * constructor fills a fresh IndividualDetailRequest through the private setters in a fixed order:
 * email, names, token, language, country, document fields, then an optional vehicle, card and
 * addresses. The billing helper also writes the delivery fields, so a later delivery call
 * overwrites them. The country from an address is used only when no explicit country was set.
 */
package com.evdatec.data.dto.api.account.request

import com.google.gson.annotations.SerializedName
import app.util.AndroidUtils
import com.evdatec.core.extensions.letIfNotNull
import com.evdatec.data.dto.api.base.BaseRequestBody
import com.evdatec.data.dto.api.subscriptions.request.VehicleDetailRequest
import com.evdatec.domain.model.account.Address
import com.evdatec.domain.model.location.Country

class LazAccountDetailRequest : BaseRequestBody {

    @SerializedName("Token")
    var token: String? = null

    @SerializedName("Id")
    var id: String

    @SerializedName("EmailAddress")
    var emailAddress: String? = null

    @SerializedName("AccountCardDetail")
    var accountCardDetail: List<LazAccountCardRequest> = mutableListOf()

    @SerializedName("ParkingIndividualDetail")
    var parkingIndividualDetail: IndividualDetailRequest

    /**
     * Has no SerializedName, so Gson writes it under its field name, eDataLocationId; neither
     * constructor sets it.
     */
    var eDataLocationId: String? = null

    @SerializedName("Password")
    var password: String? = null

    companion object {
        const val NIF_FIELD_NAME = "Custom1"
    }

    /**
     * Password-based constructor, with a null token. Billing and delivery are written only for
     * non-null addresses. When deliveryAddress is null, the delivery fields keep the billing
     * values copied by addBillingAddress; when address is null, the billing fields stay unset.
     */
    constructor(
        email: String,
        firstName: String,
        lastName: String,
        iSOLanguageCode: String,
        country: String?,
        password: String,
        vehicle: VehicleDetailRequest?,
        card: LazAccountCardRequest?,
        address: Address?,
        deliveryAddress: Address?,
        phone: String? = null,
        documentType: String? = null,
        documentNumber: String? = null
    ) {
        // Both constructors start with detail id 0 and account id "-1"; the detail must exist
        // before any setter below touches it.
        parkingIndividualDetail = IndividualDetailRequest()
        parkingIndividualDetail.id = 0L
        id = "-1"
        this.password = password
        updateEmailAddress(email)
        setFirstName(firstName)
        setLastName(lastName)
        setAuthToken(null)
        setLanguageCode(iSOLanguageCode)
        setCountry(country)
        setDocumentFields(phone, documentNumber, documentType)

        vehicle?.let {
            addVehicle(it)
        }
        card?.let {
            addCreditCard(it)
        }

        address?.let {
            // This runs after setCountry. With a null country and an address country code "PT",
            // the detail country becomes "PT"; with country "ES" it stays "ES".
            if (shouldOverWriteCountryField(address.country)) {
                parkingIndividualDetail.country = address.country?.countryCode ?: ""
            }
            addBillingAddress(firstName, lastName, address)
        }

        deliveryAddress?.let {
            addDeliverAddress(firstName, lastName, deliveryAddress)
        }
    }

    /**
     * Token-based constructor, with a null password. Both address helpers run even for null
     * addresses, which sets those fields to null.
     */
    constructor(
        email: String,
        firstName: String,
        lastName: String,
        authToken: String,
        iSOLangCode: String,
        country: String?,
        address: Address?,
        deliveryAddress: Address?,
        documentNumber: String? = null,
        documentType: String? = null,
        phone: String? = null,
    ) {
        parkingIndividualDetail = IndividualDetailRequest()
        parkingIndividualDetail.id = 0L
        id = "-1"
        password = null
        updateEmailAddress(email)
        setFirstName(firstName)
        setLastName(lastName)
        setAuthToken(authToken)
        setLanguageCode(iSOLangCode)
        setCountry(country)
        setDocumentFields(phone, documentNumber, documentType)
        // Delivery runs after billing, so the delivery fields come from deliveryAddress. If
        // deliveryAddress is null they become null, except deliveryCountry, which keeps the
        // billing country because the let block is skipped.
        addBillingAddress(firstName, lastName, address)
        addDeliverAddress(firstName, lastName, deliveryAddress)
        // Same country fallback as the first constructor. It is checked after the address helpers,
        // which never touch the detail country.
        if (shouldOverWriteCountryField(address?.country)) {
            parkingIndividualDetail.country = address?.country?.countryCode ?: ""
        }
    }

    /**
     * True only when the detail country is still blank and a country object is given; a country
     * whose code is null then writes an empty string.
     */
    private fun shouldOverWriteCountryField(country: Country?): Boolean =
        AndroidUtils.isBlank(parkingIndividualDetail.country) && country != null

    private fun setLastName(lastName: String) {
        parkingIndividualDetail.lastName = lastName
    }

    private fun setLanguageCode(iSOLangCode: String) {
        this.iSOLangCode = iSOLangCode
    }

    private fun setFirstName(firstName: String) {
        parkingIndividualDetail.firstName = firstName
    }

    private fun setCountry(country: String?) {
        country?.let {
            parkingIndividualDetail.country = it
        }
    }

    private fun setAuthToken(token: String?) {
        this.token = token
    }

    private fun updateEmailAddress(emailAddress: String?) {
        this.emailAddress = emailAddress
        // The email is written both at the top level and inside the detail.
        parkingIndividualDetail.emailAddress = emailAddress
    }

    // Document fields are only set when both phone and document number are present
    private fun setDocumentFields(phone: String?, documentNumber: String?, documentType: String?) {
        letIfNotNull(phone, documentNumber) { pNr, dNr ->
            parkingIndividualDetail.phone = pNr
            parkingIndividualDetail.customerDocumentNumber = dNr
            // A null type defaults to "CPF" once phone and number are present.
            parkingIndividualDetail.customerDocumentType = documentType ?: "CPF"
            parkingIndividualDetail
        }
    }

    /**
     * Replaces any existing vehicle list with a single-element list.
     */
    private fun addVehicle(vehicleRequest: VehicleDetailRequest) {
        val list = ArrayList<VehicleDetailRequest?>()
        list.add(vehicleRequest)
        parkingIndividualDetail.vehicleDetail = list
    }

    /**
     * Replaces the card list; without a card it stays the initial empty list.
     */
    private fun addCreditCard(lazAccountCardRequest: LazAccountCardRequest) {
        val list = arrayListOf<LazAccountCardRequest>()
        list.add(lazAccountCardRequest)
        accountCardDetail = list
    }

    /**
     * Fills the billing fields and mirrors the same address into the delivery fields, so delivery
     * defaults to billing. A null address nulls every line field but leaves both country fields
     * untouched.
     */
    private fun addBillingAddress(firsName: String, lastName: String, address: Address?) {
        parkingIndividualDetail.billingFirstName = firsName
        parkingIndividualDetail.billingLastName = lastName
        parkingIndividualDetail.billingAddress1 = address?.addressLine1
        parkingIndividualDetail.billingAddress2 = address?.addressLine2
        parkingIndividualDetail.billingCity = address?.city
        parkingIndividualDetail.billingPostalCode = address?.postalCode
        parkingIndividualDetail.billingState = address?.state
        parkingIndividualDetail.billingDistrict = address?.district
        parkingIndividualDetail.billingStreetNr = address?.streetNr
        address?.country?.let {
            parkingIndividualDetail.billingCountry = it.countryCode
        }
        // Joined with a space: firstName "A" and lastName "B" give "A B".
        parkingIndividualDetail.deliveryName = "$firsName $lastName"

        parkingIndividualDetail.deliveryAddress = address?.addressLine1
        parkingIndividualDetail.deliveryAddress2 = address?.addressLine2
        parkingIndividualDetail.deliveryCity = address?.city
        parkingIndividualDetail.deliveryPostCode = address?.postalCode
        parkingIndividualDetail.deliveryState = address?.state
        parkingIndividualDetail.deliveryDistrict = address?.district
        parkingIndividualDetail.deliveryStreetNr = address?.streetNr
        address?.country?.let {
            parkingIndividualDetail.deliveryCountry = it.countryCode
        }
    }

    /**
     * Overwrites the delivery fields written by addBillingAddress; deliveryCountry changes only
     * when the address has a country.
     */
    private fun addDeliverAddress(firstName: String?, lastName: String?, address: Address?) {
        parkingIndividualDetail.deliveryName = "$firstName $lastName"

        parkingIndividualDetail.deliveryAddress = address?.addressLine1
        parkingIndividualDetail.deliveryAddress2 = address?.addressLine2
        parkingIndividualDetail.deliveryCity = address?.city
        parkingIndividualDetail.deliveryPostCode = address?.postalCode
        parkingIndividualDetail.deliveryState = address?.state
        parkingIndividualDetail.deliveryDistrict = address?.district
        parkingIndividualDetail.deliveryStreetNr = address?.streetNr
        address?.country?.let {
            parkingIndividualDetail.deliveryCountry = it.countryCode
        }
    }
}
