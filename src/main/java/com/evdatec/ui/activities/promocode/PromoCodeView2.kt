/*
 * Promo code screen callbacks: loading shown or hidden, error text, and success with an optional
 * message.
 */
package com.evdatec.ui.activities.promocode

import app.mvp.AccountAddCreditCardContract

interface PromoCodeView2 : AccountAddCreditCardContract {

    fun showLoading()

    fun hideLoading()

    fun showError(message: String)

    fun onAddPromoCodeSuccess(message: String? = null)
}
