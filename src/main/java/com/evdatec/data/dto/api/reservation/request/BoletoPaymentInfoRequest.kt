package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is a nullable var defaulting to null, so an empty instance can be filled in one
 * field at a time.
 */
data class BoletoPaymentInfoRequest(
        @c_2("CustomerDocumentType")
        var documentType: String? = null,

        @c_2("CustomerDocumentNumber")
        var documentNumber: String? = null,

        @c_2("PostalCode")
        var postalCode: String? = null,

        @c_2("Street")
        var street: String? = null,

        @c_2("Number")
        var streetNr: String? = null,

        @c_2("District")
        var district: String? = null,

        @c_2("City")
        var city: String? = null,

        @c_2("State")
        var state: String? = null
)
