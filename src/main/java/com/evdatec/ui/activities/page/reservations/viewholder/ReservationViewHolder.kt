/*
 * Fills one reservation row of a RecyclerView from a ReservationListItem and routes its button
 * clicks to caller-supplied lambdas. bind first sets rate, location and price, then the details
 * and expand state, then every action button's visibility using the predicates in the companion
 * object, and last the click listeners. A RecyclerView reuses holders, so each bind sets every
 * view it touches both ways (shown or hidden, text set) and replaces every listener, leaving
 * nothing from the previous row. Several steps force-unwrap listItem.reservation, so bind expects
 * an item whose reservation is non-null.
 */
package com.evdatec.ui.activities.page.reservations.viewholder

import reservationlist.ReservationListItem
import reservationlist.ReservationSectionType
import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityListItemBinding
import app.parking.flow.ParkingPage
import app.ui.animation.ExpandableListAnimator
import app.util.CurrencyUtils
import app.util.DateUtils
import app.util.LocaleUtils
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.domain.model.reservation.ParkingStatus
import com.evdatec.domain.model.reservation.RateType
import com.evdatec.domain.model.reservation.UserReservationDomainModel

/**
 * pageType is read only when deciding the add-to-wallet button, which can appear only on the
 * ACTIVE page.
 */
