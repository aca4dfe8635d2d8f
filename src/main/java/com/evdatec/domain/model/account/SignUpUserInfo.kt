/*
 * Gathers sign-up input, including both email entries, the password and the consent flags, without
 * validating any of them.
 */
package com.evdatec.domain.model.account

data class SignUpUserInfo(
    val firstName: String,
    val lastName: String,
    val email: String,
    val confirmationEmail: String,
    val cpfNumber: String,
    val phoneNumber: String,
    val password: String,
    val acceptsTermsAndConditions: Boolean,
    val hasOffersAllowed: Boolean,
    val hasNewsAllowed: Boolean,
)
