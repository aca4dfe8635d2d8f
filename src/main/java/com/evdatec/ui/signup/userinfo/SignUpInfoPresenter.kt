/*
 * Declares the personal-details step's event handlers on a PresenterDelegate, which pairs the
 * UserInfoFormView and SignUpInfoModel passed to the constructor. The change, back and continue
 * handlers receive a SignUpUserInfo, the mode and email-focus handlers receive a flag, and the
 * rest receive nothing.
 */
package com.evdatec.ui.signup.userinfo

import app.mvp.PresenterDelegate
import com.evdatec.domain.model.account.SignUpUserInfo

/**
 * What SignUpInfoActivity tells the personal details step; the model is the SignUpInfoModel.
 */
abstract class SignUpInfoPresenter(view: UserInfoFormView, model: SignUpInfoModel) :
    PresenterDelegate<UserInfoFormView, SignUpInfoModel>(view, model) {

    abstract fun onViewCreated()

    abstract fun onUserInfoChanged(signUpUserInput: SignUpUserInfo)

    abstract fun onPrivacyClicked()

    abstract fun onTermsClicked()

    abstract fun onMoreInfoClicked()

    abstract fun onSignUpModeChanged(isBusiness: Boolean)

    abstract fun onBackRequested(signUpUserInput: SignUpUserInfo)

    abstract fun onDialogDismissed()

    abstract fun onContinueClicked(signUpUserInput: SignUpUserInfo)

    abstract fun onEmailFocusChanged(hasFocus: Boolean)

    abstract fun onUrlOpenFailed()
}
