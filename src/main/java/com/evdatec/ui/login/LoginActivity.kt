/*
 * Hosts the login form and turns each tap into a call on the presenter, which answers through the
 * LoginView methods here. createPresenter reads three of the five intent flags into the
 * presenter's constructor, and showLoading reads the other two once a login succeeds. Results flow
 * back in two ways. Sign-up runs through an activity-result launcher whose result code goes to the
 * presenter. Finishing with success returns the start intent itself as the result data. Both
 * routes to the main screen clear the whole task first.
 */
package com.evdatec.ui.login

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.LoginBinding
import app.biometric.BiometricAuthenticatorFactory
import app.biometric.BiometricAvailability
import app.reservation.storage.ReservationStorageImpl
import app.util.AndroidUtils
import com.evdatec.Indigo
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.ui.accountpage.resetpassword.ResetPasswordActivity
import com.evdatec.ui.accountpage.resetpassword.v3.ResetPasswordV3Activity
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.mainpage.MainActivity
import com.evdatec.ui.missingaccountinformation.MissingAccountInformationActivity
import com.evdatec.ui.signup.userinfo.SignUpInfoActivity

/**
 * The login screen: e-mail and password, or the credential stored for biometric login.
 * LoginPresenter3 decides; the view methods below carry out its routes. The flags of createIntent:
 * withBack and getRate return to the caller after login (so does a start for a result), handing
 * back the start intent's extras;
 * withAuthenticate prefills the account's e-mail; isMainFlow is the sign-up flow's login, which ends
 * on the main screen; actionForceLogin clears the local session first.
 */
class LoginActivity : BrightnessBaseActivity<LoginPresenter2>(), LoginView {

    /**
     * Inflated on first use, which is setContentView in onCreate. NONE skips synchronisation, so
     * the binding must only be reached from one thread.
     */
    private val binding: LoginBinding by lazy(LazyThreadSafetyMode.NONE) {
        LoginBinding.inflate(layoutInflater)
    }

