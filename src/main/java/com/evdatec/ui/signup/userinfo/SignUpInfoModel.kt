/*
 * Declares, without implementing them, the calls the personal-details sign-up step makes on its
 * model: creating the account, loading the legal and subscription texts, saving the input and
 * logging in after sign-up. As a Presenter, the model reports to a UserInfoView.
 */
package com.evdatec.ui.signup.userinfo

import app.mvp.Presenter
import com.evdatec.domain.model.account.SignUpUserInfo

abstract class SignUpInfoModel : Presenter<UserInfoView>() {
    abstract fun createAccount()

    abstract fun createAccountWithDetails()

    abstract fun showSubscriptionTexts()

    abstract fun loadTermsAndConditions()

    abstract fun loadPrivacyPolicy()

    abstract fun isLoggedIn(): Boolean

    abstract fun isCreditCardRequired(): Boolean

    abstract fun saveUserInfo(signUpUserInfo: SignUpUserInfo)

    abstract fun loginAfterSignUp()
}
