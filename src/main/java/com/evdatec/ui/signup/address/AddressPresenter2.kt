/*
 * Drives the address form: it loads the current addresses into the view, validates the user's
 * inputs field by field, and decides whether a submit goes on to the model. Addresses come from
 * the logged-in account or, for guests, from the sign-up data held by accountManager. A submit
 * that is both valid and changed puts the continue button into loading and calls
 * model.validateAddress; otherwise field errors are built with AddressInputErrorStateBuilder and
 * shown. At construction it passes itself to the model's setView. Its AddressView overrides, such
 * as setCountry, showStatePicker and hideKeyboard, carry the names the model calls on its view,
 * and most of them end the loading state or navigate. The validation rules depend on appConfig
 * flags and on whether "ACCOUNTSTATE" is in the stored excluded fields.
 */
package com.evdatec.ui.signup.address

import app.account2.AccountView
import app.di.AddressConfig
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.account.Address
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.ui.signup.address.AddressInputErrorState.AddressInputErrorStateBuilder
import validation.CountryFieldValidator
import validation.FieldValidator

class AddressPresenter2(
    view: AddressFormView,
    model: AddressPresenter,
    private val accountManager: AccountView,
    private val preferenceStorage: PreferenceStorage,
    private var appConfigManager: AppConfigManager
) : BaseAddressPresenter(
    view,
    model
), AddressView {

    companion object

    /**
     * There is one validator per address field. Their isValid results feed isPostalCodeValid and
     * their getError results feed showAddressErrors, so both paths judge a field by the same
     * rules.
     */
    private val addressLine1Field = FieldValidator(2132017322, -1)
    private val cityField = FieldValidator(2132017323, -1)
    private val postalCodeField = FieldValidator(2132017329, -1)
    private val countryField = CountryFieldValidator(2132017324)
    private val stateField = FieldValidator(2132017326, -1)
    private val districtField = FieldValidator(2132017325, -1)
    private val streetNrField = FieldValidator(2132017328, -1)

    /**
     * Stored by submitAddresses before the model is called and read later by showCountryPicker, so
     * that callback depends on submitAddresses having run first.
     */
    private var isSignupFlow: Boolean = false
    /**
     * Set as a side effect of isPostalCodeValid and read by showAddressErrors. Both start true, so
     * no postcode error is flagged before the first check.
     */
    private var isBillingPostcodeValid = true
    private var isDeliveryPostcodeValid = true

    /**
     * Runs during construction, so the model has this presenter before any address can be
     * submitted.
     */
    init {
        model.setView(this)
    }

    override fun loadAddresses() {
        // The loading indicator is hidden only when "ACCOUNTSTATE" is not in the stored excluded
        // fields; otherwise loading is left as it is.
        if (!isAccountStateAbsent()) {
            view?.hideLoading()
        }

        val deliveryAddress: Address?
        val billingAddress: Address?
        if (accountManager.isLoggedIn()) {
            deliveryAddress = accountManager.deliveryAddress
            billingAddress = accountManager.billingAddress
            view?.setSaveEnabled(false)
        } else {
            deliveryAddress = accountManager.signUpData.deliveryAddress
            billingAddress = accountManager.signUpData.billingAddress
            view?.setSaveEnabled(true)
        }

        showAddresses(billingAddress, deliveryAddress)
        // setRequired gets true when both addresses are null or equal. For example, billing A with
        // delivery A gives true, and billing A with delivery null gives false.
        view?.setRequired(
            areAddressesEqual(
                billingAddress,
                deliveryAddress
            )
        )
        val addressConfig: AddressConfig = appConfigManager.appConfig.addressConfig
        view?.let {
            it.setStateRequired(addressConfig.isDistrictRequired)
            it.setEditable(addressConfig.isStreetNumberRequired)
        }
    }

    /**
     * Shows the error text from the model and re-enables the continue button that
     * saveAddressesWithLoading put into loading.
     */
    override fun setCountry(errorMessage: String) {
        view?.showError(errorMessage)
        setLoadingState(false)
    }

    override fun isAutoCompleteEnabled(): Boolean {
        return appConfigManager.appConfig.isAutoCompleteEnabled
    }

    /**
     * User wants to proceed without changes in current account's addresses
     */
    override fun proceedWithoutChanges() {
        view?.navigateBack()
    }

    override fun onSameAsBillingChanged(checked: Boolean) {
        // Only a guest who unchecks the box loses the stored delivery address, and the form then
        // gets an empty address. A logged-in user's delivery address stays untouched.
        if (!accountManager.isLoggedIn() && !checked) {
            accountManager.signUpData.clearDeliveryAddress()
            view?.fillAddress(Address.createEmptyAddress())
        }
        view?.setCountryEnabled(!checked)
    }

    override fun onNextClicked() {
        view?.navigateBack()
    }

    override fun submitAddresses(
        billingAddressFromInputs: Address,
        deliveryAddressFromInputs: Address,
        sameAsBilling: Boolean,
        isSignupFlow: Boolean
    ) {
        // Must be stored before the model call, because showCountryPicker reads it afterwards to
        // choose between clearing errors and navigating back.
        this.isSignupFlow = isSignupFlow

        val isValid = areAddressesValid(
            billingAddressFromInputs,
            deliveryAddressFromInputs,
            sameAsBilling
        )
        val isChanged =
            hasAddressChanges(billingAddressFromInputs, deliveryAddressFromInputs)

        // A guest always counts as changed, so a valid guest form is saved. A logged-in user who
        // resubmits identical addresses falls into the error branch, which rebuilds field errors
        // from the current inputs.
        if (isValid && isChanged) {
            saveAddressesWithLoading(
                billingAddressFromInputs,
                deliveryAddressFromInputs,
                sameAsBilling
            )
        } else {
            showAddressErrors(billingAddressFromInputs, deliveryAddressFromInputs, sameAsBilling)
        }
    }

    override fun showCountryPicker() {
        if (isSignupFlow) {
            view?.clearErrors()
        } else {
            view?.navigateBack()
        }
    }

    override fun showStatePicker() {
        view?.navigateNext()
        setLoadingState(false)
    }

    override fun showStreetError() {
        view?.navigateBack()
    }

    override fun showPostalCodeError() {
        view?.navigateBack()
    }

    override fun hideKeyboard() {
        view?.showLoading()
        setLoadingState(false)
    }

    override fun validateAddresses(
        billingAddressFromInputs: Address,
        deliveryAddressFromInputs: Address,
        sameAsBilling: Boolean
    ) {
        val isValid = areAddressesValid(
            billingAddressFromInputs,
            deliveryAddressFromInputs,
            sameAsBilling
        )
        val isChanged =
            hasAddressChanges(billingAddressFromInputs, deliveryAddressFromInputs)
        // Unlike submitAddresses, this only toggles the continue button: it shows no errors and
        // makes no model call.
        setSubmitEnabled(isValid && isChanged)
    }

    /**
     * Check whether addresses have changed
     *
     * @param billingAddressFromInputs  billing address from user's inputs
     * @param deliveryAddressFromInputs delivery address from user's inputs
     * @return true if the user isn't logged in or an address differs from the account's one
     */
    private fun hasAddressChanges(
        billingAddressFromInputs: Address?,
        deliveryAddressFromInputs: Address?
    ): Boolean {
        // Guests always report a change. For logged-in users, either address differing from the
        // account's copy is enough, and a null input never counts as a change.
        return (!accountManager.isLoggedIn()
                || isBillingAddressChanged(billingAddressFromInputs)
                || isDeliveryAddressChanged(deliveryAddressFromInputs))
    }

    private fun saveAddressesWithLoading(
        billingAddressFromInputs: Address,
        deliveryAddressFromInputs: Address,
        sameAsBilling: Boolean
    ) {
        // Loading is set first so the button is disabled before the request starts. setCountry,
        // showStatePicker and hideKeyboard turn it off again.
        setLoadingState(true)
        model.validateAddress(billingAddressFromInputs, deliveryAddressFromInputs, sameAsBilling)
    }

    private fun setSubmitEnabled(setActive: Boolean) {
        // Only the active flag is set on a new ButtonState; the enabled and loading flags are left
        // to the builder's defaults.
        view?.setContinueButton(
            ButtonState.ButtonStateBuilder().setActive(setActive).build()
        )
    }

    private fun setLoadingState(isLoading: Boolean) {
        view?.setContinueButton(
            ButtonState.ButtonStateBuilder().setEnabled(!isLoading).setLoading(isLoading).build()
        )
    }

    private fun isBillingAddressChanged(billingAddressFromInputs: Address?): Boolean =
        billingAddressFromInputs != accountManager.billingAddress && billingAddressFromInputs != null

    private fun isDeliveryAddressChanged(deliveryAddressFromInputs: Address?): Boolean =
        deliveryAddressFromInputs != accountManager.deliveryAddress && deliveryAddressFromInputs != null

    /**
     * @return true if the stored account fields don't contain "ACCOUNTSTATE"
     */
    private fun isAccountStateAbsent(): Boolean {
        // A plain membership test on the stored excluded field names. A true result means the
        // state check and the loading hide in loadAddresses both apply.
        return !preferenceStorage.excludedFields.contains("ACCOUNTSTATE")
    }

    private fun areAddressesValid(
        billingAddressFromInputs: Address,
        deliveryAddressFromInputs: Address,
        isAddressFromInputsSame: Boolean
    ): Boolean {
        // When the form says the addresses are the same, only billing is checked. For example, a
        // valid billing address with sameAsBilling true passes even if the delivery inputs are
        // empty.
        var areValid = isPostalCodeValid(billingAddressFromInputs, false)
        // The delivery address is checked only when it differs from the billing one
        if (!isAddressFromInputsSame) {
            areValid =
                areValid && isPostalCodeValid(deliveryAddressFromInputs, true)
        }
        return areValid
    }

    private fun isPostalCodeValid(address: Address, isDeliveryPostcode: Boolean): Boolean {
        // A country without a pattern counts as valid, and so does a null postal code, because
        // matches is skipped and the elvis yields true; postalCodeField still catches the null
        // case. With a five-digit pattern, "12345" passes and "1234" fails.
        val isPostcodeValid: Boolean =
            address.country?.countryPostalCodePattern?.let { pattern ->
                address.postalCode?.matches(pattern.toRegex())
            } ?: true

        if (isDeliveryPostcode) {
            isBillingPostcodeValid = isPostcodeValid
        } else {
            isDeliveryPostcodeValid = isPostcodeValid
        }

        // With address V3 on, state is always validated. Otherwise it is checked only when
        // "ACCOUNTSTATE" is absent from the excluded fields, so an excluded state lets any value
        // pass.
        val isStateFieldValid = if (isAddressV3Enabled()) {
            stateField.isValid(address.state)
        } else {
            !(isAccountStateAbsent() && !stateField.isValid(address.state))
        }

        // Every check must pass, and && stops at the first failing field.
        return (addressLine1Field.isValid(address.addressLine1)
                && cityField.isValid(address.city)
                && postalCodeField.isValid(address.postalCode)
                && isPostcodeValid
                && countryField.isValid(address.country)
                && isStateFieldValid
                && isDistrictValid(address.district)
                && isStreetNumberValid(address.streetNr))
    }

    /**
     * When the config does not require a district, any value, including null, is valid.
     */
    private fun isDistrictValid(value: String?) = if (isDistrictRequired()) {
        districtField.isValid(value)
    } else {
        true
    }


    private fun isStreetNumberValid(value: String?) = if (isStreetNumberRequired()) {
        streetNrField.isValid(value)
    } else {
        true
    }

    /**
     * These three read appConfig on every call, so validation follows config changes without
     * rebuilding the presenter.
     */
    private fun isAddressV3Enabled() = appConfigManager.appConfig.isAddressV3Enabled

    private fun isDistrictRequired() = appConfigManager.appConfig.addressConfig.isDistrictRequired

    private fun isStreetNumberRequired() = appConfigManager.appConfig.addressConfig.isStreetNumberRequired

    private fun areAddressesEqual(
        billingAddress: Address?,
        deliveryAddress: Address?
    ): Boolean {
        // Two nulls count as equal. One null and one set address never do, since the second branch
        // needs billing to be non-null.
        return billingAddress == null && deliveryAddress == null ||
                billingAddress != null && billingAddress == deliveryAddress
    }


    private fun withDistrictError(
        addressInputErrorState: AddressInputErrorStateBuilder,
        districtValue: String?
    ): AddressInputErrorStateBuilder {
        if (!isDistrictValid(districtValue)) {
            addressInputErrorState.setErrorStreetNr(
                districtField.getError(districtValue)
            )
        }
        // Returns the builder it was given, so the call can nest inside withStreetNrError in
        // showAddressErrors.
        return addressInputErrorState
    }

    private fun withStreetNrError(
        addressInputErrorState: AddressInputErrorStateBuilder,
        streetNrValue: String?
    ): AddressInputErrorStateBuilder {
        if (!isStreetNumberValid(streetNrValue)) {
            addressInputErrorState.setErrorDistrict(
                streetNrField.getError(streetNrValue)
            )
        }

        return addressInputErrorState
    }

    private fun showAddresses(billingAddress: Address?, deliveryAddress: Address?) {
        // Null addresses are skipped, so the matching form fields keep whatever they held.
        billingAddress?.let { view?.showAddress(it) }
        deliveryAddress?.let { view?.fillAddress(it) }
    }

    private fun showAddressErrors(
        billingAddress: Address,
        deliveryAddress: Address,
        isAddressFromInputsSame: Boolean
    ) {
        val billingAddressErrors = withStreetNrError(
            withDistrictError(
                AddressInputErrorStateBuilder()
                    .setErrorAddress(addressLine1Field.getError(billingAddress.addressLine1))
                    .setErrorCity(cityField.getError(billingAddress.city))
                    .setErrorPostalCode(postalCodeField.getError(billingAddress.postalCode))
                    .setErrorCountry(countryField.getError(billingAddress.country))
                    .setErrorState(stateField.getError(billingAddress.state)),
                billingAddress.district
            ),
            billingAddress.streetNr
        )

        // Stays empty when the inputs say the addresses are the same, so the delivery part shows
        // no errors in that case.
        val deliveryAdressErrors = AddressInputErrorStateBuilder()

        if (!isAddressFromInputsSame) {
            withStreetNrError(
                withDistrictError(
                    deliveryAdressErrors
                        .setErrorAddress(addressLine1Field.getError(deliveryAddress.addressLine1))
                        .setErrorCity(cityField.getError(deliveryAddress.city))
                        .setErrorPostalCode(postalCodeField.getError(deliveryAddress.postalCode))
                        .setErrorCountry(countryField.getError(deliveryAddress.country))
                        .setErrorState(stateField.getError(deliveryAddress.state)),
                    deliveryAddress.district
                ), deliveryAddress.streetNr
            )
        }

        view?.highlightErrors(billingAddressErrors.build())
        view?.showErrors(deliveryAdressErrors.build())
        // These flags come from the last isPostalCodeValid calls and are not reset here, so they
        // reflect the most recent areAddressesValid run in submitAddresses.
        if (!isBillingPostcodeValid) {
            view?.showSuccess()
        }
        if (!isDeliveryPostcodeValid) {
            view?.submitAddress()
        }
    }
}
