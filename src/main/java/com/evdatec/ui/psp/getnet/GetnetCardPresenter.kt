/*
 * Checks a payment card form and passes valid data on to the base presenter. submitPayment is the
 * entry point. When every field passes, it sets the button to loading and, depending on
 * creditCardFlow, asks model either to submit the payment or to validate the input. Otherwise it
 * pushes one GetnetFormErrorState to view. The presenter registers itself with model when built,
 * and model answers through showError or showStatus. The other public methods pass card type and
 * expiry values straight to view.
 */
package com.evdatec.ui.psp.getnet

import com.evdatec.R
import com.evdatec.designsystem.view.ExpiryDateView.ExpiryError
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.payment.GetnetInputData
import com.evdatec.model.account.CreditCardType
import app.psp.PspService
import app.util.DateUtils
import validation.CardNumberValidator
import validation.NameOnCardValidator
import validation.SecurityCodeValidator

class GetnetCardPresenter(
    private val view: GetnetFormView,
    private val model: GetnetBasePresenter,
    private val creditCardFlow: PspService.CreditCardFlow,
) : GetnetView {

    /**
     * Each validator is built with the string resources for its messages, and the same instance
     * serves both the boolean checks in isFormValid and the error lookups in showValidationErrors.
     */
    private val cardNumberValidator = CardNumberValidator(R.string.input_data_card_error_represent, R.string.input_data_card_error_invalid)
    private val nameOnCardValidator = NameOnCardValidator(R.string.input_data_card_name_error)
    private val securityCodeValidator = SecurityCodeValidator(R.string.input_data_card_ccv_error, R.string.input_data_card_charlength_error)

    init {
        // Registering here is what lets model's showError and showStatus callbacks reach this
        // presenter.
        model.setView(this)
    }

    private fun updateButtonState(isLoading: Boolean) {
        view.setButtonState(ButtonState.ButtonStateBuilder()
            .setLoading(isLoading)
            .build())
    }

    private fun showValidationErrors(data: GetnetInputData) {
        // Unlike isFormValid, this evaluates every field without short-circuiting, so all errors
        // appear together.
        val cardNumberError = cardNumberValidator.cardNumberError(data.cardNumber)
        val nameOnCardError = nameOnCardValidator.nameOnCardError(data.nameOnCard)
        val securityCodeError = securityCodeValidator.securityCodeError(data.securityCode)
        val expirationErrors = validateExpiry(data.expirationMonth, data.expirationYear)

        view.setCardValidator(GetnetFormErrorState(
            cardNumberError,
            nameOnCardError,
            expirationErrors,
            securityCodeError
        ))
    }

    private fun submitCardData(data: GetnetInputData) {
        // The button stays loading until model answers through showError or showStatus, which both
        // turn it off.
        updateButtonState(true)
        if (isAccountFlow()) {
            model.submitPayment(data)
        } else {
            model.validateInput(data)
        }
    }
    private fun isAccountFlow(): Boolean = creditCardFlow == PspService.CreditCardFlow.ACCOUNT

    private fun validateExpiry(expirationMonth: String, expirationYear: String): ExpiryError {
        return when {
            // The order matters: both parts empty gives the whole-date error and one empty part
            // names the missing one. Only with both present is the date parsed. Example: if the
            // date from DateUtils.now2() is in month 6 of year Y, month 5 of Y gives ERROR_DATE,
            // while month 6 of Y and any month of Y+1 give CORRECT.
            expirationMonth.isEmpty() && expirationYear.isEmpty() -> ExpiryError.ERROR_DATE
            expirationYear.isEmpty() -> ExpiryError.ERROR_YEAR
            expirationMonth.isEmpty() -> ExpiryError.ERROR_MONTH
            isExpiryOutOfRange(expirationMonth, expirationYear) -> ExpiryError.ERROR_DATE
            else -> ExpiryError.CORRECT
        }
    }

    private fun isFormValid(data: GetnetInputData): Boolean {
        // The && chain stops at the first failing field, so the expiry parsing only runs once the
        // card number and name pass.
        return cardNumberValidator.isCardNumberValid(data.cardNumber)
            && nameOnCardValidator.isNameOnCardValid(data.nameOnCard)
            && isExpiryValid(data.expirationMonth, data.expirationYear)
            && securityCodeValidator.isSecurityCodeValid(data.securityCode)
    }

    private fun isExpiryValid(expirationMonth: String, expirationYear: String): Boolean {
        return when {
            // Empty parts are rejected first, because isExpiryOutOfRange calls toInt, which throws
            // NumberFormatException on an empty string.
            expirationMonth.isEmpty() || expirationYear.isEmpty() -> false
            isExpiryOutOfRange(expirationMonth, expirationYear) -> false
            else -> true
        }
    }

    // The month is only parsed and compared when the year is the current one.
    private fun isExpiryOutOfRange(expirationMonth: String, expirationYear: String): Boolean {
        val systemDate = DateUtils.now2()
        return when {
            // The year is compared as a number with systemDate.year. The current month counts as
            // in range, since only a strictly smaller month is out.
            expirationYear.toInt() > systemDate.year -> {
                false
            }
            expirationYear.toInt() < systemDate.year -> {
                true
            }
            expirationMonth.toInt() < systemDate.month.value -> {
                true
            }
            else -> {
                false
            }
        }
    }

    override fun showError(message: String) {
        // Ends the loading state started in submitCardData before the dialog appears; showStatus
        // does the same.
        updateButtonState(false)
        view.showErrorDialog(message)
    }

    fun showCardType(cardType: CreditCardType) {
        view.setCardTypeIcon(cardType.iconRectangular)
        view.setCvvExplanation(cardType.cVCExplanation)
    }

    fun showExpiryMonth(month: String) {
        view.showMonthPicker(month)
    }

    fun setExpiryMonth(value: String) {
        view.setExpiryDateMonth(value)
    }

    fun showExpiryYear(year: String) {
        view.showYearPicker(year)
    }

    override fun showStatus(cvvLength: Int) {
        updateButtonState(false)
        view.showErrorDialogRes(cvvLength)
    }

    fun setExpiryYear(value: String) {
        view.setExpiryDateYear(value)
    }

    fun submitPayment(creditCardInputData: GetnetInputData) {
        if (isFormValid(creditCardInputData)) {
            submitCardData(creditCardInputData)
        } else {
            showValidationErrors(creditCardInputData)
        }
    }
}
