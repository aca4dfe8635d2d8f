/*
 * Declares the subscription-products model, a Presenter that reports to
 * SubscriptionProductsLoadingView. It loads the products, keeps one selected car park that may be
 * null, and checks special rates and fetches reservation rates in suspend calls.
 */
package com.evdatec.ui.subscriptionproducts

import app.mvp.Presenter
import com.evdatec.domain.model.subscription.SubscriptionRateDomainModel
import com.evdatec.model.subscription.SubscriptionCarPark

abstract class SubscriptionProductsModel : Presenter<SubscriptionProductsLoadingView>() {
    abstract fun loadSubscriptionProducts()

    abstract fun setSelectedCarPark(item: SubscriptionCarPark?)

    abstract fun getSelectedCarPark(): SubscriptionCarPark?

    abstract fun hasSpecialRate(): Boolean

    /**
     * promoCode is nullable, so a special rate can be checked with no code at all.
     */
    abstract suspend fun validateSpecialRate(date: String, productRateDate: String, promoCode: String?)

    abstract suspend fun fetchReservationRate(rate: SubscriptionRateDomainModel, endDate: String)
}
