package com.evdatec.data.dto.api.account.request

import com.google.gson.annotations.SerializedName as JsonFieldName

import com.evdatec.data.dto.api.subscriptions.request.VehicleDetailRequest

import java.util.ArrayList

/**
 * Field names on the wire come from the JsonFieldName values, so Kotlin properties can be renamed
 * freely but the annotation strings must not change.
 */
class IndividualDetailRequest {
    @JsonFieldName("Id")
    var id: Long = 0
    @JsonFieldName("FirstName")
    var firstName: String = ""
    @JsonFieldName("LastName")
    var lastName: String = ""
    @JsonFieldName("Address1")
    var address1: String = ""
    @JsonFieldName("Address2")
    var address2: String = ""
    @JsonFieldName("City")
    var city: String = ""
    @JsonFieldName("State")
    var state: String = ""
    @JsonFieldName("PostalCode")
    var postalCode: String = ""
    @JsonFieldName("Country")
    var country: String = ""
    @JsonFieldName("Phone")
    var phone: String = ""
    @JsonFieldName("Billing_FirstName")
    var billingFirstName: String = ""
    @JsonFieldName("Billing_LastName")
    var billingLastName: String = ""
    @JsonFieldName("Billing_Address1")
    var billingAddress1: String? = ""
    @JsonFieldName("Billing_Address2")
    var billingAddress2: String? = ""
    @JsonFieldName("Billing_City")
    var billingCity: String? = ""
    @JsonFieldName("Billing_State")
    var billingState: String? = ""
    @JsonFieldName("Billing_PostalCode")
    var billingPostalCode: String? = ""
    @JsonFieldName("Billing_Country")
    var billingCountry: String? = ""
    @JsonFieldName("VehicleDetail")
    var vehicleDetail: MutableList<VehicleDetailRequest?> = ArrayList<VehicleDetailRequest?>()
    @JsonFieldName("Salutation")
    var salutation: String = ""
    @JsonFieldName("CustomerDocumentType")
    var customerDocumentType: String? = ""
    @JsonFieldName("CustomerDocumentNumber")
    var customerDocumentNumber: String? = ""
    @JsonFieldName("Custom1")
    var nif: String? = null

    @JsonFieldName("Billing_Number")
    var billingStreetNr: String? = null
    @JsonFieldName("Billing_District")
    var billingDistrict: String? = null
    @JsonFieldName("DeliveryName")
    var deliveryName: String? = null
    @JsonFieldName("DeliveryAddress")
    var deliveryAddress: String? = null
    @JsonFieldName("DeliveryAddress2")
    var deliveryAddress2: String? = null
    @JsonFieldName("DeliveryNumber")
    var deliveryStreetNr: String? = null
    @JsonFieldName("DeliveryCity")
    var deliveryCity: String? = null
    @JsonFieldName("DeliveryDistrict")
    var deliveryDistrict: String? = null
    @JsonFieldName("DeliveryState")
    var deliveryState: String? = null
    @JsonFieldName("DeliveryPostCode")
    var deliveryPostCode: String? = null
    @JsonFieldName("DeliveryCountry")
    var deliveryCountry: String? = null

    @JsonFieldName("EmailAddress")
    var emailAddress: String? = null

    /**
     * True only when all six fields are non-null and non-empty, Address2 included. A fresh
     * instance returns false because its defaults are empty strings. Billing name, street number
     * and district are not checked.
     */
    fun hasBillingAddress(): Boolean {
        return !billingAddress1.isNullOrEmpty() &&
                !billingAddress2.isNullOrEmpty() &&
                !billingCity.isNullOrEmpty() &&
                !billingCountry.isNullOrEmpty() &&
                !billingState.isNullOrEmpty() &&
                !billingPostalCode.isNullOrEmpty()
    }

    /**
     * Same all-or-nothing rule as the billing check. Delivery fields default to null, so this
     * stays false until all six are set. Delivery name, street number and district are not
     * checked.
     */
    fun hasDeliveryAddress(): Boolean {
        return !deliveryAddress.isNullOrEmpty() &&
                !deliveryAddress2.isNullOrEmpty() &&
                !deliveryCity.isNullOrEmpty() &&
                !deliveryCountry.isNullOrEmpty() &&
                !deliveryState.isNullOrEmpty() &&
                !deliveryPostCode.isNullOrEmpty()
    }
}
