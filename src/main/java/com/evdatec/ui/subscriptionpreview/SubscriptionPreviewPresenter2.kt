/*
 * Abstract presenter contract that binds a SubscriptionConfirmView and a
 * SubscriptionPreviewPresenter model through PresenterDelegate. It holds no state or logic of its
 * own. It declares the display, navigation, dialog and selection operations that a concrete
 * subclass must implement. The companion exposes a log tag derived from the class name.
 */
package com.evdatec.ui.subscriptionpreview

import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.domain.model.subscription.DeliveryAddressItemDomainModel
import com.evdatec.domain.model.subscription.SubscriptionRateDomainModel
import com.evdatec.model.subscription.SubscriptionCarPark
import app.mvp.PresenterDelegate
import app.storage2.ReservationVehicle

abstract class SubscriptionPreviewPresenter2(
  view: SubscriptionConfirmView,
  model: SubscriptionPreviewPresenter
) : PresenterDelegate<SubscriptionConfirmView, SubscriptionPreviewPresenter>(view, model) {

  /**
   * Parking time and rate are nullable here and in the other summary and detail methods, so
   * implementations must handle either one being absent.
   */
  abstract fun showPurchaseSummary(parkingTime: ParkingTime?, rate: SubscriptionRateDomainModel?)
  abstract fun showParkingTime(parkingTime: ParkingTime?)
  abstract fun showRate(rate: SubscriptionRateDomainModel?)
  abstract fun hidePurchaseSummary()
  abstract fun showLoading()
  abstract fun showError()
  abstract fun showSuccess()
  abstract fun showCheckout()
  abstract fun showPaymentScreen()
  abstract fun showTermsAndConditions()
  abstract fun setPurchaseEnabled(enabled: Boolean)
  abstract fun navigateBack()

  abstract fun showSubscriptionConfirmation()
  abstract fun showPaymentMethods()
  abstract fun showDeliveryAddresses()
  abstract fun showCarParkList()
  abstract fun showMessage(message: String?)
  abstract fun showAddressPicker()
  /**
   * These three take user choices or actions as input rather than only updating the display, so
   * implementations are expected to react to them, not just render.
   */
  abstract fun onPaymentMethodSelected(paymentMethod: PaymentMethod)
  abstract fun selectDeliveryAddress(address: DeliveryAddressItemDomainModel)
  abstract fun showSubscriptionDetails(parkingTime: ParkingTime?, rate: SubscriptionRateDomainModel?, carPark: SubscriptionCarPark?)
  abstract fun showDeliveryOptions(options: List<ReservationVehicle>)
  abstract fun showCancelDialog()
  abstract fun dismissDialog()
  abstract fun onConfirmClicked()

  companion object {
    // Resolves to the simple name of this abstract class, not of a subclass, so every
    // implementation logs under the same tag.
    val TAG: String = SubscriptionPreviewPresenter2::class.java.simpleName
  }
}
