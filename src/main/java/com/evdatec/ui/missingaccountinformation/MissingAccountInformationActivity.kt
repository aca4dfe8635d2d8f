/*
 * A screen that collects missing account information, such as a document and a phone number. Its
 * presenter is built with a model that takes many app-wide services. onCreate sets the layout,
 * wires the buttons and only then passes the launcher flag to the presenter. The presenter drives
 * the screen through the form-view methods, which mostly switch field visibility. Several of them
 * also finish the activity or restart the main screen.
 */
package com.evdatec.ui.missingaccountinformation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import app.binding.MissingInformationBinding
import com.evdatec.Indigo
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.mainpage.MainActivity
import com.evdatec.ui.missingaccountinformation.field.MissingAccountInformationField

class MissingAccountInformationActivity : BrightnessBaseActivity<BasePresenter>(), MissingAccountInformationFormView {

    /**
     * Built without synchronisation, so the first access, in onCreate, inflates it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        MissingInformationBinding.inflate(layoutInflater)
    }

    //region ActivityOverrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The buttons are wired before the presenter handles the launch, so anything the presenter
        // does in response can already use them.
        setupForm()
        presenter.handleLaunchIntent(intent.readFromLauncherExtra())
    }

    override fun createPresenter(): BasePresenter {
        val appComponent = Indigo.getAppComponent()
        // Each call builds a new model from the app component's managers, storages and APIs, plus
        // the application's cookie jar.
        return MissingAccountInformationPresenter2(
            model = MissingAccountInformationModelImpl(
                accountManager = appComponent.accountManager,
                tokenHolder = appComponent.tokenHolder,
                appConfigManager = appComponent.appConfigManager,
                accountServiceAPI = appComponent.accountApi,
                realmStorage = appComponent.realmStorage,
                reservationManager = appComponent.reservationManager,
                preferenceStorage = appComponent.preferenceStorage,
                cookieJar = Indigo.getInstance().cookieJar,
                ongoingSessionManager = appComponent.ongoingSessionManager,
            ),
            view = this
        )
    }
    //endregion

    //region Overrides
    override fun setupViews() {
        initPresenter(this, TAG, BasePresenter.TAG)
    }

    override fun clearFields() {
        binding.documentField.visibility = View.VISIBLE
    }

    override fun showFieldLabel(@StringRes labelRes: Int) {
        binding.signUpField.showError(labelRes)
    }

    override fun showMaxLength(maxLength: Int) {
        binding.documentField.setDocumentFieldInvalid(maxLength)
    }

    override fun showDocumentInput(regex: String) {
        showConfirmationText(regex)
    }

    override fun showPhoneInput() {
        with(binding) {
            signUpField.visibility = View.VISIBLE
            subtitleText.visibility = View.VISIBLE
        }
    }

    /**
     * The flags clear the task, so the main screen becomes its only activity. This activity then
     * finishes.
     */
    override fun showRequiredFieldsError() {
        startActivity(MainActivity.IntentFactory.newIntent(this)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK })
        finish()
    }

    override fun showDigitsError(@StringRes messageRes: Int) {
        showMessageRes(messageRes)
    }

    /**
     * An empty override, so back does nothing and the screen can only be left through its buttons
     * or the presenter.
     */
    override fun onBackPressed() {
        // Back press is ignored
    }

    override fun showDocumentError() {
        binding.group.visibility = View.GONE
    }

    override fun showPhoneError() {
        binding.group.visibility = View.VISIBLE
    }

    override fun showFormLoading() {
        with(binding) {
            signUpField.visibility = View.GONE
            subtitleText.visibility = View.GONE
        }
    }

    /**
     * This closes the screen instead of hiding a loader.
     */
    override fun hideFormLoading() {
        finish()
    }

    override fun showFormSuccess() {
        binding.documentField.visibility = View.GONE
    }
    //endregion

    private fun setupForm() {
        binding.transparentButton.setOnButtonClickListener { presenter.onContinueClicked() }
        binding.primaryButton.setOnButtonClickListener {
            // Only visible fields are sent, with the document first. For example, if both fields
            // are visible the list has two entries, and if neither is visible an empty list is
            // submitted.
            val flowList = mutableListOf<MissingAccountInformationField>()

            if (binding.documentField.visibility == View.VISIBLE) {
                // A visible document field must return data here, because `!!` throws if it
                // returns null.
                flowList.add(binding.documentField.getFieldData()!!)
            }
            if (binding.signUpField.visibility == View.VISIBLE) {
                // The phone value is sent under the key "phone" as raw text. No check is made
                // here.
                flowList.add(MissingAccountInformationField("phone", binding.signUpField.getText()))
            }
            presenter.submitFields(flowList)
        }

        binding.signUpField.addClearErrorWatcher()
        binding.documentField.clearErrors()
    }

    companion object IntentHelper {
        private val TAG = MissingAccountInformationActivity::class.java.simpleName

        /**
         * The flag defaults to false, and a missing extra also reads as false.
         */
        fun createIntent(context: Context, isFromLauncher: Boolean = false) =
            Intent(context, MissingAccountInformationActivity::class.java)
                .putExtra("EXTRA_IS_FROM_LAUNCHER", isFromLauncher)

        private fun Intent.readFromLauncherExtra() = getBooleanExtra("EXTRA_IS_FROM_LAUNCHER", false)
    }
}
