/*
 * Sits between the form view and the model: it validates entered phone, CPF and CNPJ values, shows
 * per-field errors or hands valid input to the model, and implements MissingAccountInformationView
 * so the model's asynchronous results reach the form. handleLaunchIntent stores whether the
 * new-account flow is active and asks the model which fields are missing; that flag later decides
 * what showSubmitSuccess does. Each view call casts view to a nullable
 * MissingAccountInformationFormView and is skipped when it is null.
 */
package com.evdatec.ui.missingaccountinformation

import com.evdatec.R
import com.evdatec.ui.missingaccountinformation.field.MissingAccountInformationField
import validation.CnpjValidator
import validation.CpfValidator
import validation.FieldValidator

class MissingAccountInformationPresenter2(model: MissingAccountInformationModel, view: MissingAccountInformationFormView) : BasePresenter(view, model), MissingAccountInformationView {

    private val cpfValidatorField = CpfValidator(R.string.err_cpf_length, R.string.err_cpf_digits)
    private val cnpjValidatorField = CnpjValidator(R.string.err_cnpj_length, R.string.err_cnpj_digits)
    private val phoneValidatorField = FieldValidator(R.string.err_phone)

    private var missingFields = listOf<MissingInformationType>()
    private var isNewAccountFlow: Boolean = false

    /**
     * Each field is validated, with no short-circuit, and the results are ANDed. Unknown types
     * count as valid. Example: [phone valid, cpf invalid] gives [true, false] and then false.
     * reduce needs at least one element, so an empty list throws UnsupportedOperationException.
     */
    private fun allFieldsValid(fields: List<MissingAccountInformationField>): Boolean {
        return fields.map {
            when (it.fieldType) {
                "phone" -> {
                    phoneValidatorField.isValid(it.fieldValue)
                }
                "cnpj" -> {
                    cnpjValidatorField.isValid(it.fieldValue)
                }
                "cpf" -> {
                    cpfValidatorField.isValid(it.fieldValue)
                }
                else -> {
                    true
                }
            }
        }.reduce { acc, b -> acc && b }
    }

    /**
     * The phone error goes to showFieldLabel and document errors to showMaxLength, each built by
     * its validator's getError for the entered value.
     */
    private fun showFieldErrors(fields: List<MissingAccountInformationField>) {
        (view as MissingAccountInformationFormView?)?.let { view ->
            fields.forEach {
                when (it.fieldType) {
                    "phone" -> view.showFieldLabel(phoneValidatorField.getError(it.fieldValue))
                    "cpf" -> view.showMaxLength(cpfValidatorField.getError(it.fieldValue))
                    "cnpj" -> view.showMaxLength(cnpjValidatorField.getError(it.fieldValue))
                }
            }
        }
    }

    private fun showMissingField(type: MissingInformationType) {
        (view as MissingAccountInformationFormView?)?.let { view ->
            when (type) {
                MissingInformationType.PHONE_NUMBER -> view.showPhoneInput()
                MissingInformationType.DOCUMENT -> view.clearFields()
            }
        }
    }

    /**
     * The model calls this with the server message when account creation fails; showPhoneNumber
     * below makes the same view calls for registration or status errors.
     */
    override fun showDocumentNumber(message: String) {
        (view as MissingAccountInformationFormView?)?.let { view ->
            view.showDocumentError()
            view.showDocumentInput(message)
        }
    }

    override fun showPhoneNumber(message: String) {
        (view as MissingAccountInformationFormView?)?.let { view ->
            view.showDocumentError()
            view.showDocumentInput(message)
        }
    }

    override fun showFieldError(lblResId: Int) {
        (view as MissingAccountInformationFormView?)?.let { view ->
            view.showDocumentError()
            view.showDigitsError(lblResId)
        }
    }

    override fun hideProgress() {
        (view as MissingAccountInformationFormView?)?.let { view ->
            view.showRequiredFieldsError()
        }
    }

    /**
     * isNewAccountFlow is false until handleLaunchIntent sets it.
     */
    override fun showSubmitSuccess() {
        if (isNewAccountFlow) {
            (view as MissingAccountInformationFormView?)?.let { view ->
                view.showRequiredFieldsError()
            }
        } else {
            (view as MissingAccountInformationFormView?)?.let { view ->
                view.hideFormLoading()
            }
        }
    }

    override fun showTypeSelected(lblResId: Int) {
        (view as MissingAccountInformationFormView?)?.let { view ->
            view.showDocumentError()
            view.showDigitsError(lblResId)
        }
    }

    /**
     * Each type is shown before the list is stored.
     */
    fun showMissingFields(missingFields: List<MissingInformationType>) {
        missingFields.forEach(::showMissingField)
        this.missingFields = missingFields
    }

    /**
     * The flag is stored before any view or model call, so the flow is already known when results
     * arrive.
     */
    override fun handleLaunchIntent(isNewFlow: Boolean) {
        this.isNewAccountFlow = isNewFlow
        (view as MissingAccountInformationFormView?)?.let { view ->
            view.showDocumentError()
            view.showFormSuccess()
            view.showFormLoading()
        }
        (model as MissingAccountInformationModel).getMissingInformation().run {
            showMissingFields(this)
        }
    }

    override fun submitFields(fields: List<MissingAccountInformationField>) {
        // Only when every field passes is anything sent; otherwise errors are shown and the model
        // is not called.
        if (allFieldsValid(fields)) {
            (view as MissingAccountInformationFormView?)?.showPhoneError()
            (model as MissingAccountInformationModel).submitMissingFields(fields)
        } else {
            showFieldErrors(fields)
        }
    }

    /**
     * Starts the model's device-registration and account-status path rather than a submission.
     */
    override fun onContinueClicked() {
        (view as MissingAccountInformationFormView?)?.showPhoneError()
        (model as MissingAccountInformationModel).loadInformation()
    }
}
