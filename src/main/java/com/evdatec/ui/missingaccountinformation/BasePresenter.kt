/*
 * Defines the presenter contract the missing-account-information screen calls: handle the launch
 * with its launcher flag, submit the collected fields, and continue. PresenterDelegate holds the
 * view and the model.
 */
package com.evdatec.ui.missingaccountinformation

import com.evdatec.ui.missingaccountinformation.field.MissingAccountInformationField
import app.mvp.PresenterDelegate

abstract class BasePresenter(
    view: MissingAccountInformationFormView,
    model: MissingAccountInformationModel
) : PresenterDelegate<MissingAccountInformationFormView, MissingAccountInformationModel>(view, model) {

    abstract fun handleLaunchIntent(isFromLauncher: Boolean)
    abstract fun submitFields(fields: List<MissingAccountInformationField>)
    abstract fun onContinueClicked()

    companion object {
        val TAG: String = BasePresenter::class.java.simpleName
    }
}
