/*
 * Shows an editable boleto billing form for a Brazilian address and hands every edit to a
 * BoletoPaymentPresenter. On create, the presenter loads any existing data and pushes it back
 * through showBoletoDetails. After that, each text change rebuilds a Boleto from all fields via
 * readBoleto and passes it to updateBoleto, so the presenter can toggle the submit button. The
 * state field is filled only through a location picker whose result comes back on resultLauncher;
 * the form shows state names while the Boleto carries state codes.
 */
package com.evdatec.ui.mypurchase.boleto

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.SignUpFormBinding4
import app.util.AndroidUtils
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.account.Boleto
import com.evdatec.domain.model.location.Country
import com.evdatec.model.parcel.location.State
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.signup.address.location.LocationItemListActivity

class BoletoPaymentInfoActivity : BrightnessBaseActivity<BoletoPaymentPresenter>(),
    BoletoPurchaseDialogView {

    companion object {
        private val TAG = BoletoPaymentInfoActivity::class.java.simpleName
    }

    /**
     * Created on first use, which is setContentView in onCreate; NONE skips locking, so it must
     * only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SignUpFormBinding4.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onLocationResult(it)
    }

    /**
     * The stored state code is turned back into a name for display; a code with no match in Brazil
     * leaves the field empty.
     */
    override fun showBoletoDetails(boleto: Boleto) {
        binding.firstNameField.setText(boleto.city)
        binding.emailField.setText(boleto.documentNr)
        binding.lastNameField.setText(boleto.district)
        binding.confirmPasswordField.setText(boleto.street)
        binding.phoneField.setText(boleto.streetNr)
        binding.passwordField.setText(getStateNameByCode(boleto.state, getCountry()))
        binding.addressField.setText(boleto.zipCode)
    }

    /**
     * Each show* error callback targets one field: showMonth the document number, showYear the zip
     * code, showOption the city, showIndex the state, showDigit the street, showDay the street
     * number and showInstallment the district.
     */
    override fun showMonth(errorResId: Int) {
        binding.emailField.setError(errorResId)
    }

    override fun showYear(errorResId: Int) {
        binding.addressField.setError(errorResId)
    }

    override fun showOption(errorResId: Int) {
        binding.firstNameField.setError(errorResId)
    }

    override fun showIndex(errorResId: Int) {
        binding.passwordField.setError(errorResId)
    }

    override fun showDigit(errorResId: Int) {
        binding.confirmPasswordField.setError(errorResId)
    }

    override fun showDay(errorResId: Int) {
        binding.phoneField.setError(errorResId)
    }

    override fun showInstallment(errorResId: Int) {
        binding.lastNameField.setError(errorResId)
    }

    /**
     * The button stays enabled in every case and only its active look follows validity, so a tap
     * on an incomplete form still reaches onSubmit, which then shows the field errors.
     */
    override fun setConfirmEnabled(enabled: Boolean) {
        val buttonState = ButtonState.ButtonStateBuilder()
            .setEnabled(true)
            .setLoading(false)
            .setActive(enabled)
            .build()

        binding.submitButton.setButtonState(buttonState)
    }

    override fun close() {
        finish()
    }

    /**
     * Only sets RESULT_OK; the presenter calls close right after, so the caller receives an OK
     * result when the screen finishes.
     */
    override fun hideDialog() {
        setResult(RESULT_OK)
    }

    override fun createPresenter(): BoletoPaymentPresenter {
        val modulesComponent = Indigo.getAppComponent()
        val model = BoletoAccountModel(modulesComponent.getReservationManager(), modulesComponent.getAccountManager())
        return BoletoPaymentPresenterImpl(this, model)
    }

    override fun setupViews() {
        initPresenter(this, TAG, BoletoPaymentPresenter.tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initLoadingView()
        setupToolbar()

        // Runs before the text listeners are bound, so the setText calls from showBoletoDetails do
        // not loop back into updateBoleto; the presenter updates the button itself.
        getPresenter().loadBoleto()
        setupSubmitButton()
        setupStateField()
        bindFieldChangeListeners()
    }

    override fun getPresenter(): BoletoPaymentPresenter = super.getPresenter()

    private fun setupSubmitButton() {
        binding.submitButton.setOnButtonClickListener {
            val boleto = readBoleto()
            // The latest field values are handed over first, so onSubmit validates what is on
            // screen rather than an older copy.
            getPresenter().updateBoleto(boleto)
            getPresenter().onSubmit()
            closeAfterSubmit()
        }
    }

    fun closeAfterSubmit() {
        AndroidUtils.hideKeyboard(this)
    }

    private fun initLoadingView() {
        binding.emailField.requestInputFocus()
    }

    private fun onFieldChanged() {
        val boleto = readBoleto()
        getPresenter().updateBoleto(boleto)
    }

    private fun setupStateField() {
        // Typing into the state field is blocked and a click opens the picker instead; the setup
        // is skipped if the field has no inner EditText.
        val stateEditText = binding.passwordField.editText ?: return
        stateEditText.isFocusable = false
        stateEditText.isClickable = true
        stateEditText.setOnClickListener { view -> onStateFieldClick(view) }
    }

    private fun onStateFieldClick(view: View) {
        openLocationPicker()
    }

    private fun openLocationPicker() {
        val country = getCountry()
        // The 885 request code is sent with the intent and must come back in the result extras for
        // the selection to be applied.
        val intent = LocationItemListActivity.createIntent(this, 885, country)
        resultLauncher.launch(intent)
    }

    private fun onLocationResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val extras = result.data?.extras
            if (extras != null && extras.getInt("extra_request_code") == 885) {
                val country = getCountry()
                applySelectedState(extras, country)
            }
        }
    }

    private fun applySelectedState(bundle: Bundle, country: Country) {
        val state = readStateFromBundle(bundle, country)
        // A missing or unknown code leaves the field as it was; a successful setText fires the
        // change listener and so refreshes the presenter.
        val stateName = state?.stateName ?: return
        binding.passwordField.setText(stateName)
    }

    private fun getStateNameByCode(stateCode: String, country: Country): String {
        val state = State.fromCode(stateCode, country)
        return state?.stateName ?: ""
    }

    private fun bindFieldChangeListeners() {
        binding.emailField.addOnTextChangedListener { onFieldChanged() }
        binding.addressField.addOnTextChangedListener { onFieldChanged() }
        binding.confirmPasswordField.addOnTextChangedListener { onFieldChanged() }
        binding.phoneField.addOnTextChangedListener { onFieldChanged() }
        binding.lastNameField.addOnTextChangedListener { onFieldChanged() }
        binding.firstNameField.addOnTextChangedListener { onFieldChanged() }
        binding.passwordField.addOnTextChangedListener { onFieldChanged() }
    }

    private fun readBoleto(): Boleto {
        return Boleto(
            documentNr = binding.emailField.getText(),
            zipCode = binding.addressField.getText(),
            street = binding.confirmPasswordField.getText(),
            streetNr = binding.phoneField.getText(),
            district = binding.lastNameField.getText(),
            city = binding.firstNameField.getText(),
            state = getStateCode(),
        )
    }

    /**
     * A name that is not a Brazilian state, including an empty field, yields an empty code, which
     * the state validator then judges.
     */
    private fun getStateCode(): String {
        val country = getCountry()
        val stateName = binding.passwordField.getText()
        return getStateCodeByName(stateName, country)
    }

    private fun getStateCodeByName(stateName: String, country: Country): String {
        val state = State.fromName(stateName, country)
        return state?.stateCode ?: ""
    }

    private fun readStateFromBundle(bundle: Bundle, country: Country): State? {
        val stateCode = bundle.getString("bundle_extra_selected_state_code") ?: ""
        return State.fromCode(stateCode, country)
    }

    private fun getCountry(): Country {
        return Country.BRAZIL
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun setupToolbar() {
        binding.toolbar.setBackButtonVisibility(true)
        binding.toolbar.setOnBackButtonClickListener { onBackClick(it) }
        binding.toolbar.setToolbarTitle(getString(R.string.title_payment_info))
    }
}
