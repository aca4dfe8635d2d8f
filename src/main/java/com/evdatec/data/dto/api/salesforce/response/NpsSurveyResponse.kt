/*
 * Holds the text for an NPS survey prompt and its thank-you message.
 */
package com.evdatec.data.dto.api.salesforce.response

/**
 * Only questionText and questionHint are nullable; textResponseRequired is a plain flag.
 */
data class NpsSurveyResponse(
    val titleText: String,
    val ratingText: String,
    val ratingExplanation: String,
    val textResponseRequired: Boolean,
    val questionText: String?,
    val questionHint: String?,
    val thankYouTitle: String,
    val thankYouBody: String
)
