/*
 * An immutable snapshot of the two name fields, compared by value.
 */
package com.evdatec.ui.accountpage.profile

data class ProfileInput(
    val firstName: String,
    val lastName: String
)
