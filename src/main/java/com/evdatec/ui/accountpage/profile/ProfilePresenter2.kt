/*
 * Sits between the profile activity and ProfileInteractorImpl. It validates input, drives the save
 * button's enabled and loading states, and passes the model's results to the screen. Model
 * callbacks arrive through the ProfileView methods overridden here, and each save outcome turns
 * the loading state off.
 */
package com.evdatec.ui.accountpage.profile

import android.app.Activity
import com.evdatec.R
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.account.UserInfo
import com.evdatec.domain.model.account.UserInfoErrorState
import validation.FieldValidator

class ProfilePresenter2(view: ProfileEditView, model: ProfilePresenter) :
    ProfileBasePresenter(view, model), ProfileView {

    /**
     * Each validator holds the error string resource shown when it rejects its field.
     */
    private val firstNameValidator = FieldValidator(R.string.error_empty_billing_first_name_field)
    private val lastNameValidator = FieldValidator(R.string.error_empty_billing_last_name_field)

    private fun setButtonEnabled(enable: Boolean) {
        view?.setButtonState(ButtonState.ButtonStateBuilder().setEnabled(enable).build())
    }

    private fun setButtonLoading(loading: Boolean) {
        view?.setButtonState(ButtonState.ButtonStateBuilder().setLoading(loading).build())
    }

    private fun showValidationErrors(profileInput: ProfileInput) {
        view?.showInputErrors(
            UserInfoErrorState(
                firstNameValidator.getError(profileInput.firstName),
                lastNameValidator.getError(profileInput.lastName)
            )
        )
    }

    private fun isInputValid(profileInput: ProfileInput): Boolean {
        return firstNameValidator.isValid(profileInput.firstName) && lastNameValidator.isValid(
            profileInput.lastName
        )
    }

    /**
     * Loading stays on until the model calls onSaveSuccess, showErrorMessage or showGenericError,
     * and each of these turns it off.
     */
    private fun submitProfile(profileInput: ProfileInput) {
        setButtonLoading(true)
        view?.hideKeyboard()
        model.saveProfile(profileInput)
    }

    override fun openResetPasswordV3() {
        view?.openResetPasswordV3Screen()
    }

    /**
     * The button is disabled after a save. onInputChanged enables it again when a later edit
     * differs from the stored names.
     */
    override fun onSaveSuccess() {
        setButtonLoading(false)
        setButtonEnabled(false)
        view?.showSaveSuccess()
    }

    override fun showErrorMessage(errorMessage: String) {
        setButtonLoading(false)
        view?.showErrorMessage(errorMessage)
    }

    override fun handleBackPressed() {
        view?.finishScreen()
    }

    override fun showGenericError() {
        setButtonLoading(false)
        view?.showGenericError()
    }

    override fun openResetPassword() {
        view?.openResetPasswordScreen()
    }

    override fun onAddressClicked() {
        view?.openAddressScreen()
    }

    /**
     * Any other code, such as a cancelled screen, shows nothing.
     */
    override fun onResetPasswordResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            view?.showResetPasswordSent()
        }
    }

    override fun showUserInfo(userInfo: UserInfo) {
        view?.showUserInfo(userInfo)
    }

    override fun onChangePasswordClicked() {
        model.onChangePasswordClicked()
    }

    /**
     * Invalid input is never sent to the model. Instead, both fields receive their validator's
     * result at once.
     */
    override fun onSaveClicked(profileInput: ProfileInput) {
        if (isInputValid(profileInput)) {
            submitProfile(profileInput)
        } else {
            showValidationErrors(profileInput)
        }
    }

    /**
     * The button is enabled exactly when either name differs from the stored account.
     */
    override fun onInputChanged(profileInput: ProfileInput) {
        val isInputChanged: Boolean = model.isInputChanged(profileInput)
        if (isInputChanged) {
            setButtonEnabled(true)
        } else {
            setButtonEnabled(false)
        }
    }
}
