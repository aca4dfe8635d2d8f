/*
 * Read-only postal address with any number of street lines; equality compares values.
 */
package com.evdatec.domain.model.carparkdata

data class CarParkAddress(
    val lines: List<String>,
    val city: String,
    val state: String,
    val zipCode: String,
    val country: String
)
