/*
 * Declares, as abstract members, the user actions and display steps a car park detail screen needs
 * from its presenter, on top of PresenterDelegate, which pairs the detail view with the car park
 * model.
 */
package com.evdatec.ui.subscriptioncarpark

import app.mvp.PresenterDelegate

abstract class SubscriptionCarParkPresenter2(
  view: SubscriptionCarParkDetailView,
  model: SubscriptionCarParkPresenter
) : PresenterDelegate<SubscriptionCarParkDetailView, SubscriptionCarParkPresenter>(view, model) {

  companion object {
    /**
     * The class's simple name, for use as a log tag.
     */
    val TAG = SubscriptionCarParkPresenter2::class.java.simpleName
  }

  abstract fun showMapMarker()
  abstract fun callCarPark()
  abstract fun showCarParkLocation()
  abstract fun hidePhoneDetails()
  abstract fun hideEmailDetails()
  abstract fun openSiteLink()
  abstract fun openSiteDetails()
  abstract fun emailCarPark()
  abstract fun showSiteUsage(weekday: Int)
  abstract fun setDetailsVisible(isVisible: Boolean)
}
