/*
 * Carries a customer's document and postal address for a boleto payment; Gson writes each field
 * under its SerializedName key.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable vars that default to null, so an instance can be built empty and filled
 * in later.
 */
data class BoletoPaymentInfoRequest(
        @SerializedName("CustomerDocumentType")
        var documentType: String? = null,

        @SerializedName("CustomerDocumentNumber")
        var documentNumber: String? = null,

        @SerializedName("PostalCode")
        var postalCode: String? = null,

        @SerializedName("Street")
        var street: String? = null,

        @SerializedName("Number")
        var streetNr: String? = null,

        @SerializedName("District")
        var district: String? = null,

        @SerializedName("City")
        var city: String? = null,

        @SerializedName("State")
        var state: String? = null
)
