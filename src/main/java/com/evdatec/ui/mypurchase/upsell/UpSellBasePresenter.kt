package com.evdatec.ui.mypurchase.upsell

import java.util.Currency

import app.mvp.Presenter

/**
 * Presenter for up-sell products; it supplies the currency and product name the screen displays.
 */
abstract class UpSellBasePresenter : Presenter<UpSellView>() {

    abstract val currency: Currency?

    abstract val productName: String

    abstract fun startPurchase()
}
