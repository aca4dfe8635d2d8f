/*
 * Bottom sheet offering actions on one reservation: a renew or stop-renewal entry in firstText and
 * a cancel entry in secondText. The view is built in the constructor, where the reservation flags
 * and its section type decide which entries show. Clicks report to the ActionListener, if one is
 * set, and then dismiss the sheet. The listener is read at click time, so setActionListener may be
 * called after construction.
 */
package com.evdatec.ui.dialog

import android.content.Context
import android.view.View
import app.binding.TwoTextBinding2
import reservationlist.ReservationSectionType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evdatec.domain.model.reservation.UserReservationDomainModel

class ReservationOptionsDialog(
    private val context: Context,
    private val reservation: UserReservationDomainModel,
    private val reservationTimeState: ReservationSectionType,
) : BottomSheetDialog(context) {

    interface ActionListener {
        fun onRenew(reservation: UserReservationDomainModel)
        fun onStopRenewal(reservation: UserReservationDomainModel)
        fun onCancel(reservation: UserReservationDomainModel)
    }

    /**
     * Set by initView during construction.
     */
    private var binding: TwoTextBinding2? = null
    private var actionListener: ActionListener? = null

    init {
        initView()
    }

    fun setActionListener(actionListener: ActionListener) {
        this.actionListener = actionListener
    }

    private fun updateViews() {
        updateRenewButton()
        // updateCancelButton runs last and makes the final call on secondText visibility,
        // overriding what bindRenewButton set.
        updateCancelButton()
    }

    private fun updateRenewButton() {
        // Only season tickets that are auto-renewable show the first entry; any other reservation
        // hides it.
        if (isSeasonAutoRenewable()) {
            bindRenewButton()
        } else {
            binding?.firstText?.visibility = View.GONE
        }
    }

    private fun isSeasonAutoRenewable(): Boolean {
        return reservation.isSeasonTicket && reservation.isAutoRenewable
    }

    private fun updateCancelButton() {
        binding?.let {
            if (canCancel()) {
                it.secondText.visibility = View.VISIBLE
            } else {
                it.secondText.visibility = View.GONE
            }
        }
    }

    private fun canCancel(): Boolean {
        // Example: a future, non-season, cancelable reservation shows cancel; an ACTIVE one, or
        // any season ticket, does not, whatever isCancelable says.
        return !isActive(reservationTimeState) &&
            !reservation.isSeasonTicket && reservation.isCancelable
    }

    private fun isActive(status: ReservationSectionType): Boolean {
        return status == ReservationSectionType.ACTIVE
    }

    private fun bindRenewButton() {
        binding?.let {
            // For a renewable season ticket canCancel is false anyway, so updateCancelButton
            // leaves secondText gone in every section type.
            if (isActive(reservationTimeState)) {
                it.secondText.visibility = View.GONE
            }
            // The label and start icon follow isAutoRenewEnabled, matching the action onActionClicked
            // takes.
            if (reservation.isAutoRenewEnabled) {
                it.firstText.text = context.getString(2132017902)
                it.firstText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    2131231130,
                    0,
                    0,
                    0
                )
            } else {
                it.firstText.text = context.getString(2132017900)
                it.firstText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    2131231090,
                    0,
                    0,
                    0
                )
            }
        }
    }

    private fun initView() {
        // Inflated without a parent because setContentView attaches the root to the sheet.
        binding = TwoTextBinding2.inflate(layoutInflater, null, false)
        binding?.let {
            setContentView(it.root)
            // Views are updated before listeners are set, and init calls this from the
            // constructor, so the sheet is complete before show().
            updateViews()
            setClickListeners()
        }
    }

    private fun setClickListeners() {
        binding?.secondText?.setOnClickListener {
            onCancelClicked(it)
        }
        binding?.firstText?.setOnClickListener {
            onActionClicked(it)
        }
    }

    private fun onCancelClicked(v: View) {
        actionListener?.onCancel(reservation)
        this@ReservationOptionsDialog.dismiss()
    }

    /**
     * Reservations with auto-renew on get stop-renewal, others renew; the dialog closes whether or not
     * a listener is set.
     */
    private fun onActionClicked(v: View) {
        if (reservation.isAutoRenewEnabled) {
            actionListener?.onStopRenewal(reservation)
        } else {
            actionListener?.onRenew(reservation)
        }
        this@ReservationOptionsDialog.dismiss()
    }
}
