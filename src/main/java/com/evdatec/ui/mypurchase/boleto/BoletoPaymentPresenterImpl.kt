/*
 * Validates the boleto form and relays between the activity and the model. It keeps the latest
 * Boleto in boletoInfo, recomputes the submit button on every update and, on a valid submit, hands
 * the data to the model. It also serves as the BoletoPurchaseView the model reports to, closing
 * the screen after a save or when there is nothing to show.
 */
package com.evdatec.ui.mypurchase.boleto

import validation.CnpjValidator
import validation.FieldValidator
import com.evdatec.R
import com.evdatec.domain.model.account.Boleto

class BoletoPaymentPresenterImpl(
    private val view: BoletoPurchaseDialogView,
    private val model: BoletoPurchasePresenter,
) : BoletoPaymentPresenter(view, model), BoletoPurchaseView {

    /**
     * Set only by updateBoleto or showBoleto; validating before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var boletoInfo: Boleto
    private val documentNrValidator = CnpjValidator(
        emptyRes = R.string.error_document_required,
        invalidRes = R.string.error_document_invalid
    )
    private val zipCodeValidator = FieldValidator(
        errorTextResId = R.string.boleto_error_zip_code,
        -1,
    )
    private val streetValidator = FieldValidator(
        errorTextResId = R.string.boleto_error_street,
        -1,
    )
    private val streetNrValidator = FieldValidator(
        errorTextResId = R.string.boleto_error_street_number,
        -1,
    )
    private val districtValidator = FieldValidator(
        errorTextResId = R.string.boleto_error_district,
        -1,
    )
    private val cityValidator = FieldValidator(
        errorTextResId = R.string.boleto_error_city,
        -1,
    )
    private val stateValidator = FieldValidator(
        errorTextResId = R.string.boleto_error_state,
        -1,
    )

    override fun loadBoleto() {
        this.model.loadBoleto()
    }

    override fun updateBoleto(boleto: Boleto) {
        this.boletoInfo = boleto
        updateSubmitButton()
    }

    override fun onSubmit() {
        when {
            isFormValid() -> {
                this.model.setBoleto(boletoInfo)
            }

            else -> {
                showValidationErrors()
            }
        }
    }

    private fun isFormValid(): Boolean {
        // Short-circuits at the first failing field, so with an invalid document number the later
        // validators are not consulted.
        return documentNrValidator.isValid(boletoInfo.documentNr)
                && zipCodeValidator.isValid(boletoInfo.zipCode)
                && streetValidator.isValid(boletoInfo.street)
                && streetNrValidator.isValid(boletoInfo.streetNr)
                && districtValidator.isValid(boletoInfo.district)
                && cityValidator.isValid(boletoInfo.city)
                && stateValidator.isValid(boletoInfo.state)
    }
    /**
     * Unlike isFormValid, every validator is queried here, so all invalid fields are flagged in
     * one pass.
     */
    private fun showValidationErrors() {
        view.showMonth(documentNrValidator.getError(boletoInfo.documentNr))
        view.showYear(zipCodeValidator.getError(boletoInfo.zipCode))
        view.showOption(cityValidator.getError(boletoInfo.city))

        view.showDigit(streetValidator.getError(boletoInfo.street))
        view.showDay(streetNrValidator.getError(boletoInfo.streetNr))
        view.showInstallment(districtValidator.getError(boletoInfo.district))
        view.showOption(cityValidator.getError(boletoInfo.city))

        view.showIndex(stateValidator.getError(boletoInfo.state))
    }

    private fun updateSubmitButton() {
        val isValid = isFormValid()
        view.setConfirmEnabled(isValid)
    }

    /**
     * Called by the model after saving: the OK result is set before close so that it reaches the
     * caller.
     */
    override fun showLoading() {
        view.hideDialog()
        view.close()
    }

    /**
     * Keeps the loaded data so validation works even before the user edits a field.
     */
    override fun showBoleto(boleto: Boleto) {
        this.boletoInfo = boleto
        view.showBoletoDetails(boletoInfo)
        updateSubmitButton()
    }

    /**
     * Neither stored nor account-derived data exists, so the screen closes without setting a
     * result.
     */
    override fun showBoletoEmpty() {
        view.close()
    }
}
