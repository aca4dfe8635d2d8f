/*
 * Owner's first and last name together with a Contact record.
 */
package com.evdatec.domain.model.account

data class Owner(
    val firstName: String,
    val lastName: String,
    val contact: Contact,
)
