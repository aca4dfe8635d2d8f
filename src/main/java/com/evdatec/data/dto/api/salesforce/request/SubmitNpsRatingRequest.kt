/*
 * Holds an NPS rating submission, where the score and the text may each be null.
 */
package com.evdatec.data.dto.api.salesforce.request

data class SubmitNpsRatingRequest(
    val rating: Int?,
    val ratingText: String?
)
