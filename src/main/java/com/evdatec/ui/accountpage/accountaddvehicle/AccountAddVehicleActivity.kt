/*
 * Shows the add-vehicle form and passes every user action to a presenter, which drives the screen
 * back through the AccountAddVehicleView methods implemented below. Each text change clears that
 * field's error and sends a fresh ReservationVehicle snapshot, built by collectFormData, to
 * presenter.onFormChanged. State and country are picked in LocationItemListActivity through two
 * activity-result launchers. Their OK results are unpacked from Bundle extras and handed to the
 * presenter, which answers with setStateText or setCountryTextResId. setupViews hands this
 * activity and both tags to initPresenter, and createPresenter builds the presenter around a model
 * wired from the app-wide component.
 */
package com.evdatec.ui.accountpage.accountaddvehicle

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import com.google.android.material.snackbar.Snackbar
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.designsystem.view.edittext.SignUpInputTextField
import com.evdatec.domain.model.location.Country
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.dialog.TitledDialog
import com.evdatec.ui.signup.address.location.LocationItemListActivity
import app.binding.SignUpFormBinding
import app.storage2.ReservationVehicle

class AccountAddVehicleActivity : BrightnessBaseActivity<AccountAddVehiclePresenter>(), AccountAddVehicleView {

    companion object {
        /**
         * Passed with the presenter's own tag to initPresenter in setupViews.
         */
        private val TAG = AccountAddVehicleActivity::class.java.simpleName

        /**
         * The getter runs on every read, so each access takes a new snapshot of the current field
         * texts; nothing is cached.
         */
        private val AccountAddVehicleActivity.formData: ReservationVehicle
            get() = collectFormData()

        private fun onBackClicked(activity: AccountAddVehicleActivity, view: View) {
            activity.presenter.onBackClicked()
        }

        private fun onStateFieldClick(activity: AccountAddVehicleActivity, view: View) {
            activity.presenter.openStateSelection()
        }

        private fun onCountryFieldClick(activity: AccountAddVehicleActivity, view: View) {
            activity.presenter.openCountrySelection()
        }

        /**
         * Any result code other than RESULT_OK, or a result with no extras, is ignored, so a
         * cancelled picker leaves the state field as it was.
         */
        private fun AccountAddVehicleActivity.handleStateResult(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.extras?.let { onStateSelected(it) }
            }
        }

