/*
 * Holds an individual customer's profile as a Gson-mapped body: home address and phone, a billing
 * address, an optional delivery address, identity document fields and a list of vehicle details.
 * The two predicates at the end read only the billing or delivery fields and report whether that
 * group is fully filled in.
 */
package com.evdatec.data.dto.api.account.request

import com.google.gson.annotations.SerializedName

import com.evdatec.data.dto.api.subscriptions.request.VehicleDetailRequest

import java.util.ArrayList

/**
 * Field names on the wire come from the SerializedName values, so Kotlin properties can be renamed
 * freely but the annotation strings must not change.
 */
class IndividualDetailRequest {
    @SerializedName("Id")
    var id: Long = 0
    @SerializedName("FirstName")
    var firstName: String = ""
    @SerializedName("LastName")
    var lastName: String = ""
    @SerializedName("Address1")
    var address1: String = ""
    @SerializedName("Address2")
    var address2: String = ""
    @SerializedName("City")
    var city: String = ""
    @SerializedName("State")
    var state: String = ""
    @SerializedName("PostalCode")
    var postalCode: String = ""
    @SerializedName("Country")
    var country: String = ""
    @SerializedName("Phone")
    var phone: String = ""
    /**
     * The billing name fields are non-null, while the billing address fields below are nullable
     * but still start as empty strings, so a fresh object carries empty billing values rather than
     * nulls.
     */
    @SerializedName("Billing_FirstName")
    var billingFirstName: String = ""
    @SerializedName("Billing_LastName")
    var billingLastName: String = ""
    @SerializedName("Billing_Address1")
    var billingAddress1: String? = ""
    @SerializedName("Billing_Address2")
    var billingAddress2: String? = ""
    @SerializedName("Billing_City")
    var billingCity: String? = ""
    @SerializedName("Billing_State")
    var billingState: String? = ""
    @SerializedName("Billing_PostalCode")
    var billingPostalCode: String? = ""
    @SerializedName("Billing_Country")
    var billingCountry: String? = ""
    /**
     * Starts as an empty mutable list so callers can add vehicles directly, and its entries may be
     * null.
     */
    @SerializedName("VehicleDetail")
    var vehicleDetail: MutableList<VehicleDetailRequest?> = ArrayList<VehicleDetailRequest?>()
    @SerializedName("Salutation")
    var salutation: String = ""
    @SerializedName("CustomerDocumentType")
    var customerDocumentType: String? = ""
    @SerializedName("CustomerDocumentNumber")
    var customerDocumentNumber: String? = ""
    /**
     * The Kotlin name differs from the wire key, so this value travels under Custom1.
     */
    @SerializedName("Custom1")
    var nif: String? = null

    /**
     * These fields and the delivery fields below start as null, so with Gson's default settings
     * they are left out of the JSON until assigned.
     */
    @SerializedName("Billing_Number")
    var billingStreetNr: String? = null
    @SerializedName("Billing_District")
    var billingDistrict: String? = null
    @SerializedName("DeliveryName")
    var deliveryName: String? = null
    @SerializedName("DeliveryAddress")
    var deliveryAddress: String? = null
    @SerializedName("DeliveryAddress2")
    var deliveryAddress2: String? = null
    @SerializedName("DeliveryNumber")
    var deliveryStreetNr: String? = null
    @SerializedName("DeliveryCity")
    var deliveryCity: String? = null
    @SerializedName("DeliveryDistrict")
    var deliveryDistrict: String? = null
    @SerializedName("DeliveryState")
    var deliveryState: String? = null
    @SerializedName("DeliveryPostCode")
    var deliveryPostCode: String? = null
    @SerializedName("DeliveryCountry")
    var deliveryCountry: String? = null

    @SerializedName("EmailAddress")
    var emailAddress: String? = null

    /**
     * True only when all six billing address fields are non-null and non-empty, Address2 included;
     * for example billingAddress2 = "" yields false. Billing names, street number and district are
     * not checked.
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
     * Applies the same rule to the delivery fields, so a fresh object, whose delivery fields are
     * all null, returns false; deliveryName, deliveryStreetNr and deliveryDistrict are not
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
