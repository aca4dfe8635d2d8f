/*
 * Drives the subscription products screen. A chosen ParkingTime is stored and shown, then turned
 * into a date range that is sent to the model with any promo code for validation. The model
 * answers through the loading-view callbacks, which show grouped rates, the promo status or
 * errors. Clicking a rate either proceeds at once when the model has a special rate, or first asks
 * the view for a product type, which handleIntention then resolves. Mutable fields hold the time,
 * rates, wait-list flag and promo code between calls, so loadSubscription or onParkingTimeChanged
 * must run before a rate can open a reservation summary.
 */
package com.evdatec.ui.subscriptionproducts

import app.util.DateUtils
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.domain.model.subscription.SubscriptionRateDomainModel
import com.evdatec.domain.model.subscription.SubscriptionRateHeaderDomainModel
import com.evdatec.model.subscription.SubscriptionCarPark
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

class SubscriptionProductsPresenterImpl(view: SubscriptionProductsView, model: SubscriptionProductsModel) :
    SubscriptionProductsPresenter(view, model), SubscriptionProductsLoadingView {

   override fun onRefreshRequested() {
    }

    override fun onContinueClicked() {
        // For wait-list bookings a continue click does nothing; otherwise the stored time, which
        // may still be null, is passed to the view.
        if (!waitListBooking) {
            view?.showStartTime(parkingTime)
        }
    }

    override fun onViewDestroyed() {
        // Only confirmRate's coroutines are children of this job; the other launches use fresh
        // scopes and keep running.
        scope.cancel()
    }

    override fun onParkingTimeChanged(time: ParkingTime?) {
        // A null time is ignored, so the stored time and rates stay as they were.
        time?.let { timeChecked ->
            applyTime(timeChecked)
        }
    }

    override fun onBackRequested() {
        // showReservationButton closes the screen; navigateBack starts the Apply button's progress.
        view?.showReservationButton()
    }

    override fun onProductClicked(rate: SubscriptionRateDomainModel) {
        selectedRate = rate
        // Without a special rate the view is asked for the reservation product type, and the flow
        // resumes in handleIntention with the rate stored above.
        if (model.hasSpecialRate())
            proceedWithSelectedRate()
        else view?.showProductType(SubscriptionProductType.RESERVATION)
    }

    override fun handleIntention(intention: SubscriptionProductType) {
        when (intention) {
            SubscriptionProductType.WAIT_LIST -> {
                // Shows the held wait-list rate, if any, then clears it, so a repeated WAIT_LIST
                // intention shows nothing.
                waitListRate?.let { waitlist ->
                    view?.showRateSelected(waitlist)
                }
                waitListRate = null
            }
            SubscriptionProductType.RESERVATION -> {
                // Reloads products, then goes on with the rate stored by onProductClicked.
                model.loadSubscriptionProducts()
                proceedWithSelectedRate()
            }
        }
    }

    override fun onProductWaitListClicked(rate: SubscriptionRateDomainModel) {
        // Without a special rate the rate is held until handleIntention receives WAIT_LIST.
        if (model.hasSpecialRate())
            view?.showRateSelected(rate)
        else {
            waitListRate = rate
            view?.showProductType(SubscriptionProductType.WAIT_LIST)
        }
    }

    override fun onPromoCodeSubmitted(promoCode: String) {
        // Stored before saveDates runs, so the validation request carries the new code; if no time
        // is stored yet, no request is sent.
        this.promoCode = promoCode
        view?.let { view ->
            view.showCarParkSelection()
            view.showSubscriptionProducts()
            view.setContinueEnabled(false)
            view.navigateBack()
        }
        parkingTime?.let { time ->
            saveDates(time)
        }
    }

    private var parkingTime: ParkingTime? = null
    private var selectedRate: SubscriptionRateDomainModel? = null
    private var waitListRate: SubscriptionRateDomainModel? = null
    private var waitListBooking = false
    private var promoCode: String? = null
    /**
     * Parent job for confirmRate's IO coroutines, cancelled in onViewDestroyed.
     */
    private val scope = Job()

    override fun showSpinner() {
        // View work is posted to the main dispatcher whatever thread calls this callback.
        CoroutineScope(Dispatchers.Main).launch {
            view?.showLoading()
            view?.hideSpecialRateInput()
        }
    }

    private var rates: List<SubscriptionRateDomainModel> = emptyList()

    override fun showProductsWithCode(rates: List<SubscriptionRateDomainModel>, promoCode: String?) {
        // Set before the coroutine launches, so rates is already updated when this method returns.
        this.rates = rates
        CoroutineScope(Dispatchers.Main).launch {
            view?.apply {
                // Rates are keyed by a header built from promo code, product name and description,
                // using that header's equality.
                val products = rates.groupBy {
                    SubscriptionRateHeaderDomainModel(it.promoCode, it.productName, it.productDescription)
                }
                showSubscriptionDetails(products)
                showLoading()
            }
            showRates(rates, promoCode)
        }
    }

    private fun showRates(rates: List<SubscriptionRateDomainModel>, promoCode: String?) {
        view?.apply {
            showWaitListButton()
            // An empty list skips the promo check, so a submitted code gets neither the applied
            // state nor the error state.
            if (!rates.isEmpty()) {
                validateRates(rates, promoCode)
            } else {
                hideLoading()
            }
        }
    }

    private fun validateRates(rates: List<SubscriptionRateDomainModel>, promoCode: String?) {
        view?.showEmptyProducts()
        // A null code shows no promo state; any non-null code is judged against the rates.
        promoCode?.let { code ->
            when (matchesPromoCode(code, rates)) {
                true -> showPromoApplied(code)
                false -> showPromoError()
            }
        }
    }

    fun showPromoError() {
        view?.showSpecialRateError(null)
    }

    fun showPromoApplied(promoCode: String) {
        view?.showCarParkSelection()
        view?.showSpecialRateCode(promoCode)
    }

    private fun matchesPromoCode(code: String, rates: List<SubscriptionRateDomainModel>): Boolean {
        // An empty code never matches and leads to the error; otherwise one rate with an equal
        // promoCode is enough, so code "X" matches rates coded "X" and "Y".
        return if (code.isNotEmpty()) {
            rates.any {
                it.promoCode == code
            }
        } else {
            false
        }
    }

    /**
     * Launched in a fresh IO scope that is not tied to scope, so onViewDestroyed does not cancel
     * it.
     */
    private fun saveDates(fetchedParkingTime: ParkingTime) = CoroutineScope(Dispatchers.IO).launch {
        // A missing end date leaves endTime null and sends no request, while a missing start date
        // falls back to an empty string.
        val endTime = fetchedParkingTime.chosenToDateTime?.let { date ->
            DateUtils.formatPreviousDay(date)
        }
        val startTime = fetchedParkingTime.chosenFromDateTime?.let { date ->
            DateUtils.formatStartOfDay(date)
        } ?: ""
        endTime?.let { timeHandled ->
            model.validateSpecialRate(timeHandled, startTime, promoCode)
        }
    }

    override fun onApiRequestFailed(errorMessage: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            view?.apply {
                showLoading()
                showSpecialRateError(errorMessage)
            }
        }

    }

    override fun hideSpinner() {
        CoroutineScope(Dispatchers.Main).launch {
            view?.let { view ->
                view.showLoading()
                view.showNoRatesMessage()
            }
        }
   }

    private fun clearRates() {
        // Clears both the stored list and the shown details, so rates for the previous time do not
        // remain.
        rates = emptyList()
        view?.showSubscriptionDetails(emptyMap())
    }

    private fun showSelectedRate() {
        selectedRate?.let { selectedRate ->
            view?.showRateDetails(selectedRate)
        }
    }

    private fun openReservation() {
        // The summary opens only when the time, the selected car park and the rate are all set;
        // otherwise nothing happens.
        parkingTime?.let { time ->
            model.getSelectedCarPark()?.let { carPark ->
                selectedRate?.let { rate ->
                    view?.showReservationSummary(time, rate, carPark)
                }
            }
        }
    }

    // Wait-list bookings only show the chosen rate; other bookings go on to the reservation summary.
    private fun proceedWithSelectedRate() {
        if (!waitListBooking) {
            openReservation()
        } else {
            showSelectedRate()
        }
    }


    private fun applyTime(time: ParkingTime) {
        view?.showSubscriptionProducts()
        storeParkingTime(time)
        // Old rates are cleared before the asynchronous request starts, so this clear cannot wipe
        // results that arrive for the new time.
        clearRates()
        saveDates(time)
    }

    private fun storeParkingTime(time: ParkingTime?) {
        parkingTime = time
        view?.showEndTime(parkingTime)
    }

    override fun confirmRate(rate: SubscriptionRateDomainModel) {
        // Nothing is fetched unless a start time is stored.
        parkingTime?.chosenFromDateTime?.let { chosenTime ->
            view?.showSubscriptionProducts()
            // Tied to scope so the fetch is cancelled when the view is destroyed.
            CoroutineScope(scope + Dispatchers.IO).launch {
                // Formats the start as month/day/year with 24-hour time in the device's default
                // locale.
                val validFrom = DateUtils.formatDateTime(chosenTime, "MM/dd/yyyy HH:mm:ss", Locale.getDefault())
                model.fetchReservationRate(rate, validFrom)
            }
        }
    }

    override fun loadSubscription(
        time: ParkingTime?,
        carPark: SubscriptionCarPark?,
        waitListBooking: Boolean
    ) {
        // With a null time nothing is stored, including the car park and the wait-list flag.
        time?.let {
            storeParkingTime(time)
            model.setSelectedCarPark(carPark)
            this.waitListBooking = waitListBooking
            saveDates(time)
        }
    }

}
