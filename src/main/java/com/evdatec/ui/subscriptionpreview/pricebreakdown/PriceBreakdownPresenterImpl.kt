/*
 * Drives the price breakdown screen: it shows the park name and prices on start, and the vehicle
 * and payment rows on resume. initialize stores the park, payment method and invoices, so it must
 * run before onStart2 and onResume2 read them. Prices come from the model, either as Canada-style
 * separate tax lines through createPriceItems or as a single total tax line, and both paths report
 * the summed deposit. Vehicle and payment choices are read from and written to the shared
 * reservation held by ReservationManager, which also receives the 3DS view dimensions.
 */
package com.evdatec.ui.subscriptionpreview.pricebreakdown

import app.account2.AccountView
import app.mvp.AccountAddCreditCardContract
import app.storage2.ReservationVehicle
import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.manager.ReservationManager
import com.evdatec.model.reservation.Reservation
import com.evdatec.model.subscription.InvoiceViewData
import com.evdatec.model.subscription.SubscriptionCarPark
import java.math.BigDecimal

class PriceBreakdownPresenterImpl(
    view: PriceBreakdownView,
    model: PriceBreakdownPresenter,
    private val reservationManager: ReservationManager,
    private val accountManager: AccountView
) : PriceBreakdownPresenter2(view, model), AccountAddCreditCardContract {

    private var subscriptionPark: SubscriptionCarPark? = null
    private var paymentMethod: String? = null
    /**
     * Becomes null when initialize receives null invoices; presentPrices treats null and empty the
     * same way.
     */
    private var invoices: List<InvoiceViewData>? = emptyList()

    private fun showParkName(park: SubscriptionCarPark?) {
        if (park != null) {
            view?.showTitle(park.name)
        }
    }

    /**
     * With terms accepted, a payment method string that was passed in is shown; without one, the
     * first booking is set on the reservation and the row is left unchanged. Without accepted
     * terms the add-card message is shown instead.
     */
    private fun loadPaymentMethod() {
        if (accountManager.isTermsAccepted()) {
            paymentMethod?.also {
                showPaymentMethod(it)
            } ?: kotlin.run {
                selectPaymentMethod()
            }
        } else {
            view?.showRetryButton()
        }
    }

    private fun selectPaymentMethod() {
        val paymentMethod = accountManager.getBookings().toTypedArray()[0] as PaymentMethod
        getReservation().also {
            it.parkingPaymentMethod = paymentMethod
        }
    }

    private fun selectDefaultVehicle() {
        val vehicleList = arrayListOf(accountManager.getVehicles().toTypedArray()[0] as ReservationVehicle)
        getReservation().also {
            it.parkingVehicles = vehicleList
        }
        showVehicles(vehicleList)
    }

    /**
     * Prepaid card reservations hide the vehicle row entirely. Otherwise the vehicles already on
     * the reservation are shown. If the account has vehicles but the reservation has none, the
     * first account vehicle is stored on the reservation and shown. An account with no vehicles
     * gets the add-vehicle message.
     */
    private fun presentPaymentSection() {
        if (getReservation().parkingType == ReservationType.PREPAID_CARD) {
            view?.hideProgress()
        } else if (accountManager.hasVehicles()) {
            val vehicles = getReservation().parkingVehicles
            if (vehicles != null && vehicles.isNotEmpty()) {
                showVehicles(vehicles)
            } else {
                selectDefaultVehicle()
            }
        } else {
            view?.showEmptyState()
        }
    }

    /**
     * Null or empty invoices skip the item list and show a deposit of zero.
     */
    private fun presentPrices(invoices: List<InvoiceViewData>?) {
        if (invoices != null && invoices.isNotEmpty()) {
            model.also {
                if (it.isDiscountApplied()) {
                    presentTotalWithSeparateTax(invoices)
                } else {
                    presentTotalWithInclusiveTax(invoices)
                }
            }
        } else {
            view?.showDeposit(BigDecimal.ZERO)
        }
    }

    /**
     * Lists each charge without tax and passes the summed tax so the view can append it as one
     * extra line; the deposit is tax plus net over all invoices. Example: charges of 10 with 1.30
     * tax and 5 with 0.65 tax list 10 and 5, with tax 1.95 and a deposit of 16.95.
     */
    private fun presentTotalWithInclusiveTax(invoices: List<InvoiceViewData>) {
        var totalTax = BigDecimal.ZERO
        var totalPrice = BigDecimal.ZERO

        view?.also { view ->
            val itemPrices = arrayListOf<Pair<String, BigDecimal>>()

            for (invoice in invoices) {
                totalTax = totalTax.plus(invoice.taxAmount)
                totalPrice = totalPrice.plus(invoice.taxAmount.add(invoice.amountWithoutTax))
                itemPrices.add(Pair(invoice.chargeName, invoice.amountWithoutTax))
            }

            view.showTotal(itemPrices, totalTax)
        }

        view?.showDeposit(totalPrice)
    }

    private fun presentTotalWithSeparateTax(invoices: List<InvoiceViewData>) {
        var totalPrice = BigDecimal.ZERO

        view?.also { view ->
            val itemPrices = arrayListOf<Pair<String, BigDecimal>>()

            for (invoice in invoices) {
                val finalPrice = invoice.taxAmount.add(invoice.amountWithoutTax)
                totalPrice = totalPrice.plus(finalPrice)
                itemPrices.add(Pair(invoice.chargeName, invoice.amountWithoutTax))
            }

            // The item list is copied because showPriceLines appends the tax lines to the list it
            // receives.
            view.showPriceLines(ArrayList(itemPrices), model.createPriceItems(invoices))
        }

        view?.showDeposit(totalPrice)
    }

    private fun getReservation(): Reservation {
        return reservationManager.getReservation()
    }

    private fun showPaymentMethod(paymentMethod: String) {
        view?.apply {
            hideRetryButton()
            showSubtitle(paymentMethod)
        }
    }

    private fun showVehicles(parkingVehicles: List<ReservationVehicle>) {
        view?.apply {
            showProgress()
            showMessage(parkingVehicles.joinToString(", ") { it.licensePlate })
        }
    }

    override fun onResume2() {
        if (accountManager.isSignedIn()) {
            presentPaymentSection()
            loadPaymentMethod()
        } else {
            view?.showRetryButton()
            view?.showEmptyState()
        }
    }

    override fun onStart2() {
        showParkName(subscriptionPark)
        presentPrices(invoices)
    }

    override fun onCloseRequested() {
        view?.close()
    }

    override fun initialize(park: SubscriptionCarPark?, paymentMethod: String?, invoices: List<InvoiceViewData>?) {
        this.subscriptionPark = park
        this.paymentMethod = paymentMethod
        this.invoices = invoices
    }

    override fun setThreeDsDimensions(height: Int, width: Int) {
        getReservation().setIngenico3DSFieldValues(height, width)
    }
}
