/*
 * Shows a billing and a delivery address form and keeps it in step with a presenter that
 * validates, fills and submits it. onCreate builds the views, wires every listener, and only then
 * asks the presenter to load addresses; the presenter answers through the AddressFormView
 * callbacks. Country and state fields cannot be typed into: each opens LocationItemListActivity
 * through one shared launcher, and the pick is routed by request code 881 to 884. After any edit,
 * pick or delivery prefill, onValueChanged rebuilds both Address objects from the views and sends
 * them to presenter.validateAddresses.
 */
package com.evdatec.ui.signup.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import app.binding.SignUpFormBinding
import app.util.AndroidUtils
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.account.Address
import com.evdatec.domain.model.location.Country
import com.evdatec.model.parcel.location.State
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.signup.address.location.LocationItemListActivity
import country.CountryHelper.CountryFormatter

internal class SignUpAddressActivity : BrightnessBaseActivity<BaseAddressPresenter>(), AddressFormView {

    /**
     * Created on first access, which is the setContentView call in onCreate;
     * LazyThreadSafetyMode.NONE skips locking, so it must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SignUpFormBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * reaches STARTED. A cancelled pick, or one with no extras, leaves every field untouched and
     * skips validation.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val extras = result.data?.extras ?: return@registerForActivityResult

            // The code is read back from the result extras rather than the launcher, so the picker
            // must echo "extra_request_code"; a missing key reads as 0 and matches no branch.
            when (extras.getInt("extra_request_code")) {
                881 -> setBillingCountryFromBundle(extras)
                882 -> setDeliveryCountryFromBundle(extras)
                883 -> setBillingStateFromBundle(extras)
                884 -> setDeliveryStateFromBundle(extras)
            }

            // Runs after every successful pick, even an unknown code, because the setters write
            // with the field's listeners disabled and would not trigger validation themselves.
            onValueChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views and listeners are set up before loadAddresses so that presenter callbacks arriving
        // from it find a wired form.
        setContentView(viewBinding().root)
        setupToolbar()
        setupListeners()
        presenter.loadAddresses()
    }

    private fun viewBinding() = binding

    private fun setupToolbar() {
        viewBinding().toolbar.apply {
            setBackButtonVisibility(true)
            // Back from the toolbar goes through the presenter rather than finishing the activity
            // here.
            setOnBackButtonClickListener {
                presenter.proceedWithoutChanges()
            }
            setToolbarTitle(getString(R.string.preparing_for_garage_access))
        }
    }

    private fun setupListeners() {
        setupBillingListeners()
        setupDeliveryListeners()
        setupBillingClicks()
        setupStateClicks()
        setupSameAddressCheckbox()
        setupSubmitButton()
        // Runs after the listeners are installed; both country fields start on the first supported
        // country, written with listeners disabled, so no validation fires yet.
        setDefaultCountry()

        // Visibility of this button is driven by the presenter through setSaveEnabled.
        viewBinding().secondaryButton.setOnButtonClickListener {
            presenter.onNextClicked()
        }
    }

    private fun setupBillingListeners() {
        viewBinding().apply {
            // Uppercases characters as they are typed, so "sw1a" becomes "SW1A". Assigning the
            // array replaces any filters already on the EditText.
            billingPostalCodeInput.editText?.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
            // Every billing field change triggers a full revalidation of both addresses, not just
            // the billing one.
            billingAddressLine1Input.setOnTextChangedListener {
                onValueChanged()
            }
            billingAddressLine2Input.setOnTextChangedListener {
                onValueChanged()
            }
            billingPostalCodeInput.setOnTextChangedListener {
                onValueChanged()
            }
            billingCityInput.setOnTextChangedListener {
                onValueChanged()
            }
            billingStateInput.setOnTextChangedListener {
                onValueChanged()
            }
            billingDistrictInput.setOnTextChangedListener {
                onValueChanged()
            }
            billingStreetNumberInput.setOnTextChangedListener {
                onValueChanged()
            }
            // Tapping the empty container pulls focus off the text inputs and closes the keyboard.
            billingContainer.setOnClickListener {
                billingContainer.requestFocus()
                hideKeyboard()
            }
        }
    }

    private fun setupDeliveryListeners() {
        viewBinding().apply {
            deliveryPostalCodeInput.editText?.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
            deliveryAddressLine1Input.setOnTextChangedListener {
                onValueChanged()
            }
            deliveryAddressLine2Input.setOnTextChangedListener {
                onValueChanged()
            }
            deliveryPostalCodeInput.setOnTextChangedListener {
                onValueChanged()
            }
            deliveryCityInput.setOnTextChangedListener {
                onValueChanged()
            }
            deliveryStateInput.setOnTextChangedListener {
                onValueChanged()
            }
            deliveryDistrictInput.setOnTextChangedListener {
                onValueChanged()
            }
            deliveryStreetNumberInput.setOnTextChangedListener {
                onValueChanged()
            }
            deliveryContainer.setOnClickListener {
                deliveryContainer.requestFocus()
                hideKeyboard()
            }
        }
    }

    private fun setupBillingClicks() {
        viewBinding().apply {
            // Not focusable but clickable, so a tap opens the picker instead of the keyboard;
            // country picks pass no country.
            billingCountryInput.editText?.isFocusable = false
            billingCountryInput.editText?.isClickable = true
            billingCountryInput.editText?.setOnClickListener {
                launchLocationPicker(881, null)
            }

            deliveryCountryInput.editText?.isFocusable = false
            deliveryCountryInput.editText?.isClickable = true
            deliveryCountryInput.editText?.setOnClickListener {
                launchLocationPicker(882, null)
            }
        }
    }

    private fun setupStateClicks() {
        viewBinding().apply {
            billingStateSelector.editText?.apply {
                isFocusable = false
                isClickable = true
                setOnClickListener {
                    // billingCountry() falls back to the first supported country, so the tap does
                    // nothing only when the field text matches no Country and the supported list
                    // is empty.
                    billingCountry()?.let { country ->
                        launchLocationPicker(
                            883,
                            country
                        )
                    }
                }
            }
            deliveryStateSelector.editText?.apply {
                isFocusable = false
                isClickable = true
                setOnClickListener {
                    deliveryCountry()?.let { country ->
                        launchLocationPicker(
                            884,
                            country
                        )
                    }
                }
            }
        }
    }

    /**
     * All four pickers share one launcher; the request code travels in the intent so the result
     * callback can tell which field to update.
     */
    private fun launchLocationPicker(requestCode: Int, country: Country?) {
        val intent = LocationItemListActivity.createIntent(
            this,
            requestCode,
            country
        )

        activityResultLauncher.launch(intent)
    }

