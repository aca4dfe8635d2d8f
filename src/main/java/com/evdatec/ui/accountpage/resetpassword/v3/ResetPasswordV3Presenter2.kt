/*
 * Base presenter for the web reset screen. It exposes the view as nullable through getView2 and
 * leaves back handling to subclasses.
 */
package com.evdatec.ui.accountpage.resetpassword.v3

import app.mvp.PresenterDelegate

abstract class ResetPasswordV3Presenter2(
    view: ResetPasswordV3View,
    model: ResetPasswordV3Presenter
) : PresenterDelegate<ResetPasswordV3View, ResetPasswordV3Presenter>(view, model) {
    protected fun getView2(): ResetPasswordV3View? = view

    // region UI Events
    abstract fun onBackClicked()
    // endregion
}