class ReservationViewHolder(private val binding: ActivityListItemBinding,
                            private val pageType: ParkingPage) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Each on…Clicked helper just forwards the click to the lambda captured at the latest bind;
     * the clicked view is passed in but not read.
     */
    private fun onParkingPassClicked(parkingPassButtonListener: () -> Unit, view: View) {
        parkingPassButtonListener.invoke()
    }

    private fun onParkingReceiptClicked(parkingReceiptButtonListener: () -> Unit, view: View) {
        parkingReceiptButtonListener.invoke()
    }

    private fun onActionsMenuClicked(actionsMenuButtonListener: () -> Unit, view: View) {
        actionsMenuButtonListener.invoke()
    }

    private fun onExtendParkingClicked(extendParkingButtonListener: () -> Unit, view: View) {
        extendParkingButtonListener.invoke()
    }

    private fun onEditVehicleClicked(editVehicleButtonListener: () -> Unit, view: View) {
        editVehicleButtonListener.invoke()
    }

    private fun onPromoCodeClicked(promoCodeButtonListener: () -> Unit, view: View) {
        promoCodeButtonListener.invoke()
    }

    private fun onAddToWalletClicked(addToWalletButtonListener: () -> Unit, view: View) {
        addToWalletButtonListener.invoke()
    }

    /**
     * Animates the expand panel and the thumbnail in place rather than rebinding, then tells the
     * caller so it can record the new state and pass the matching isExpanded on the next bind.
     */
    private fun onExpandClicked(holder: ReservationViewHolder,
                                expandChangeListener: () -> Unit,
                                view: View) {
        ExpandableListAnimator.toggle(holder.binding.root, holder.binding.activityListItemExpandLayout, holder.binding.thumbnailImage)
        expandChangeListener.invoke()
    }

    /**
     * Sets the expanded look at once with no animation; a thumbnail rotation of 180 marks expanded
     * and 0 (in hideExpandLayout) marks collapsed.
     */
    private fun showExpandLayout() {
        binding.apply {
            activityListItemExpandLayout.visibility = View.VISIBLE
            activityListItemExpandLayout.isEnabled = true
            activityListItemExpandLayout.measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            thumbnailImage.rotation = 180f
        }
    }

    private fun hideExpandLayout() {
        binding.apply {
            activityListItemExpandLayout.visibility = View.GONE
            activityListItemExpandLayout.isEnabled = false
            thumbnailImage.rotation = 0f
        }
    }

    /**
     * The !! throws if the item has no reservation; every update below reads this same reservation
     * object.
     */
    private fun bindDetails(listItem: ReservationListItem, isExpanded: Boolean) {
        val reservation = listItem.reservation!!

        binding.firstLabel.text = reservation.vehiclesAsCommaSeparatedList

        setExpanded(isExpanded)
        updateDateText(reservation)
        updateAutoRenew(reservation)
        updateCancelledState(reservation)
        updateEditVehicleVisibility(listItem)
        bindButtons(listItem)
    }

    /**
     * Safe calls here let a null reservation just clear the two texts, but bindPrice may still
     * force-unwrap it.
     */
    private fun bindRateAndLocation(listItem: ReservationListItem) {
        val reservation = listItem.reservation

        binding.apply {
            secondValue.text = reservation?.rateName
            firstValue.text = reservation?.location
        }

        bindPrice(listItem)
    }

    /**
     * The branches are checked in order, so an actionable item (isAvailable and isEnabled) hides
     * the price even if it is cancelled; e.g. an actionable CANCEL item shows neither price nor
     * pre-auth label. The reservation is only unwrapped once the item is not actionable.
     */
    private fun bindPrice(listItem: ReservationListItem) {
        when {
            isActionable(listItem) -> {
                hidePrice()
            }
            isCancelledStatus(listItem.reservation!!) -> {
                showPreAuthLabel()
            }
            else -> {
                val reservation = listItem.reservation!!
                showPrice(reservation.currencyCode, reservation.amount)
            }
        }
    }

    private fun setExpanded(isExpanded: Boolean) {
        if (isExpanded) {
            showExpandLayout()
        } else {
            hideExpandLayout()
        }
    }

    /**
     * secondLabel (price) and fourthValue (pre-auth label) share one slot: hidePrice hides both,
     * showPrice and showPreAuthLabel each show one and hide the other.
     */
    private fun hidePrice() {
        binding.apply {
            secondLabel.visibility = View.GONE
            fourthValue.visibility = View.GONE
        }
    }

    private fun showPrice(currencyCode: String, amount: String) {
        binding.apply {
            // The amount string is formatted with the currency parsed from the reservation's
            // currency code.
            secondLabel.text = CurrencyUtils.formatAmount(amount, CurrencyUtils.parseCurrency(currencyCode))
            secondLabel.visibility = View.VISIBLE
            fourthValue.visibility = View.GONE
        }
    }

    private fun showPreAuthLabel() {
        binding.apply {
            fourthValue.visibility = View.VISIBLE
            fourthValue.setText(R.string.label_budget_pre_auth)
            secondLabel.visibility = View.GONE
        }
    }

    /**
     * Three outcomes: entry not allowed hides both buttons; allowed with the alt CTA flag shows
     * only the alt validation button; allowed without it shows only the standard promo button.
     */
    private fun updatePromoCodeButtons(listItem: ReservationListItem) {
        if (isPromoCodeEntryAllowed(listItem).not()) {
            makeGone(binding.activityItemPromoCodeBtn)
            makeGone(binding.activityItemAltAddValidationButton)
        } else if (listItem.reservation?.isAltCTAFeatureEnabled == true) {
            makeGone(binding.activityItemPromoCodeBtn)
            makeVisible(binding.activityItemAltAddValidationButton)
        } else {
            makeVisible(binding.activityItemPromoCodeBtn)
            makeGone(binding.activityItemAltAddValidationButton)
        }
    }

    /**
     * titleText is used as the auto-renew marker, shown only when auto-renew is on.
     */
    private fun updateAutoRenew(reservation: UserReservationDomainModel) {
        binding.apply {
            titleText.visibility =
                if (reservation.isAutoRenewEnabled) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each update owns separate views and sets them both ways, so these calls do not depend on
     * each other's order.
     */
    private fun bindButtons(listItem: ReservationListItem) {
        updateActionsMenuButton(listItem)
        updateExtendButtons(listItem)
        updateParkingPassButton(listItem)
        updateVehicleBlock(listItem)
        updateReceiptButton(listItem)
        updatePromoCodeButtons(listItem)
        updatePromoCodeApplied(listItem)

        updateAddToWalletButton(listItem)
    }

    /**
     * thirdLabel is the cancelled marker, shown only for ParkingStatus.CANCEL.
     */
    private fun updateCancelledState(reservation: UserReservationDomainModel) {
        binding.thirdLabel.visibility = if(isCancelledStatus(reservation)) View.VISIBLE else View.GONE
    }

    private fun updateEditVehicleVisibility(listItem: ReservationListItem) {
        binding.apply {
            subtitleText.visibility =
                if (isVehicleEditAllowed(listItem)) View.VISIBLE else View.GONE
        }
    }

    /**
     * An extendable reservation shows exactly one extend button, chosen by the alt CTA flag; a
     * non-extendable or missing reservation shows neither. secondButton is governed separately by
     * isExtendAllowed.
     */
    private fun updateExtendButtons(listItem: ReservationListItem) {
        if(listItem.reservation?.isExtendable == true){
            if(listItem.reservation?.isAltCTAFeatureEnabled == true){
                makeGone(binding.activityItemExtendBtn)
                makeVisible(binding.activityItemAltExtendButton)
            }else{
                makeVisible(binding.activityItemExtendBtn)
                makeGone(binding.activityItemAltExtendButton)
            }
        }else{
            makeGone(binding.activityItemExtendBtn)
            makeGone(binding.activityItemAltExtendButton)
        }
    }

    private fun updateAddToWalletButton(listItem: ReservationListItem) {
        val googleWalletUrl = listItem.reservation?.googleWalletUrl
        // Shown only when the page is ACTIVE and the wallet URL is non-null and non-empty; an
        // empty string counts as absent.
        binding.activityAddToWalletButton.visibility = if (pageType == ParkingPage.ACTIVE && googleWalletUrl != null && googleWalletUrl.isNotEmpty())
            View.VISIBLE else View.GONE
    }

    private fun updateActionsMenuButton(listItem: ReservationListItem) {
        binding.secondButton.visibility = if(isExtendAllowed(listItem)) View.VISIBLE else View.GONE
    }

    private fun updateParkingPassButton(listItem: ReservationListItem) {
        binding.activityItemParkingPassBtn.visibility = if(hasParkingPass(listItem)) View.VISIBLE else View.GONE
    }

    /**
     * The label text is set even when the label is hidden.
     */
    private fun updatePromoCodeApplied(listItem: ReservationListItem) {
        val visibility = if(hasPromoCode(listItem)) View.VISIBLE else View.GONE
        binding.activityListItemPromoCodeApplied.visibility = visibility
        val promoAmount = listItem.reservation?.formattedPromoCodeAmount
        // amountMark is passed as "" to override the default "$", so the already formatted amount
        // is inserted unchanged; a null or empty amount gives the plain "applied" text instead.
        binding.activityListItemPromoCodeApplied.text = buildPromoLabel(binding.root.context,
                                                                        amountMark = "",
                                                                        amount = promoAmount)
    }

    /**
     * Start and end times share one pattern and locale from the context; the start goes into
     * thirdValue and the end into dateText through their templates.
     */
    private fun updateDateText(reservation: UserReservationDomainModel) {
        val context = binding.root.context
        val dateTimePattern = DateUtils.getDateTimePattern(context)
        val locale = LocaleUtils.getLocale(context)

        val startDateTime = DateUtils.formatDateTime(
            reservation.startDateTime, dateTimePattern, locale
        )
        val endDateTime = DateUtils.formatDateTime(
            reservation.endDateTime, dateTimePattern, locale
        )

        binding.apply {
            thirdValue.text = context.getString(R.string.activity_page__le_start_template, startDateTime)
            dateText.text = context.getString(R.string.activity_page__le_end_template, endDateTime)
        }
    }

    /**
     * Hidden only for RateType.PREPAID_CERTIFICATE; a null reservation gives a null rate type,
     * which differs, so the block shows.
     */
    private fun updateVehicleBlock(listItem: ReservationListItem) {
        binding.llActivityItemVehicleBlock.visibility = if(isNotPrepaidCertificate(listItem)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Hidden only while parking is IN_PROGRESS; any other status, or no reservation, shows the
     * receipt button.
     */
    private fun updateReceiptButton(listItem: ReservationListItem) {
        binding.activityItemReceiptBtn.visibility =
            if(isNotInProgress(listItem)) View.VISIBLE else View.GONE
    }

    /**
     * Every listener is replaced on each bind so a reused holder never calls lambdas from an
     * earlier row. The alt validation and alt extend buttons use setOnButtonClickListener but
     * reach the same promo-code and extend lambdas as the standard buttons, and a click anywhere
     * on the root toggles expansion.
     */
    private fun bindClickListeners(parkingPassButtonListener: () -> Unit,
                                   parkingReceiptButtonListener: () -> Unit,
                                   actionsMenuButtonListener: () -> Unit,
                                   editVehicleButtonListener: () -> Unit,
                                   extendParkingButtonListener: () -> Unit,
                                   expandChangeListener: () -> Unit,
                                   promoCodeButtonListener: () -> Unit,
                                   addToWalletButtonListener: () -> Unit) {
        binding.activityItemParkingPassBtn.setOnClickListener { onParkingPassClicked(parkingPassButtonListener, it) }
        binding.activityItemReceiptBtn.setOnClickListener { onParkingReceiptClicked(parkingReceiptButtonListener, it) }
        binding.secondButton.setOnClickListener { onActionsMenuClicked(actionsMenuButtonListener, it) }
        binding.activityItemExtendBtn.setOnClickListener { onExtendParkingClicked(extendParkingButtonListener, it) }
        binding.subtitleText.setOnClickListener { onEditVehicleClicked(editVehicleButtonListener, it) }
        binding.activityItemPromoCodeBtn.setOnClickListener { onPromoCodeClicked(promoCodeButtonListener, it) }
        binding.activityItemAltAddValidationButton.setOnButtonClickListener { promoCodeButtonListener.invoke() }
        binding.activityItemAltExtendButton.setOnButtonClickListener { extendParkingButtonListener.invoke() }
        binding.activityAddToWalletButton.setOnClickListener { onAddToWalletClicked(addToWalletButtonListener, it) }
        binding.root.setOnClickListener { onExpandClicked(this, expandChangeListener, it) }
    }

    /**
     * Binding runs price and texts, then details and buttons, then listeners; the item must carry
     * a reservation, since bindDetails unwraps it with !!.
     */
    fun bind(listItem: ReservationListItem,
             isExpanded: Boolean,
             parkingPassButtonListener: () -> Unit,
             parkingReceiptButtonListener: () -> Unit,
             actionsMenuButtonListener: () -> Unit,
             editVehicleButtonListener: () -> Unit,
             extendParkingButtonListener: () -> Unit,
             expandChangeListener: () -> Unit,
             promoCodeButtonListener: () -> Unit,
             addToWalletButtonListener: () -> Unit) {
        bindRateAndLocation(listItem)
        bindDetails(listItem, isExpanded)
        bindClickListeners(parkingPassButtonListener,
                           parkingReceiptButtonListener,
                           actionsMenuButtonListener,
                           editVehicleButtonListener,
                           extendParkingButtonListener,
                           expandChangeListener,
                           promoCodeButtonListener,
                           addToWalletButtonListener)
    }

    // Visibility rules for the parts of a reservation list item
    private companion object ReservationPredicates {

        /**
         * A missing reservation makes this predicate false.
         */
        private fun isVehicleEditAllowed(listItem: ReservationListItem): Boolean {
            return listItem.reservation?.isVehicleEditAllowed ?: false
        }

        private fun isUpcomingOrActive(listItem: ReservationListItem): Boolean {
            return listItem.status == ReservationSectionType.UPCOMING || listItem.status == ReservationSectionType.ACTIVE
        }

        private fun isCancelable(listItem: ReservationListItem): Boolean {
            return listItem.reservation?.isCancelable ?: false
        }

        private fun isCancelledStatus(reservation: UserReservationDomainModel): Boolean {
            return reservation.parkingStatus == ParkingStatus.CANCEL
        }

        /**
         * Depends only on the list item's own flags, not on the reservation.
         */
        private fun isActionable(listItem: ReservationListItem): Boolean {
            return listItem.isAvailable && listItem.isEnabled
        }

        /**
         * The status check short-circuits, so the !! unwraps run only for ACTIVE or UPCOMING
         * items.
         */
        private fun isSeasonAutoRenewable(listItem: ReservationListItem): Boolean {
            return (listItem.status == ReservationSectionType.ACTIVE || listItem.status == ReservationSectionType.UPCOMING)
                    && listItem.reservation!!.isSeasonTicket
                    && listItem.reservation!!.isAutoRenewable
        }

        private fun isUpcoming(listItem: ReservationListItem): Boolean {
            return listItem.status == ReservationSectionType.UPCOMING
        }

        /**
         * The !! runs only for UPCOMING items, after isUpcoming returns true.
         */
        private fun isUpcomingNonSeasonTicket(listItem: ReservationListItem): Boolean {
            return isUpcoming(listItem) && !listItem.reservation!!.isSeasonTicket
        }

        /**
         * All must hold: a reservation exists, status is UPCOMING or ACTIVE, it is pre-authorised,
         * no promo code is set yet, and the promo feature is on. E.g. an ACTIVE pre-auth
         * reservation that already has a code returns false.
         */
        private fun isPromoCodeEntryAllowed(listItem: ReservationListItem): Boolean {
            val reservation = listItem.reservation ?: return false
            return (isUpcomingOrActive(listItem) && reservation.isPreAuth)
                   && reservation.promoCode.isNullOrEmpty()
                   && reservation.isReservationPromoCodeFeatureEnabled
        }

        private fun isExtendAllowed(listItem: ReservationListItem): Boolean {
            // && binds tighter than ||, so this is (upcoming non-season and cancelable) or season
            // auto-renewable; e.g. an ACTIVE auto-renewable season ticket gives true, an UPCOMING
            // non-season ticket that is not cancelable gives false.
            return (isUpcomingNonSeasonTicket(listItem) && isCancelable(listItem) || isSeasonAutoRenewable(listItem))
        }

        private fun hasParkingPass(listItem: ReservationListItem): Boolean {
            return listItem.reservation?.isShowParkingPass == true
        }

        /**
         * Needs a non-empty code where entry needs an empty one, so the promo entry buttons and
         * the applied label are never shown together.
         */
        private fun hasPromoCode(listItem: ReservationListItem): Boolean {
            val reservation = listItem.reservation ?: return false
            return reservation.promoCode.isNullOrEmpty().not() && reservation.isReservationPromoCodeFeatureEnabled
        }

        private fun isNotPrepaidCertificate(listItem: ReservationListItem): Boolean {
            return listItem.reservation?.rateType != RateType.PREPAID_CERTIFICATE
        }

        private fun isNotInProgress(listItem: ReservationListItem): Boolean {
            return listItem.reservation?.parkingStatus != ParkingStatus.IN_PROGRESS
        }

        /**
         * The amount template is used only for a non-empty amount; otherwise the fixed "applied"
         * string is returned.
         */
        private fun buildPromoLabel(context: Context, amountMark: String = "$", amount: String?): String {
            return if (amount.isNullOrEmpty().not()) {
                context.getString(R.string.activity_page__promocode_amount_template, "$amountMark$amount")
            } else {
                context.getString(R.string.activity_page__promocode_applied)
            }
        }
    }
}
