/*
 * Describes an account user; both secondary constructors copy the email into userId, so userId
 * differs from email only when the primary constructor is called.
 */
package com.evdatec.domain.model.account

data class User(
    val email: String,
    val firstName: String,
    val lastName: String,
    val userId: String,
    val desiredPwd: String? = null
) {
    // Uses the email as userId and leaves desiredPwd null.
    constructor(email: String, firstName: String, lastName: String) : this(
        email,
        firstName,
        lastName,
        email,
        null
    )

    /**
     * Like the three-argument form, but stores password as desiredPwd.
     */
    constructor(email: String, firstName: String, lastName: String, password: String) : this(
        email,
        firstName,
        lastName,
        email,
        password
    )
}
