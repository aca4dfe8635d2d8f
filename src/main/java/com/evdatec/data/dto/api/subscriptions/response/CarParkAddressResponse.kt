/*
 * Car park address split into seven string parts, none of them nullable.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class CarParkAddressResponse(
    val line1: String,
    val line2: String,
    val city: String,
    val state: String,
    val zip: String,
    val county: String,
    val country: String
) {
    companion object {
        /**
         * Fills all seven parts with empty strings, giving a non-null placeholder address.
         */
        fun empty(): CarParkAddressResponse {
            return CarParkAddressResponse(
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        }
    }
}
