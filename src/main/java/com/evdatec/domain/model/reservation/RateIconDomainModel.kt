/*
 * Serializable value pairing a rate icon's URL with its description text.
 */
package com.evdatec.domain.model.reservation

import java.io.Serializable

data class RateIconDomainModel(val url: String, val description: String): Serializable
