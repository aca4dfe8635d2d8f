/*
 * Declares the events the update-parker screen sends to its presenter: startup with the optional
 * pass info, form edits, checkbox toggles, button clicks and vehicle dialog results. The logic
 * lives in subclasses such as UpdateParkerPresenterImpl, built on PresenterDelegate with the
 * screen view and an UpdateParkerModel.
 */
package com.evdatec.ui.updateparker

import app.mvp.PresenterDelegate
import app.storage2.ReservationVehicle
import com.evdatec.domain.model.subscription.UpdateParkerPassInfoDomainModel

abstract class UpdateParkerPresenter(
    view: UpdateParkerScreenView,
    model: UpdateParkerModel
) : PresenterDelegate<UpdateParkerScreenView, UpdateParkerModel>(view, model) {
    companion object {
        private val TAG: String = UpdateParkerPresenter::class.java.simpleName
        /**
         * Exposed so the activity can pass this tag to initPresenter alongside its own.
         */
        fun getLogTag() = TAG
    }
    abstract fun initWithPassInfo(passInfo: UpdateParkerPassInfoDomainModel?)
    /**
     * The text values are nullable, so implementations have to handle null as well as empty input.
     */
    abstract fun onSubmitClicked(firstName: String?, lastName: String?, email: String?, isSelfService: Boolean)
    abstract fun onVehicleDialogCancelled()
    abstract fun onVehiclesChosen(vehicles: List<ReservationVehicle>)
    abstract fun onAddVehicleClicked()
    abstract fun onCancelClicked()
    abstract fun onCloseClicked()

    abstract fun onFormChanged(firstName: String?, lastName: String?, email: String?, isSelfService: Boolean)
    abstract fun onMyDetailsChecked(checked: Boolean)
    abstract fun onSelfServiceChecked(checked: Boolean)
}
