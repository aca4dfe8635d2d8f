/*
 * Runs the vehicle step of sign-up. It reads six text fields into a ReservationVehicle and passes
 * each edit, save tap and picker result to the presenter, which answers through the
 * VehicleFormView callbacks below. The country and state fields cannot take focus, so a tap goes
 * to the presenter. The showMakeEmpty and setCountry callbacks then start LocationItemListActivity
 * with request code 881 or 883 through one shared result launcher, and the result is routed back
 * by that code. Text written by code into the fields is wrapped in setListenersEnabled(false) and
 * setListenersEnabled(true).
 */
package com.evdatec.ui.signup.vehicle

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.designsystem.view.edittext.SignUpInputTextField
import com.evdatec.domain.model.location.Country
import com.evdatec.ui.accountpage.accountaddvehicle.VehicleValidationResult
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.signup.address.location.LocationItemListActivity
import com.evdatec.ui.signup.creditcard.SignUpCreditCardActivity
import app.binding.SignUpAddressBinding
import app.storage2.ReservationVehicle

class SignUpVehicleActivity : BrightnessBaseActivity<SignUpVehiclePresenter>(),
    VehicleFormView {

  companion object {
    /**
     * Passed to initPresenter together with the presenter's own tag in setupViews.
     */
    private val TAG = SignUpVehicleActivity::class.java.simpleName

    fun createIntent(context: Context): Intent {
      return Intent(context, SignUpVehicleActivity::class.java)
    }
  }

  /**
   * Inflated on first access, which is the setContentView call in onCreate;
   * LazyThreadSafetyMode.NONE skips locking, so the binding must only be read from one thread.
   */
  private val binding: SignUpAddressBinding by lazy(LazyThreadSafetyMode.NONE) {
    SignUpAddressBinding.inflate(layoutInflater)
  }

  // Result of the country (881) and state (883) pickers
  private val resultLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
          // Results with no extras are dropped; a missing extra_request_code reads as 0, which
          // matches neither branch.
          result.data?.extras?.let { bundle ->
            when (bundle.getInt("extra_request_code")) {
              881 -> handleCountryResult(bundle)
              883 -> handleStateResult(bundle)
            }
          }
        }
      }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    setupToolbar()

    // loadVehicle runs before the watchers are attached, so text the presenter writes
    // synchronously during loading does not reach onVehicleChanged through FieldTextWatcher.
    presenter.loadVehicle()
    setupTextWatchers()
    setupButtons()
  }

  override fun setupViews() {
    initPresenter(this, TAG, SignUpVehiclePresenter.getTag())
  }

  private fun setupToolbar() {
    binding.toolbar.apply {
      setBackButtonVisibility(true)
      setOnBackButtonClickListener { onBackPressed() }
      setToolbarTitle(getString(R.string.vehiclefragment_addvehicletitle))
    }
  }

  @Suppress("DEPRECATION")
  private fun getSelectedCountry(bundle: Bundle): Country? {
    // Below API 33 the untyped getter is used with a safe cast, so a missing or wrongly typed
    // extra yields null; from API 33 the typed overload also returns null in those cases.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      return bundle.getSerializable("bundle_extra_selected_country") as? Country
    }
    return bundle.getSerializable(
        "bundle_extra_selected_country",
        Country::class.java
    )
  }

  private fun getCountryText(): String {
    return binding.signUpVehicleCountryField.getText()
  }

  private fun getStateText(): String {
    return binding.signUpVehicleStateField.getText()
  }

  /**
   * Argument order must follow the ReservationVehicle constructor: make, model, color, licence,
   * state, country; it is rebuilt from the current field text on every edit and on save.
   */
  private fun getVehicle(): ReservationVehicle {
    return ReservationVehicle(
        binding.signUpMakeField.getText(),
        binding.signUpModelField.getText(),
        binding.signUpColorField.getText(),
        binding.signUpLicenceField.getText(),
        getStateText(),
        getCountryText(),
    )
  }

  private fun isPurchaseFlow(): Boolean {
    // False when the starting intent lacks the extra.
    return intent.getBooleanExtra("extra_is_purchase_flow", false)
  }

  private fun handleCountryResult(bundle: Bundle) {
    val selectedCountry: Country? = getSelectedCountry(bundle)
    presenter.onCountrySelected(selectedCountry)
  }

  private fun handleStateResult(bundle: Bundle) {
    // A missing state code becomes an empty string, because onStateSelected takes a non-null
    // String.
    presenter.onStateSelected(bundle.getString("bundle_extra_selected_state_code") ?: "")
  }

  private fun setupButtons() {
    binding.secondaryButton.setOnButtonClickListener {
      presenter.saveVehicle(getVehicle())
    }

    setupStateField()
    setupCountryField()
    binding.transparentButton.setOnButtonClickListener {
      presenter.onSecondaryAction()
    }
  }

  private fun setupCountryField() {
    // editText can be null, in which case no click handler is installed; with focus off, a tap
    // fires the click listener instead of opening the keyboard.
    binding.signUpVehicleCountryField.editText?.apply {
      isFocusable = false
      isClickable = true
      setOnClickListener { presenter.onCountryFieldClicked() }
    }
  }

  private fun setupStateField() {
    binding.signUpVehicleStateField.editText?.apply {
      isFocusable = false
      isClickable = true
      setOnClickListener { presenter.onStateFieldClicked() }
    }
  }

  /**
   * Switches listeners on all six fields at once; showVehiclePicker uses it around its bulk
   * writes.
   */
  private fun setFieldsEnabled(enabled: Boolean) {
    binding.signUpLicenceField.setListenersEnabled(enabled)
    binding.signUpMakeField.setListenersEnabled(enabled)
    binding.signUpModelField.setListenersEnabled(enabled)
    binding.signUpColorField.setListenersEnabled(enabled)
    binding.signUpVehicleStateField.setListenersEnabled(enabled)
    binding.signUpVehicleCountryField.setListenersEnabled(enabled)
  }

  /**
   * Each field gets its own watcher bound to itself, so an edit clears only that field's error.
   */
  private fun setupTextWatchers() {
    binding.run {
      signUpLicenceField.addTextWatcher(FieldTextWatcher(signUpLicenceField))
      signUpMakeField.addTextWatcher(FieldTextWatcher(signUpMakeField))
      signUpModelField.addTextWatcher(FieldTextWatcher(signUpModelField))
      signUpColorField.addTextWatcher(FieldTextWatcher(signUpColorField))
      signUpVehicleStateField.addTextWatcher(FieldTextWatcher(signUpVehicleStateField))
      signUpVehicleCountryField.addTextWatcher(FieldTextWatcher(signUpVehicleCountryField))
    }
  }

  /**
   * Writes into the state field: listeners are switched off around setText, then its error is
   * cleared.
   */
  override fun setVehiclePlate(name: String) {
    val inputField = binding.signUpVehicleStateField
    inputField.setListenersEnabled(false)
    inputField.setText(name)
    inputField.setListenersEnabled(true)
    inputField.clearError()
  }

  override fun setPlateValid(isValid: Boolean) {
    binding.transparentButton.isEnabled = isValid
  }

  override fun showPlateEmpty() {
    // In the purchase flow the extra is passed on, FLAG_ACTIVITY_FORWARD_RESULT hands the credit
    // card screen's result to this activity's caller, and this screen finishes. Otherwise this
    // screen stays on the back stack.
    if (isPurchaseFlow()) {
      val intent = SignUpCreditCardActivity.createIntent(this)
      intent.putExtra("extra_is_purchase_flow", isPurchaseFlow())
      intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
      startActivity(intent)
      finish()
    } else {
      val intent = SignUpCreditCardActivity.createIntent(this)
      startActivity(intent)
    }
  }

  override fun showMakeEmpty() {
    // Code 881 makes the picker's result go to handleCountryResult.
    val intent = LocationItemListActivity.createIntent(this, 881)
    resultLauncher.launch(intent)
  }

  override fun setSaveButtonStyle(buttonState: ButtonState) {
    binding.secondaryButton.setButtonState(buttonState)
  }

  override fun showModelEmpty() {
    binding.photoFrame.visibility = View.GONE
  }

  /**
   * The resource id is resolved to text and shown in the state field through setVehiclePlate.
   */
  override fun showYearError(carPlate: Int) {
    setVehiclePlate(getString(carPlate))
  }

  /**
   * Fills all six fields from the given vehicle with listeners off, so the six writes do not each
   * trigger onVehicleChanged through the watchers.
   */
  override fun showVehiclePicker(vehicle: ReservationVehicle) {
    setFieldsEnabled(false)
    binding.signUpLicenceField.setText(vehicle.licensePlate)
    binding.signUpMakeField.setText(vehicle.make)
    binding.signUpModelField.setText(vehicle.model)
    binding.signUpColorField.setText(vehicle.color)
    binding.signUpVehicleStateField.setText(vehicle.state)
    binding.signUpVehicleCountryField.setText(vehicle.country)
    setFieldsEnabled(true)
  }

  override fun setCountry(country: Country) {
    // Code 883 routes the result to handleStateResult, and the chosen country is passed to the
    // picker.
    val intent = LocationItemListActivity.createIntent(this, 883, country)
    resultLauncher.launch(intent)
  }

  override fun showRegistrationError(errorMessage: Int) {
    // The resolved message becomes the country field's text, and its error is cleared afterwards.
    binding.signUpVehicleCountryField.apply {
      setListenersEnabled(false)
      setText(getString(errorMessage))
      setListenersEnabled(true)
      clearError()
    }
  }

  override fun showCountryPicker() {
    binding.extraFrame.visibility = View.GONE
  }

  /**
   * Each field shows the error for its own property of the validation result.
   */
  override fun showVehicleType(inputErrorState: VehicleValidationResult) {
    binding.run {
      signUpMakeField.showError(inputErrorState.makeError)
      signUpModelField.showError(inputErrorState.modelError)
      signUpColorField.showError(inputErrorState.colourError)
      signUpLicenceField.showError(inputErrorState.licensePlateError)
      signUpVehicleStateField.showError(inputErrorState.stateError)
      signUpVehicleCountryField.showError(inputErrorState.countryError)
    }
  }

  /**
   * Builds the model from services taken from the app component.
   */
  override fun createPresenter(): SignUpVehiclePresenter = VehiclePresenter(
      this,
      SignUpVehicleModel(
          Indigo.getAppComponent().getAccountManager(),
          Indigo.getAppComponent().getAccountApi(),
          Indigo.getAppComponent().getConfigManager(),
          Indigo.getAppComponent().getAnalytics(),
          Indigo.getAppComponent().getPreferenceStorage(),
      )
  )

  override fun setVehicleTypeIndex(errorMessageRes: Int) {
    // A plain message dialog whose positive button only dismisses it.
    AlertDialog.Builder(this)
        .setMessage(errorMessageRes)
        .setPositiveButton(2132017609) { di, _ -> di.dismiss() }
        .create()
        .show()
  }

  /**
   * An inner class, so it can reach presenter and getVehicle of the enclosing activity.
   */
  private inner class FieldTextWatcher(
    private val inputField: SignUpInputTextField
  ) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(
      s: CharSequence,
      start: Int,
      before: Int,
      count: Int
    ) {
      // Any keystroke clears this field's error and sends the whole current form, not just this
      // field, to the presenter.
      inputField.clearError()
      presenter.onVehicleChanged(getVehicle())
    }

    override fun afterTextChanged(s: Editable) {
    }
  }
}
