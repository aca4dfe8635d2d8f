/*
 * Declares the UI events the profile activity forwards: save, input change, password and address
 * clicks, and the reset-password result. PresenterDelegate pairs a ProfileEditView with a
 * ProfilePresenter model.
 */
package com.evdatec.ui.accountpage.profile

import app.mvp.PresenterDelegate

abstract class ProfileBasePresenter(view: ProfileEditView, model: ProfilePresenter) : PresenterDelegate<ProfileEditView, ProfilePresenter>(view, model) {

    companion object {
        private val TAG: String = ProfileBasePresenter::class.java.simpleName
        fun getLogTag(): String = TAG
    }

    abstract fun onChangePasswordClicked()

    abstract fun onSaveClicked(profileInput: ProfileInput)

    abstract fun onInputChanged(profileInput: ProfileInput)

    abstract fun onResetPasswordResult(resultCode: Int)

    abstract fun onAddressClicked()

}