    /**
     * Registered in a field initializer, during construction, because AndroidX requires result
     * launchers to be registered before the activity is started. Only the result code reaches the
     * presenter; any returned data is ignored.
     */
    private val signUpLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.onActivityResult(result.resultCode)
        }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.secondaryButton.setOnButtonClickListener {
            // The login button hands the current text of both inputs to the presenter as they
            // stand.
            presenter.onLoginClicked(binding.emailInput.getText(), binding.passwordInput.getText())
        }
        binding.firstButton.setOnClickListener { presenter.onForgotPasswordClicked() }
        binding.secondButton.setOnClickListener { presenter.onSignUpClicked() }
        binding.frameBottom.setOnClickListener { presenter.onFingerprintLoginClicked() }
        binding.subtitleText.setOnClickListener { presenter.onRegisterClicked() }
    }

    override fun setupViews() {
        initPresenter(this, TAG, LoginPresenter2::class.java.simpleName)
    }

    override fun createPresenter(): LoginPresenter2 {
        val component = Indigo.getAppComponent()
        // Three flags come from the start intent here. An intent not built by createIntent falls
        // back to false for each.
        return LoginPresenter3(
            this,
            LoginPresenterImpl(),
            component.accountApi(),
            component.accountView(),
            component.tokenHolder(),
            component.analytics(),
            component.preferenceStorage(),
            component.appConfigManager,
            component.biometricAuthStorage(),
            BiometricAvailability(this, component.biometricAuthStorage()),
            BiometricAuthenticatorFactory.create(this),
            ReservationStorageImpl.obtain(),
            component.reservationManager(),
            component.preferenceStorage(),
            Indigo.getInstance().cookieJar,
            component.ongoingSessionManager(),
            isSignUpFlow = intent.getBooleanExtra(EXTRA_IS_MAIN_FLOW, false),
            isEmailPrefilled = intent.getBooleanExtra(EXTRA_WITH_AUTHENTICATE, false),
            shouldClearSession = intent.getBooleanExtra(EXTRA_ACTION_FORCE_LOGIN, false)
        )
    }

    override fun setLoginButtonState(state: ButtonState) = binding.secondaryButton.setButtonState(state)

    override fun close() = finish()

    /** The prefilled account logged in again: back to the caller. */
    override fun hideKeyboard() = finishWithSuccess()

    override fun hideBiometricLogin() {
        binding.frameBottom.visibility = View.GONE
    }

    /** Logged in: back to the caller when it asked for that, else the main screen. */
    override fun showLoading() {
        // For example, createIntent(context, getRate = true), or any start for a result (which
        // makes callingActivity non-null), finishes with RESULT_OK. A plain createIntent(context)
        // started with startActivity opens the main screen instead.
        if (intent.getBooleanExtra(EXTRA_WITH_BACK, false) || intent.getBooleanExtra(EXTRA_GET_RATE, false) ||
            callingActivity != null
        ) {
            finishWithSuccess()
        } else {
            openMain()
        }
    }

    /** Logged in at the end of the sign-up flow. */
    override fun showSuccess() = openMain()

    /** Logged in, but the account lacks the phone or document number. */
    override fun showSocialLogin() {
        startActivity(MissingAccountInformationActivity.createIntent(this))
        // Finishing after starting the next screen takes login off the back stack, so back does
        // not return here.
        finish()
    }

    override fun prefillEmail(email: String) {
        // If the input has no edit text, the safe call makes this a no-op.
        binding.emailInput.editText?.setText(email)
    }

    override fun showErrorText(message: String) = showMessageDialog(message, null)

    override fun showErrorMessage(message: Int) = showMessageRes(message)

    override fun openForgotPassword() = startActivity(ResetPasswordActivity.createIntent(this))

    override fun openForgotPasswordV3() = startActivity(ResetPasswordV3Activity.createIntent(this))

    override fun openSignUp() = signUpLauncher.launch(SignUpInfoActivity.createIntent(this))

    override fun openUrl(url: String) {
        try {
            // Only ActivityNotFoundException, thrown when no app can handle the url, is caught and
            // reported to the presenter; other exceptions propagate.
            AndroidUtils.openUrl(this, url)
        } catch (e: ActivityNotFoundException) {
            presenter.onOpenUrlFailed()
        }
    }

    override fun finishWithSuccess() {
        // The start intent itself is the result data, so the caller gets back the extras it passed
        // in, including the createIntent flags.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun openMain() {
        // NEW_TASK with CLEAR_TASK empties the current task before the main screen starts, so back
        // from it does not reach login or any earlier screen.
        startActivity(
            MainActivity.newIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    companion object {
        private val TAG = LoginActivity::class.java.simpleName
        private const val EXTRA_WITH_BACK = "EXTRA_WITH_BACK"
        private const val EXTRA_WITH_AUTHENTICATE = "EXTRA_WITH_AUTHENTICATE"
        private const val EXTRA_IS_MAIN_FLOW = "EXTRA_IS_MAIN_FLOW"
        private const val EXTRA_GET_RATE = "EXTRA_GET_RATE"
        private const val EXTRA_ACTION_FORCE_LOGIN = "EXTRA_ACTION_FORCE_LOGIN"

        /**
         * Every flag is always written, false unless given. Flags may be combined, and showLoading
         * treats withBack and getRate alike.
         */
        fun createIntent(
            context: Context,
            withBack: Boolean = false,
            withAuthenticate: Boolean = false,
            isMainFlow: Boolean = false,
            getRate: Boolean = false,
            actionForceLogin: Boolean = false
        ): Intent = Intent(context, LoginActivity::class.java)
            .putExtra(EXTRA_WITH_BACK, withBack)
            .putExtra(EXTRA_WITH_AUTHENTICATE, withAuthenticate)
            .putExtra(EXTRA_IS_MAIN_FLOW, isMainFlow)
            .putExtra(EXTRA_GET_RATE, getRate)
            .putExtra(EXTRA_ACTION_FORCE_LOGIN, actionForceLogin)
    }
}
