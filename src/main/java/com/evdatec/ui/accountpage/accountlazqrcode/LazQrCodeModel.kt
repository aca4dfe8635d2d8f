/*
 * Presenter base driving a LazQrCodeView: the subscription and auto-renew switches, login state,
 * clearing subscriptions and loading the QR code.
 */
package com.evdatec.ui.accountpage.accountlazqrcode

import app.mvp.Presenter

abstract class LazQrCodeModel : Presenter<LazQrCodeView>() {
    abstract fun isSubscriptionEnabled(): Boolean

    abstract fun setSubscriptionEnabled(value: Boolean)

    abstract fun isAutoRenewEnabled(): Boolean

    abstract fun setAutoRenewEnabled(value: Boolean)

    abstract fun isLoggedIn(): Boolean

    abstract fun clearSubscriptions()

    abstract fun loadQrCode()
}