    private fun setupSameAddressCheckbox() {
        // Only informs the presenter; any visibility change for the delivery block comes back
        // through setRequired or setCountryEnabled.
        viewBinding().sameAddressCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onSameAsBillingChanged(isChecked)
        }
    }

    private fun setupSubmitButton() {
        viewBinding().continueButton.setOnButtonClickListener {
            // Addresses are built from the current view text at click time; the subscription flag
            // comes from the launching intent.
            presenter.submitAddresses(
                buildBillingAddress(),
                buildDeliveryAddress(),
                viewBinding().sameAddressCheckbox.isChecked,
                isSubscriptionFlow()
            )
            hideKeyboard()
        }
    }

    // region Address Builder
    private fun buildBillingAddress(): Address {

        // The state comes from billingStateCode, which depends on autocomplete mode, and the
        // country is found by matching the displayed name back to a Country entry, so text
        // matching no entry gives a null country.
        return viewBinding().run {
            Address(
                addressLine1 = billingAddressLine1Input.getText(),
                addressLine2 = billingAddressLine2Input.getText(),
                postalCode = billingPostalCodeInput.getText(),
                city = billingCityInput.getText(),
                district = billingDistrictInput.getText(),
                streetNr = billingStreetNumberInput.getText(),
                state = billingStateCode(),
                country = findCountryByName(billingCountryInput.getText())
            )
        }
    }

    /**
     * Mirrors buildBillingAddress field for field, reading the delivery views.
     */
    private fun buildDeliveryAddress(): Address = viewBinding().run {
        Address(
            addressLine1 = deliveryAddressLine1Input.getText(),
            addressLine2 = deliveryAddressLine2Input.getText(),
            postalCode = deliveryPostalCodeInput.getText(),
            city = deliveryCityInput.getText(),
            district = deliveryDistrictInput.getText(),
            streetNr = deliveryStreetNumberInput.getText(),
            state = deliveryStateCode(),
            country = findCountryByName(deliveryCountryInput.getText())
        )
    }
    // endregion

    // region AddressFormView Implementation
    override fun createPresenter(): BaseAddressPresenter {
        // The model and the presenter each get their own getAccountManager, getPreferenceStorage
        // and getAppConfigManager calls.
        val appComponent = Indigo.getAppComponent()
        return AddressPresenter2(
            view = this,
            model = AccountAddressModel(
                accountManager = appComponent.getAccountManager(),
                accountApi = appComponent.getAccountApi(),
                analytics = appComponent.getAnalytics(),
                preferenceStorage = appComponent.getPreferenceStorage(),
                appConfigManager = appComponent.getAppConfigManager(),
            ),
            accountManager = appComponent.getAccountManager(),
            preferenceStorage = appComponent.getPreferenceStorage(),
            appConfigManager = appComponent.getAppConfigManager(),
        )
    }

    /**
     * Billing listeners are turned off around the bulk fill so the setText calls do not each
     * revalidate; unlike fillAddress, no validation runs at the end.
     */
    override fun showAddress(billingAddress: Address) {
        setBillingFieldsEnabled(false)

        viewBinding().apply {
            billingAddressLine1Input.setText(billingAddress.addressLine1)
            billingAddressLine2Input.setText(billingAddress.addressLine2)
            billingPostalCodeInput.setText(billingAddress.postalCode)
            billingCityInput.setText(billingAddress.city)
            billingStateInput.setText(billingAddress.state)
            billingDistrictInput.setText(billingAddress.district)
            billingStreetNumberInput.setText(billingAddress.streetNr)
        }

        // The free-text state input got the raw value above; the selector gets the state name
        // looked up from that code and the address country.
        setBillingStateFromAddress(billingAddress)
        setBillingCountry(billingAddress.country)
        setBillingFieldsEnabled(true)
    }

    /**
     * Writes errors onto the delivery fields; the state error goes to the selector or to the
     * free-text input according to autocomplete mode, the same switch deliveryStateCode uses to
     * read it.
     */
    override fun showErrors(state: AddressInputErrorState) {
        viewBinding().apply {
            deliveryAddressLine1Input.showError(state.errorAddress)
            deliveryCityInput.showError(state.errorCity)
            deliveryCountryInput.showError(state.errorCountry)
            deliveryPostalCodeInput.showError(state.errorPostalCode)
            deliveryDistrictInput.showError(state.errorDistrict)
            deliveryStreetNumberInput.showError(state.errorStreetNr)
            if (presenter.isAutoCompleteEnabled()) {
                deliveryStateSelector.showError(state.errorState)
            } else {
                deliveryStateInput.showError(state.errorState)
            }
        }
    }

    /**
     * Same mapping as showErrors, but onto the billing fields.
     */
    override fun highlightErrors(state: AddressInputErrorState) {
        viewBinding().apply {
            billingAddressLine1Input.showError(state.errorAddress)
            billingCityInput.showError(state.errorCity)
            billingCountryInput.showError(state.errorCountry)
            billingPostalCodeInput.showError(state.errorPostalCode)
            billingDistrictInput.showError(state.errorDistrict)
            billingStreetNumberInput.showError(state.errorStreetNr)
            if (presenter.isAutoCompleteEnabled()) {
                billingStateSelector.showError(state.errorState)
            } else {
                billingStateInput.showError(state.errorState)
            }
        }
    }

    /**
     * Delivery listeners are off during the fill, so validation is triggered explicitly before
     * they are switched back on.
     */
    override fun fillAddress(deliveryAddress: Address) {
        setDeliveryFieldsEnabled(false)
        viewBinding().apply {
            deliveryAddressLine1Input.setText(deliveryAddress.addressLine1)
            deliveryAddressLine2Input.setText(deliveryAddress.addressLine2)
            deliveryPostalCodeInput.setText(deliveryAddress.postalCode)
            deliveryCityInput.setText(deliveryAddress.city)
            deliveryStateInput.setText(deliveryAddress.state)
            deliveryDistrictInput.setText(deliveryAddress.district)
            deliveryStreetNumberInput.setText(deliveryAddress.streetNr)
        }
        setDeliveryStateFromAddress(deliveryAddress)
        setDeliveryCountry(deliveryAddress.country)
        onValueChanged()
        setDeliveryFieldsEnabled(true)
    }

    /**
     * Finishes the screen with RESULT_OK through the same back path as navigateBack.
     */
    override fun clearErrors() {
        setResult(Activity.RESULT_OK)
        navigateBack()
    }

    /**
     * Setting isChecked fires the checkbox listener, and so presenter.onSameAsBillingChanged, only
     * when the value actually changes. A true value leaves delivery visibility as it was; only
     * false forces the container visible.
     */
    override fun setRequired(required: Boolean) {
        viewBinding().run {
            sameAddressCheckbox.isChecked = required
            if (!required) {
                deliveryContainer.isVisible = true
            }
        }
    }

    /**
     * The 150 ms post lets the newly visible container be laid out before scrolling to the bottom
     * and focusing it.
     */
    override fun setCountryEnabled(enabled: Boolean) {
        viewBinding().run {
            if (enabled) {
                deliveryContainer.isVisible = true
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        scrollView.fullScroll(View.FOCUS_DOWN)
                        deliveryContainer.requestFocus()
                        hideKeyboard()
                    },
                    150L
                )
            } else {
                deliveryContainer.isVisible = false
            }
        }
    }

    /**
     * Shows or hides the street-number field in both sections at once.
     */
    override fun setEditable(editable: Boolean) {
        viewBinding().run {
            if (editable) {
                billingStreetNumberInput.isVisible = true
                deliveryStreetNumberInput.isVisible = true
            } else {
                billingStreetNumberInput.isVisible = false
                deliveryStreetNumberInput.isVisible = false
            }
        }
    }

    /**
     * Shows or hides the district field in both sections at once.
     */
    override fun setStateRequired(required: Boolean) {
        viewBinding().run {
            if (required) {
                billingDistrictInput.isVisible = true
                deliveryDistrictInput.isVisible = true
            } else {
                billingDistrictInput.isVisible = false
                deliveryDistrictInput.isVisible = false
            }
        }
    }

    override fun setContinueButton(buttonState: ButtonState) {
        viewBinding().run {
            continueButton.setButtonState(buttonState)
        }
    }

    /**
     * Puts the generic field-error hint on the billing postal code.
     */
    override fun submitAddress() {
        viewBinding().billingPostalCodeInput.showError(R.string.screen_text_field_error_hint)
    }

    /**
     * Puts the generic field-error hint on the delivery postal code.
     */
    override fun showSuccess() {
        viewBinding().deliveryPostalCodeInput.showError(R.string.screen_text_field_error_hint)
    }

    /**
     * The presenter calls this when saving failed.
     */
    override fun navigateNext() {
        showMessageRes(R.string.error_server_general)
    }

    /**
     * Uses onBackPressed, so it follows the same path as the system back action.
     */
    override fun navigateBack() {
        onBackPressed()
    }

    /**
     * Shows the presenter's message text through the base activity's showConfirmationText.
     */
    override fun showError(errorMessage: String) {
        showConfirmationText(errorMessage)
    }

    /**
     * Shows or hides the secondary button wired to presenter.onNextClicked.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        viewBinding().secondaryButton.isVisible = enabled
    }

    /**
     * The presenter calls this when saving failed for want of a network.
     */
    override fun showLoading() {
        showMessageRes(R.string.error_no_internet)
    }

    /**
     * Hides both free-text state inputs; the state selectors are not touched.
     */
    override fun hideLoading() {
        viewBinding().run {
            billingStateInput.isVisible = false
            deliveryStateInput.isVisible = false
        }
    }

    override fun setupViews() {
        // Hands this view to the base presenter setup under the activity's tag and the presenter's
        // tag.
        initPresenter(this, TAG, BaseAddressPresenter.TAG)
    }
    // endregion

    // region Helpers
    private fun isSubscriptionFlow(): Boolean {
        // Defaults to false when the activity was started without the extra; the key matches the
        // one written in createIntent.
        return intent.getBooleanExtra("extraIsSubscriptionFlow", false)
    }

    private fun setDefaultCountry() {
        // An empty supported list leaves both country fields blank.
        availableCountries().firstOrNull()?.let { country ->
            setBillingCountry(country)
            setDeliveryCountry(country)
        }
    }

    /**
     * Re-reads the app config on every call; country codes that Country.fromCountryCode cannot
     * resolve are dropped, and the order follows the config list.
     */
    private fun availableCountries(): List<Country> = Indigo.getAppComponent()
        .getAppConfigManager().getAppConfig()
        .supportedCountryCodes()
        .mapNotNull { countryCode -> Country.fromCountryCode(countryCode) }

    /**
     * The old state belonged to the previous country, so it is cleared whenever a new delivery
     * country is picked.
     */
    private fun setDeliveryCountryFromBundle(bundle: Bundle) {
        setDeliveryCountry(getCountryFromBundle(bundle))
        clearDeliveryState()
    }

    /**
     * Same as the delivery version: a new billing country wipes the billing state selector.
     */
    private fun setBillingCountryFromBundle(bundle: Bundle) {
        setBillingCountry(getCountryFromBundle(bundle))
        clearBillingState()
    }

    private fun clearDeliveryState() {
        setDeliveryState("")
    }

    private fun clearBillingState() {
        setBillingState("")
    }

    /**
     * The returned state code is resolved against the current delivery country; if it does not
     * resolve, the selector keeps its old text.
     */
    private fun setDeliveryStateFromBundle(bundle: Bundle) {
        deliveryCountry()?.let { country ->
            getStateFromBundle(bundle, country)?.stateName?.let { stateName ->
                setDeliveryState(stateName)
            }
        }
    }

    /**
     * Resolves the picked code against the current billing country; no match leaves the selector
     * as it was.
     */
    private fun setBillingStateFromBundle(bundle: Bundle) {
        billingCountry()?.let { country ->
            getStateFromBundle(bundle, country)?.stateName?.let { stateName ->
                setBillingState(stateName)
            }
        }
    }

    /**
     * Written with the selector's listeners disabled; any error shown on it is cleared.
     */
    private fun setBillingState(stateName: String) {
        viewBinding().billingStateSelector.apply {
            setListenersEnabled(false)
            setText(stateName)
            setListenersEnabled(true)
            clearError()
        }
    }

    /**
     * Delivery counterpart of setBillingState, likewise clearing the selector's error.
     */
    private fun setDeliveryState(stateName: String) {
        viewBinding().deliveryStateSelector.apply {
            setListenersEnabled(false)
            setText(stateName)
            setListenersEnabled(true)
            clearError()
        }
    }

    /**
     * Needs both a country and a state code; if the code does not resolve, null is passed to
     * setText.
     */
    private fun setBillingStateFromAddress(billingAddress: Address) {
        val country = billingAddress.country ?: return
        val state = billingAddress.state ?: return

        viewBinding().billingStateSelector.setText(State.fromCode(state, country)?.stateName)
    }

    /**
     * Delivery counterpart of setBillingStateFromAddress, using the same country-and-code lookup.
     */
    private fun setDeliveryStateFromAddress(deliveryAddress: Address) {
        val country = deliveryAddress.country ?: return
        val state = deliveryAddress.state ?: return

        viewBinding().deliveryStateSelector.setText(State.fromCode(state, country)?.stateName)
    }

    /**
     * A null country is ignored. The displayed text is CountryFormatter's localized name, which
     * findCountryByName later maps back to the entry.
     */
    private fun setDeliveryCountry(country: Country?) {
        country?.let {
            viewBinding().deliveryCountryInput.apply {
                setListenersEnabled(false)
                setText(getString(CountryFormatter.getStringResId(country)))
                setListenersEnabled(true)
                clearError()
            }
        }
    }

    /**
     * Same as setDeliveryCountry, for the billing country field.
     */
    private fun setBillingCountry(country: Country?) {
        country?.let {
            viewBinding().billingCountryInput.apply {
                setListenersEnabled(false)
                setText(getString(CountryFormatter.getStringResId(country)))
                setListenersEnabled(true)
                clearError()
            }
        }
    }

    private fun setBillingFieldsEnabled(enabled: Boolean) {
        viewBinding().apply {
            billingAddressLine1Input.setListenersEnabled(enabled)
            billingAddressLine2Input.setListenersEnabled(enabled)
            billingPostalCodeInput.setListenersEnabled(enabled)
            billingCityInput.setListenersEnabled(enabled)
            billingCountryInput.setListenersEnabled(enabled)
            billingStateInput.setListenersEnabled(enabled)
        }
    }

    /**
     * Delivery counterpart of setBillingFieldsEnabled, over the same six fields.
     */
    private fun setDeliveryFieldsEnabled(enabled: Boolean) {
        viewBinding().apply {
            deliveryAddressLine1Input.setListenersEnabled(enabled)
            deliveryAddressLine2Input.setListenersEnabled(enabled)
            deliveryPostalCodeInput.setListenersEnabled(enabled)
            deliveryCityInput.setListenersEnabled(enabled)
            deliveryCountryInput.setListenersEnabled(enabled)
            deliveryStateInput.setListenersEnabled(enabled)
        }
    }

    private fun getCountryFromBundle(bundle: Bundle): Country {
        // The picker result carries the chosen Country as a Serializable under this key.
        return bundle.getSerializable("bundle_extra_selected_country") as Country
    }

    private fun getStateFromBundle(bundle: Bundle, country: Country): State? {
        // A missing state code becomes an empty string and is passed to State.fromCode as is.
        val stateCode = bundle.getString("bundle_extra_selected_state_code") ?: ""
        return State.fromCode(stateCode, country)
    }

    // States come either from the selector (mapped to a state code) or from the free-text field
    private fun billingStateCode(): String? {
        // In autocomplete mode, when no country resolves or the selector text matches no State
        // name, the result is an empty string rather than null; otherwise the free-text input is
        // returned unchanged.
        return if (presenter.isAutoCompleteEnabled()) {
            billingCountry()?.let { country ->
                State.fromName(viewBinding().billingStateSelector.getText(), country)?.stateCode
            } ?: ""
        } else {
            viewBinding().billingStateInput.getText()
        }
    }

    private fun deliveryStateCode(): String? {
        // Same rules as billingStateCode, reading the delivery selector or the delivery free-text
        // input.
        return if (presenter.isAutoCompleteEnabled()) {
            deliveryCountry()?.let { country ->
                State.fromName(viewBinding().deliveryStateSelector.getText(), country)?.stateCode
            } ?: ""
        } else {
            viewBinding().deliveryStateInput.getText()
        }
    }

    private fun findCountryByName(name: String?): Country? {
        // Linear search comparing each entry's localized name with the field text, so a blank
        // field or hand-edited text yields null.
        return Country.entries.find { country ->
            getString(CountryFormatter.getStringResId(country)) == name
        }
    }

    private fun onValueChanged() {
        // Both addresses are rebuilt from the views on every call, whichever field changed.
        presenter.validateAddresses(
            billingAddress = buildBillingAddress(),
            deliveryAddress = buildDeliveryAddress(),
            sameAsBilling = viewBinding().sameAddressCheckbox.isChecked
        )
    }

    /**
     * Falls back to the first supported country when the field text matches no entry, so the state
     * pickers can still open.
     */
    private fun billingCountry() = findCountryByName(viewBinding().billingCountryInput.getText()) ?: availableCountries().firstOrNull()

    /**
     * Same fallback as billingCountry, for the delivery country field.
     */
    private fun deliveryCountry() = findCountryByName(viewBinding().deliveryCountryInput.getText()) ?: availableCountries().firstOrNull()

    private fun hideKeyboard() {
        AndroidUtils.hideKeyboard(this)
    }
    // endregion

    companion object {
        private val TAG = SignUpAddressActivity::class.java.simpleName

        /**
         * Callers that omit the flag start the screen in the non-subscription flow.
         */
        fun createIntent(context: Context, isSubscriptionFlow: Boolean = false): Intent {
            return Intent(context, SignUpAddressActivity::class.java).apply {
                putExtra("extraIsSubscriptionFlow", isSubscriptionFlow)
            }
        }
    }
}
