/*
 * Declares the presenter contract the add-vehicle activity calls into: opening the pickers and
 * receiving their results, form edits, back, submit, discard and error acknowledgement. It extends
 * PresenterDelegate, typed to AccountAddVehicleView and AddVehicleModel, and leaves all behaviour
 * to subclasses.
 */
package com.evdatec.ui.accountpage.accountaddvehicle

import com.evdatec.domain.model.location.Country
import app.mvp.PresenterDelegate
import app.storage2.ReservationVehicle

abstract class AccountAddVehiclePresenter(
    view: AccountAddVehicleView,
    model: AddVehicleModel
) : PresenterDelegate<AccountAddVehicleView, AddVehicleModel>(view, model) {

    companion object {
        private val TAG = AccountAddVehiclePresenter::class.java.simpleName

        /**
         * Exposes the private TAG so the activity can pass it to initPresenter.
         */
        val tag: String
            get() = TAG
    }

    abstract fun openCountrySelection()

    abstract fun openStateSelection()

    /**
     * Null when the picker result had no Country extra, or one of another type.
     */
    abstract fun onCountrySelected(country: Country?)

    /**
     * An empty string when the picker result carried no state code.
     */
    abstract fun onStateSelected(selectedStateCode: String)

    abstract fun onFormChanged(formData: ReservationVehicle)

    abstract fun onBackClicked()

    abstract fun onSubmitClicked(formData: ReservationVehicle)

    abstract fun onDiscardConfirmed()

    abstract fun onErrorAcknowledged(message: String)
}
