/*
 * Android view for the Getnet card form, which reads the name, card number, expiry and CVC fields
 * and passes them to a GetnetCardPresenter. The presenter calls back through the GetnetFormView
 * methods to show errors, pickers, the card type icon and the button state. Both views and the
 * presenter are created in init, in that order. Listeners only reach the presenter later, when a
 * text change, an expiry click or a submit happens. Picker dialogs are held in one field so they
 * can be dismissed when the view is detached.
 */
package com.evdatec.ui.psp.getnet

import app.di2.pspService
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.binding.ExpiryDateFormBinding
import app.psp.PspService
import card.format.CardNumberWatcher
import formatter.CreditCardDisplayFormatter
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.hideKeyboard
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.payment.GetnetInputData
import com.evdatec.model.account.CreditCardType
import com.evdatec.ui.dialog.WheelPickerDialog
import expiry.ExpiryValues
import ui.widget.BaseFrameLayout
import ui.widget.CardFormListener

class GetnetCreditCardView constructor(
    context: Context,
    private val formListener: CardFormListener,
    private val creditCardFlow: PspService.CreditCardFlow
) : BaseFrameLayout(context), GetnetFormView {
    /**
     * Null until initView inflates the layout, so every access uses safe calls.
     */
    private var binding: ExpiryDateFormBinding? = null
    private lateinit var presenter: GetnetCardPresenter
    private var alertDialog: WheelPickerDialog? = null

    // Declared before init: initView() hands it to the card number watcher.
    private val cardTypeListener = object : CardNumberWatcher.CardTypeListener {
        override fun onCardTypeChanged(cardType: CreditCardType) {
            // This uses the lateinit presenter, which is only set after initPresenter has run.
            presenter.showCardType(cardType)
        }
    }

    /**
     * initView registers listeners that read the presenter only when an event fires, so
     * initPresenter can follow it.
     */
    init {
        initView()
        initPresenter()
    }

    private fun initView() {
        // Passing true attaches the inflated layout to this view as a child.
        binding = ExpiryDateFormBinding.inflate(LayoutInflater.from(context), this, true)
        bindExpiryListeners()
        setupButtonListener(this)
    }

    private fun initPresenter() {
        val appComponent = Indigo.appComponent
        // The payment presenter gets the form listener so a built card model can reach the screen
        // that owns this form.
        presenter = GetnetCardPresenter(
            this,
            GetnetPaymentPresenter(
                appComponent.accountApi,
                appComponent.accountManager,
                formListener,
                appComponent.pspService
            ),
            creditCardFlow
        )
    }

    private fun bindExpiryListeners() {
        binding?.run {
            secondSignUpField.addTextWatcher(CardNumberWatcher(cardTypeListener))
            secondSignUpField.addClearErrorWatcher()
            firstSignUpField.addClearErrorWatcher()
            // Month and year taps are forwarded as they come, and the presenter decides what
            // happens next.
            expiryDateView.onMonthClickListener = { month ->
                presenter.showExpiryMonth(month)
            }
            expiryDateView.onYearClickListener = { year ->
                presenter.showExpiryYear(year)
            }
        }
    }

    /**
     * Rebuilt from the current field text on every read. Spaces are stripped from the card number,
     * so "4111 1111 1111 1111" becomes "4111111111111111", and a missing binding gives empty
     * strings. The card type is detected from the unstripped text.
     */
    private val creditCardInputData: GetnetInputData
        get() {
            val cardNumber = binding?.secondSignUpField?.getText()?.replace(" ", "").orEmpty()
            val nameOnCard = binding?.firstSignUpField?.getText().orEmpty()
            val month = binding?.expiryDateView?.getMonth().orEmpty()
            val year = binding?.expiryDateView?.getYear().orEmpty()
            val cardVVC = binding?.numberInputField?.getText().orEmpty()
            val cardType = CreditCardDisplayFormatter().detectType(binding?.secondSignUpField?.getText()).displayName
            return GetnetInputData(
                cardNumber,
                nameOnCard,
                month,
                year,
                cardVVC,
                cardType,"","","","",""
            )
        }

    private fun setupButtonListener(view: View) {
        binding?.submitButton?.setOnButtonClickListener {
            // The keyboard is hidden before submitting so it does not cover any dialog or status
            // that follows.
            view.hideKeyboard(context)
            presenter.submitPayment(creditCardInputData)
        }
    }

    override fun showErrorDialog(message: String) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    override fun showErrorDialogRes(messageRes: Int) {
        AlertDialog.Builder(context)
            .setMessage(messageRes)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * The dialog is kept in alertDialog so onDetachedFromWindow can dismiss it. Opening another
     * picker replaces the reference.
     */
    override fun showYearPicker(year: String) {
        alertDialog = WheelPickerDialog(
            context,
            context.getString(R.string.expiry_year),
            ExpiryValues.years(),
            year
        ).apply {
            setPickerListener(object : WheelPickerDialog.ValueListener {
                override fun onValueSelected(value: String) {
                    // The picked year goes back to the presenter rather than straight into the
                    // expiry view.
                    presenter.setExpiryYear(value)
                }
            })
        }
        alertDialog?.show()
    }

    /**
     * Copies four of the state's error values onto the number, name, CVC and expiry views.
     */
    override fun setCardValidator(formErrors: GetnetFormErrorState) {
        binding?.also {
            it.secondSignUpField.showFieldError(formErrors.errorCardNumber)
            it.firstSignUpField.showFieldError(formErrors.errorCardName)
            it.numberInputField.showError(formErrors.errorCVC)
            it.expiryDateView.setViewState(formErrors.errorExpiryDateState)
        }
    }

    override fun setCvvExplanation(textRes: Int) {
        // Guarded so that late presenter callbacks after detach do not touch the layout.
        if (isAttachedToWindow()){
            binding?.labelText?.setText(textRes)
        }
    }

    override fun setCardTypeIcon(iconRes: Int) {
        if (isAttachedToWindow()){
            binding?.iconImage?.setImageResource(iconRes)
        }
    }

    override fun showMonthPicker(month: String) {
        alertDialog = WheelPickerDialog(
            context,
            context.getString(R.string.expiry_month),
            ExpiryValues.months(),
            month
        ).apply {
            setPickerListener(object : WheelPickerDialog.ValueListener {
                override fun onValueSelected(value: String) {
                    presenter.setExpiryMonth(value)
                }
            })
        }
        alertDialog?.show()
    }

    override fun refresh() {
        // Clears the loading state on the submit button, for example after a failed request.
        val buttonState = ButtonState.ButtonStateBuilder()
            .setLoading(false)
            .build()
        setButtonState(buttonState)
    }

    override fun onDetachedFromWindow() {
        // An open picker is dismissed before detaching, so its window does not outlive this view.
        alertDialog?.dismiss()
        alertDialog = null
        super.onDetachedFromWindow()
    }

    override fun setButtonState(buttonState: ButtonState) {
        if (isAttachedToWindow){
            binding?.submitButton?.setButtonState(buttonState)
        }
    }

    override fun setExpiryDateMonth(value: String) {
        binding?.expiryDateView?.setMonth(value)
    }

    override fun setExpiryDateYear(value: String) {
        binding?.expiryDateView?.setYear(value)
    }
}
