/*
 * Declares the contract the products screen drives: each user action and lifecycle event in
 * SubscriptionProductsActivity maps to one abstract method. PresenterDelegate holds the view and
 * model pair that a concrete presenter works with. loadSubscription takes a nullable time and car
 * park because the activity reads them from Intent extras that may be absent. logTag is passed to
 * initPresenter alongside the activity's own tag.
 */
package com.evdatec.ui.subscriptionproducts

import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.domain.model.subscription.SubscriptionRateDomainModel
import com.evdatec.model.subscription.SubscriptionCarPark
import app.mvp.PresenterDelegate

abstract class SubscriptionProductsPresenter(
    view: SubscriptionProductsView,
    model: SubscriptionProductsModel,
) : PresenterDelegate<SubscriptionProductsView, SubscriptionProductsModel>(view, model) {
    abstract fun loadSubscription(
        parkingTime: ParkingTime?,
        carPark: SubscriptionCarPark?,
        isPreviewFlow: Boolean,
    )

    abstract fun onParkingTimeChanged(parkingTime: ParkingTime?)

    abstract fun onViewDestroyed()

    abstract fun onContinueClicked()

    abstract fun onPromoCodeSubmitted(promoCode: String)

    abstract fun onProductClicked(rate: SubscriptionRateDomainModel)

    abstract fun onProductWaitListClicked(rate: SubscriptionRateDomainModel)

    abstract fun confirmRate(rate: SubscriptionRateDomainModel)

    abstract fun onRefreshRequested()

    abstract fun onBackRequested()

    abstract fun handleIntention(productType: SubscriptionProductType)

    companion object {
        val logTag: String = SubscriptionProductsPresenter::class.java.simpleName
    }
}
