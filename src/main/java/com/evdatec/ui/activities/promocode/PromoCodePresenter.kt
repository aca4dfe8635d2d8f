/*
 * Presenter base whose suspending addPromoCode reports to a PromoCodeView2.
 */
package com.evdatec.ui.activities.promocode

import app.mvp.Presenter

abstract class PromoCodePresenter : Presenter<PromoCodeView2>() {
    abstract suspend fun addPromoCode(code: String)
}
