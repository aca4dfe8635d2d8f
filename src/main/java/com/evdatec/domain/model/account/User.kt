package com.evdatec.domain.model.account

/**
 * userId is required here, and desiredPwd is null unless given.
 */
data class User(
    val email: String,
    val firstName: String,
    val lastName: String,
    val userId: String,
    val desiredPwd: String? = null
) {
    // Resolves to the four-argument secondary constructor, so the email also becomes desiredPwd.
    constructor(email: String, firstName: String, lastName: String) : this(
        email,
        firstName,
        lastName,
        email
    )

    /**
     * The email fills both email and userId, and password becomes desiredPwd.
     */
    constructor(email: String, firstName: String, lastName: String, password: String) : this(
        email,
        firstName,
        lastName,
        email,
        password
    )
}