        /**
         * Same rule as for state: only an OK result that carries extras reaches onCountrySelected.
         */
        private fun AccountAddVehicleActivity.handleCountryResult(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.extras?.let { onCountrySelected(it) }
            }
        }

        /**
         * The form is read at click time, so the presenter validates exactly what is on screen at
         * that moment.
         */
        private fun onSubmitClicked(activity: AccountAddVehicleActivity) {
            activity.presenter.onSubmitClicked(activity.formData)
        }

        private fun onDiscardConfirmed(activity: AccountAddVehicleActivity) {
            activity.presenter.onDiscardConfirmed()
        }

        /**
         * Called from the snackbar's dismissal callback, so the presenter hears of the error only
         * after the snackbar has gone.
         */
        private fun onErrorAcknowledged(activity: AccountAddVehicleActivity, message: String) {
            activity.presenter.onErrorAcknowledged(message)
        }
    }

    /**
     * Each field gets its own watcher, so an edit clears only that field's error while still
     * sending the whole form for revalidation.
     */
    private inner class InputTextWatcher(private val inputField: SignUpInputTextField) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            inputField.clearError()
            presenter.onFormChanged(formData)
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * The base class holds the presenter under its general type, so it is cast again on every
     * access.
     */
    private val presenter: AccountAddVehiclePresenter
        get() = getPresenter() as AccountAddVehiclePresenter

    /**
     * Inflated on first use without locking; the first use is setContentView in onCreate, and
     * later reads come from UI callbacks.
     */
    private val binding: SignUpFormBinding by lazy(LazyThreadSafetyMode.NONE) {
        SignUpFormBinding.inflate(layoutInflater)
    }

    private val stateText: String
        get() = binding.addVehicleStateField.getText()

    private val countryText: String
        get() = binding.addVehicleCountryField.getText()

    /**
     * Registered as a field initializer, during construction, because AndroidX requires
     * registerForActivityResult to be called before the activity is started.
     */
    private val stateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleStateResult(result)
    }

    private val countryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleCountryResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the setup calls, which all attach listeners to the
        // views in the binding.
        setContentView(binding.root)

        setupToolbar()
        setupInputWatchers()
        setupSubmitButton()
        setupStateField()
        setupCountryField()
    }

    private fun setupCountryField() {
        // With focus off, a tap runs the click listener and opens the picker instead of a
        // keyboard; if editText is null, no listener is attached.
        binding.addVehicleCountryField.editText?.apply {
            isFocusable = false
            isClickable = true
            setOnClickListener { onCountryFieldClick(this@AccountAddVehicleActivity, it) }
        }
    }

    private fun setupStateField() {
        binding.addVehicleStateField.editText?.apply {
            isFocusable = false
            isClickable = true
            setOnClickListener { onStateFieldClick(this@AccountAddVehicleActivity, it) }
        }
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnButtonClickListener {
            onSubmitClicked(this)
        }
    }

    private fun setupInputWatchers() {
        // Six watchers are attached, one for each field that collectFormData reads.
        binding.addVehicleMakeField.addTextWatcher(InputTextWatcher(binding.addVehicleMakeField))
        binding.addVehicleModelField.addTextWatcher(InputTextWatcher(binding.addVehicleModelField))
        binding.addVehicleColourField.addTextWatcher(InputTextWatcher(binding.addVehicleColourField))
        binding.addVehicleLicensePlateField.addTextWatcher(InputTextWatcher(binding.addVehicleLicensePlateField))
        binding.addVehicleStateField.addTextWatcher(InputTextWatcher(binding.addVehicleStateField))
        binding.addVehicleCountryField.addTextWatcher(InputTextWatcher(binding.addVehicleCountryField))
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setToolbarTitle(resources.getString(R.string.text_my_account_vehicle_add_title))
            setBackButtonVisibility(true)
            setOnBackButtonClickListener {
                onBackClicked(this@AccountAddVehicleActivity, it)
            }
        }
    }

    /**
     * A missing state code is sent as an empty string, never as null.
     */
    private fun onStateSelected(data: Bundle) {
        presenter.onStateSelected(
            data.getString("bundle_extra_selected_state_code") ?: ""
        )
    }

    private fun onCountrySelected(data: Bundle) {
        presenter.onCountrySelected(data.getSelectedCountry())
    }

    /**
     * API 33 added a typed getSerializable and deprecated the untyped one, so the SDK level picks
     * the call; either way a missing extra gives null.
     */
    @Suppress("DEPRECATION")
    private fun Bundle.getSelectedCountry(): Country? =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            this.getSelectedCountryLegacy()
        } else {
            this.getSelectedCountryApi33()
        }

    /**
     * The safe cast as? turns a value of another type into null instead of throwing.
     */
    @Suppress("DEPRECATION")
    private fun Bundle.getSelectedCountryLegacy(): Country? =
        this.getSerializable("bundle_extra_selected_country") as? Country

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun Bundle.getSelectedCountryApi33(): Country? =
        this.getSerializable("bundle_extra_selected_country", Country::class.java)

    /**
     * Argument order is make, model, colour, licence plate, state, country, matching the
     * ReservationVehicle constructor's positions.
     */
    private fun collectFormData(): ReservationVehicle {
        return ReservationVehicle(
            binding.addVehicleMakeField.getText(),
            binding.addVehicleModelField.getText(),
            binding.addVehicleColourField.getText(),
            binding.addVehicleLicensePlateField.getText(),
            stateText,
            countryText
        )
    }

    /**
     * The message is kept for onErrorAcknowledged, which runs on any dismissal, whether by
     * timeout, swipe or being replaced.
     */
    override fun showErrorSnackbar(message: String) {
        Snackbar
            .make(binding.containerView, 2132017309, Snackbar.LENGTH_SHORT)
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    onErrorAcknowledged(this@AccountAddVehicleActivity, message)
                }
            })
            .show()
    }

    /**
     * Lets the presenter ask for revalidation without an edit, using the same snapshot a text
     * change would send.
     */
    override fun onVehicleFormChanged() {
        presenter.onFormChanged(collectFormData())
    }

    override fun closeScreen() {
        finish()
    }

    override fun setupViews() {
        initPresenter(this, TAG, AccountAddVehiclePresenter.tag)
    }

    /**
     * The model gets the account manager, the account API, the config manager and preference
     * storage from Indigo.appComponent, and the presenter receives this activity as its view.
     */
    override fun createPresenter(): AccountAddVehiclePresenter {
        val components = Indigo.appComponent
        return AddVehiclePresenterImpl(
            this,
            AccountAddVehicleModel(
                components.accountManager(),
                components.accountApi(),
                components.configManager(),
                components.preferenceStorage()
            )
        )
    }

    /**
     * One result covers all six fields, so each call refreshes every field's error state together.
     */
    override fun showInputErrors(inputErrorState: VehicleValidationResult) {
        binding.addVehicleMakeField.showFieldError(inputErrorState.makeError)
        binding.addVehicleModelField.showFieldError(inputErrorState.modelError)
        binding.addVehicleColourField.showFieldError(inputErrorState.colourError)
        binding.addVehicleLicensePlateField.showFieldError(inputErrorState.licensePlateError)
        binding.addVehicleStateField.showFieldError(inputErrorState.stateError)
        binding.addVehicleCountryField.showFieldError(inputErrorState.countryError)
    }

    /**
     * The country is passed so the picker can list that country's states; the result returns
     * through stateLauncher.
     */
    override fun openStateList(country: Country) {
        val intent = LocationItemListActivity.createIntent(this, 883, country)
        stateLauncher.launch(intent)
    }

    /**
     * The field's watchers are switched off only for the duration of setText and then restored, so this
     * programmatic change is marked as not manual. A fresh selection also clears any earlier
     * error.
     */
    override fun setCountryTextResId(resId: Int) {
        binding.addVehicleCountryField.apply {
            setListenersEnabled(false)
            editText?.setText(resId)
            setListenersEnabled(true)
            clearError()
        }
    }

    /**
     * The resource is resolved here, so it takes the same watcher-off path as setStateText.
     */
    override fun setStateTextResId(resId: Int) {
        setStateText(getString(resId))
    }

    override fun setStateText(string: String) {
        binding.addVehicleStateField.apply {
            setListenersEnabled(false)
            editText?.setText(string)
            setListenersEnabled(true)
            clearError()
        }
    }

    /**
     * No country is passed, unlike openStateList; the result returns through countryLauncher.
     */
    override fun openCountryList() {
        val intent = LocationItemListActivity.createIntent(this, 881)
        countryLauncher.launch(intent)
    }

    override fun hideLoading() {
        binding.emailFrame.visibility = View.GONE
    }

    override fun hideStateProgress() {
        binding.phoneFrame.visibility = View.GONE
    }

    override fun showDiscardDialog() {
        TitledDialog(
            this,
            getString(R.string.text_account_vehicle_list_add_canceled_message)
        ) {
            // The confirm callback goes to the presenter, which decides whether to close.
            onDiscardConfirmed(this)
        }.show()
    }

    override fun showError(message: String) {
        showConfirmationText(message)
    }

    override fun showMessageResId(resId: Int) {
        showMessageRes(resId)
    }

    override fun setButtonState(buttonState: ButtonState) {
        binding.submitButton.setButtonState(buttonState)
    }

    /**
     * The result is set without finishing, so the caller sees it only once closeScreen runs; a
     * null id still gives RESULT_OK, just with no extra.
     */
    override fun setVehicleAddedResult(vehicleId: String?) {
        val intent = Intent()
        vehicleId?.let { id ->
            intent.putExtra("EXTRA_ADDED_VEHICLE_ID", id)
        }
        // Setting RESULT_OK here marks the add as a success for the launching screen, with or
        // without the id extra.
        setResult(Activity.RESULT_OK, intent)
    }
}
