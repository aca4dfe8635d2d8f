/*
 * Keeps the current messaging registration token in one lazily created shared holder, fetched on
 * creation and replaceable through setToken.
 */
package com.evdatec.provider.messaging

import com.google.firebase.messaging.FirebaseMessaging
import auth.TokenHolder

class MessagingTokenProvider private constructor() : TokenHolder {

    companion object {
        val instance: TokenHolder by lazy { MessagingTokenProvider() }
    }

    private var token: String? = null

    init {
        // getToken returns null until this asynchronous fetch succeeds.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { task: String ->
            token = task
        }
    }

    override fun setToken(token: String) {
        this.token = token
    }

    override fun getToken(): String? {
        return token
    }
}
