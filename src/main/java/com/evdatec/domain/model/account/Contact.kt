package com.evdatec.domain.model.account

/**
 * An owner's contact details: the e-mail addresses.
 */
data class Contact(
    val emails: List<Email>,
)
