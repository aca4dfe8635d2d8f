/*
 * Hosts a parking-purchase panel made of reservation-type buttons, a selected-product area, a
 * promo code field and an additional-services list, and relays their taps to two listeners the
 * host supplies. Construction inflates the layout, wires the click handlers and sets the park-now
 * and park-you-go labels. Assigning reservationTypeButtonState then reveals buttons. showProduct
 * or setEventProduct removes the type buttons, shows the product area and fills in its labels.
 * lockSelection and unlockSelection switch taps on the product area, promo field and services list
 * together, and the purchase-screen aliases forward to these members.
 */
package com.evdatec.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.binding.AdditionalServicesBinding
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeInvisible
import com.evdatec.core.extensions.makeVisible
import com.evdatec.core.extensions.setVisible
import com.evdatec.data.dto.api.reservation.response.ParkingFeeItemResponse
import com.evdatec.designsystem.view.mypurchase.PromoCodeView
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.domain.model.reservation.ReservationType.*
import com.evdatec.domain.model.reservation.ReservationTypeButtonState

class PurchaseParkingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set only in init. Every access uses a safe call, so while it is null each method does
     * nothing.
     */
    private var binding: AdditionalServicesBinding? = null
    /**
     * When null, taps on the type buttons are dropped because each handler calls it with ?.
     */
    var parkingTypesListener: ParkingTypesListener? = null
    /**
     * When null, product-area taps and promo and services events are dropped.
     */
    var parkingProductListener: ParkingProductListener? = null
    /**
     * Kept so that updateVisibilityForType does not re-show the promo field after
     * setPromoCodeEnabled(false).
     */
    private var promoCodeEnabled: Boolean = true

    /**
     * The initializer writes the backing field directly, so the setter and updateButtonVisibility
     * run only on later assignments. Until then every button keeps its layout visibility.
     */
    var reservationTypeButtonState: ReservationTypeButtonState = ReservationTypeButtonState.Builder().build()
        set(value) {
            field = value
            // Visibility only grows. If a later state sets a flag to false, a button that is
            // already showing stays visible.
            updateButtonVisibility()
        }


    init {
        // Inflated and attached to this view first, because setupListeners and setButtonLabels
        // both read binding.
        binding = AdditionalServicesBinding.inflate(LayoutInflater.from(context), this, true)
        setupListeners()
        setButtonLabels()
    }

    fun setIcon(@DrawableRes iconResId: Int) {
        binding?.iconRight?.setImageResource(iconResId)
    }

    fun setPromoCodeEnabled(enabled: Boolean) {
        promoCodeEnabled = enabled
        // Takes effect at once. false also stops updateVisibilityForType from showing the field
        // later.
        binding?.promoCodeView?.setVisible(enabled)
    }

    /**
     * Each handler takes the clicked View so it fits OnClickListener as a function reference, then
     * ignores it.
     */
    private fun onSeasonTicketClick(v: View) = parkingTypesListener?.onSeasonTicketClicked()
    private fun onEventClick(v: View) = parkingTypesListener?.onEventClicked()
    private fun onLatePayClick(v: View) = parkingTypesListener?.onLatePayClicked()
    private fun onPrepaidCardClick(view: View) = parkingTypesListener?.onPrepaidCardClicked()
    private fun onParkNowClick(v: View) = parkingTypesListener?.onParkNowClicked()
    private fun onParkYouGoClick(v: View) = parkingTypesListener?.onParkYouGoClicked()
    private fun onPayNowClick(v: View) = parkingTypesListener?.onPayNowClicked()
    private fun onBookInAdvanceClick(v: View) = parkingTypesListener?.onBookInAdvanceClicked()
    private fun onProductLayoutClick(v: View) = parkingProductListener?.onProductLayoutSelected()


    private fun setButtonLabels() {
        // Both buttons end up with R.string.park_now, because the park-you-go id delegates to the
        // park-now id.
        binding?.parkNowButton?.text = context.getString(getParkNowButtonStringResId())
        binding?.parkYouGoButton?.text = context.getString(getParkYouGoButtonStringResId())
    }


    fun showAdditionalServices() {
        binding?.additionalServices?.makeVisible()
    }


    /**
     * productName goes into totalText and the type label into taxText. discountText keeps whatever
     * it showed before.
     */
    fun showProduct(reservationType: ReservationType, productName: String) {
        updateVisibilityForType(reservationType)
        binding?.totalText?.text = productName
        setProductTypeName(reservationType)
    }

    /**
     * Same as showProduct, but it also writes rateName into discountText and makes that text
     * visible.
     */
    fun setEventProduct(reservationType: ReservationType, eventName: String, rateName: String) {
        updateVisibilityForType(reservationType)
        binding?.totalText?.text = eventName
        setProductRateTypeName(rateName)
        setProductTypeName(reservationType)
    }

    fun refreshAdditionalServices() {
        // Clears the services list through resetSelections. resetAdditionalServices below calls
        // onRefreshRequested instead.
        binding?.additionalServices?.resetSelections()
    }

    fun resetAdditionalServices() {
        binding?.additionalServices?.onRefreshRequested()
    }

    // The purchase screen's names, each handing over to the member it stands for.
    fun resetProduct() = resetAdditionalServices()

    /**
     * showProductChooser and enable both unlock every tappable part.
     */
    fun showProductChooser() = unlockSelection()

    fun disable() = lockSelection()

    fun enable() = unlockSelection()

    /**
     * Only hides the left icon.
     */
    fun resetReservationTypes() = hideIcon()

    /**
     * Passes enabled straight through as the loading flag of setPromoCodeLoading.
     */
    fun showReservationTypes(enabled: Boolean) = setPromoCodeLoading(enabled)
    /**
     * Turns off taps on the product area, the promo field and the services list. unlockSelection
     * turns all three back on.
     */
    fun lockSelection() {
        binding?.let {
            it.parkingProductLayout.isClickable = false
            it.promoCodeView.disableClick()
            it.additionalServices.disableClicks()
        }
    }

    fun unlockSelection() {
        binding?.let {
            it.parkingProductLayout.isClickable = true
            it.promoCodeView.enableClick()
            it.additionalServices.enableClicks()
        }
    }

    private fun setProductRateTypeName(rateName: String) {
        binding?.discountText?.let {
            it.text = rateName
            it.makeVisible()
        }
    }

    private fun updateVisibilityForType(reservationType: ReservationType) {
        binding?.run {
            parkingProductLayout.makeVisible()
            // For example, SEASON_TICKET with the promo code enabled shows the field. EVENT or
            // PREPAID_CARD leaves the field as it was; this never hides it.
            if (reservationType != ReservationType.EVENT && reservationType != ReservationType.PREPAID_CARD && promoCodeEnabled) {
                promoCodeView.makeVisible()
            }
            // Nothing in this class shows the type buttons again once a product has been
            // displayed.
            parkingTypesLayout.makeGone()
        }
    }

    private fun updateButtonVisibility() {
        binding?.run {
            if (reservationTypeButtonState.isParkNowEnabled) {
                parkNowButton.makeVisible()
            }
            if (reservationTypeButtonState.isParkYouGoEnabled) {
                parkYouGoButton.makeVisible()
            }
            if (reservationTypeButtonState.isPayNowEnabled) {
                // The pay-now flag controls parkNowMostPopularProductButton, which setupListeners
                // routes to onPayNowClicked.
                parkNowMostPopularProductButton.makeVisible()
            }
            if (reservationTypeButtonState.isBookInAdvanceEnabled) {
                bookInAdvanceButton.makeVisible()
            }
            if (reservationTypeButtonState.isSeasonTicketEnabled) {
                seasonTicketButton.makeVisible()
            }
            if (reservationTypeButtonState.isEventsEnabled) {
                eventParkingButton.makeVisible()
            }
            if (reservationTypeButtonState.isLatePayEnabled) {
                latePayButton.makeVisible()
            }
        }
        // Prepaid card maps to secondaryButton, and its taps reach onPrepaidCardClicked.
        if (reservationTypeButtonState.isPrepaidCardEnabled) {
            binding?.secondaryButton?.makeVisible()
        }
    }

    // Park-you-go shares the park-now label.
    private fun getParkYouGoButtonStringResId(): Int {
        return getParkNowButtonStringResId()
    }

    private fun getParkNowButtonStringResId(): Int {
        return R.string.park_now
    }

    private fun setProductTypeName(reservationType: ReservationType) {
        // As an expression, this when must cover every ReservationType. A new enum value will not
        // compile until it gets a label here.
        val res = when (reservationType) {
            BOOK_IN_ADVANCE -> R.string.book_in_advance
            SEASON_TICKET, SEASON_TICKET_WAITING_LIST -> R.string.season_ticket_application
            EVENT -> R.string.event
            PREPAID_CARD -> R.string.prepaid_card
            LATE_PAY -> R.string.late_pay_earned
            PARK_NOW -> getParkNowButtonStringResId()
            PARK_YOU_GO -> getParkYouGoButtonStringResId()
        }
        // The type label is written into taxText.
        binding?.taxText?.text = context.getString(res)
    }


    //region Additional Services and Promo Code
    fun setupAdditionalServiceLists(itemsList: ArrayList<ParkingFeeItemResponse>) {
        // Passes the fee items to the services list unchanged.
        binding?.additionalServices?.setupAdditionalServiceLists(itemsList)
    }

    fun disableProductSelection() {
        // Unlike lockSelection, this leaves the promo code field clickable.
        binding?.parkingProductLayout?.isClickable = false
        binding?.additionalServices?.disableClicks()
    }

    fun hideIcon() {
        // Only iconLeft is hidden. iconRight, which setIcon sets, is left as it is.
        binding?.iconLeft?.makeInvisible()
    }

    fun setPromoCodeLoading(isLoading: Boolean) {
        binding?.promoCodeView?.collapseUnlessLoading(isLoading)
    }

    fun setPromoCodeApplyEnabled(isLoading: Boolean) {
        // The flag is handed to the promo view's setLoading.
        binding?.promoCodeView?.setLoading(isLoading)
    }

    fun showPromoCodeError(errorMessage: String) {
        binding?.promoCodeView?.showError(errorMessage)
    }

    fun clearPromoCode() {
        // Starts the promo view's progress state and does not touch the entered code here.
        binding?.promoCodeView?.startProgress()
    }

    fun showPromoDiscount(promoDiscount: String) {
        binding?.promoCodeView?.showDiscountAdded(promoDiscount)
    }

    private fun setupListeners() {
        binding?.run {
            parkNowButton.setOnClickListener(::onParkNowClick)
            parkYouGoButton.setOnClickListener(::onParkYouGoClick)
            parkNowMostPopularProductButton.setOnClickListener(::onPayNowClick)
            bookInAdvanceButton.setOnClickListener(::onBookInAdvanceClick)
            seasonTicketButton.setOnClickListener(::onSeasonTicketClick)
            eventParkingButton.setOnClickListener(::onEventClick)
            latePayButton.setOnClickListener(::onLatePayClick)

            parkingProductLayout.setOnClickListener(::onProductLayoutClick)
            secondaryButton.setOnClickListener(::onPrepaidCardClick)

            // Promo callbacks map as follows: submit goes to onPromoCodeApplied, expand to
            // onPromoCodeCleared, and reset to onPromoCodeEntryStarted.
            promoCodeView.buttonClickListener = object : PromoCodeView.ButtonClickListener {
                override fun onSubmit(promoCode: String?) {
                    // A null code is passed on as an empty string.
                    parkingProductListener?.onPromoCodeApplied(promoCode.orEmpty())
                }

                override fun onExpand() {
                    parkingProductListener?.onPromoCodeCleared()
                }

                override fun onReset() {
                    parkingProductListener?.onPromoCodeEntryStarted()
                }
            }

            // Adding or removing a selected service, and expanding the list, are reported to
            // parkingProductListener.
            additionalServices.selectedItemsListChangeListener = object : AdditionalServicesView.SelectedItemsListChangeListener {
                override fun onSelectedItemsAdded() {
                    parkingProductListener?.onAdditionalServiceSelected()
                }

                override fun onSelectedItemsRemoved() {
                    parkingProductListener?.onAdditionalServiceDeselected()
                }
            }

            additionalServices.setOnExpandedListener {
                parkingProductListener?.onServicesExpanded()
            }
        }
    }

    /**
     * Receives every event from the product area, the promo field and the services list.
     */
    interface ParkingProductListener {
        fun onPromoCodeApplied(promoCode: String)
        fun onPromoCodeCleared()
        fun onPromoCodeEntryStarted()
        fun onAdditionalServiceSelected()
        fun onAdditionalServiceDeselected()
        fun onServicesExpanded()
        fun onProductLayoutSelected()
    }

    /**
     * One callback per reservation-type button. PayNow comes from parkNowMostPopularProductButton
     * and PrepaidCard comes from secondaryButton.
     */
    interface ParkingTypesListener {
        fun onParkNowClicked()
        fun onPayNowClicked()
        fun onParkYouGoClicked()
        fun onBookInAdvanceClicked()
        fun onEventClicked()
        fun onSeasonTicketClicked()
        fun onPrepaidCardClicked()
        fun onLatePayClicked()
    }
    //endregion
}
