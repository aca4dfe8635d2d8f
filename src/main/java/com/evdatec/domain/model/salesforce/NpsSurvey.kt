/*
 * Holds the display texts for a rating survey and its closing thank-you screen.
 */
package com.evdatec.domain.model.salesforce

/**
 * Only the question text and its hint may be null.
 */
data class NpsSurvey(
    val titleText: String,

    val ratingText: String,
    val ratingExplanation: String,

    val questionText: String?,
    val questionHint: String?,

    val thankYouTitle: String,
    val thankYouBody: String
)
