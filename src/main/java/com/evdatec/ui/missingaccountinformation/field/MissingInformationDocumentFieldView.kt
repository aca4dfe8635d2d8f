/*
 * A form field where a radio group picks between a CNPJ and a CPF document number. The first radio
 * and input pair handles CNPJ, and the second handles CPF. The radio listener swaps which input is
 * visible and relabels the shared label. Callers read the checked radio's input through
 * getFieldData and send validation errors to that same input, so both depend on the radio group's
 * current selection.
 */
package com.evdatec.ui.missingaccountinformation.field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdatec.R
import app.binding.SignUpRadioBinding

class MissingInformationDocumentFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Binds to views already inflated into this layout, so it must not be read before the inflate
     * call in init.
     */
    private val binding by lazy {
        SignUpRadioBinding.bind(this)
    }

    init {
        SignUpRadioBinding.inflate(LayoutInflater.from(context), this)
        binding.radioGroup.setOnCheckedChangeListener(::onRadioChanged)
        binding.firstInput.setupCnpjInput()
        binding.secondInput.setupCpfInput()
        // Runs after the listener is attached, so the click fires onRadioChanged and the form
        // starts in CPF mode.
        binding.radioSecond.performClick()
    }

    private fun onRadioChanged(group: RadioGroup, id: Int) {
        when (id) {
            R.id.radio_second -> showCpfField()
            R.id.radio_first -> showCnpjField()
        }
    }

    private fun showCnpjField() {
        binding.firstLabel.text = context.getText(R.string.account_cnpj_hint)
        binding.secondInput.visibility = View.GONE
        binding.firstInput.visibility = View.VISIBLE
    }

    private fun showCpfField() {
        binding.firstLabel.text = context.getText(R.string.account_cpf_hint)
        binding.secondInput.visibility = View.VISIBLE
        binding.firstInput.visibility = View.GONE
    }

    fun clearErrors() {
        binding.secondInput.clearError()
        binding.firstInput.clearError()
    }

    fun getFieldData(): MissingAccountInformationField? {
        // Returns null when no radio is checked; for example, a checked radio_first gives type
        // "cnpj" with firstInput's text.
        return when (binding.radioGroup.checkedRadioButtonId) {
            R.id.radio_first -> MissingAccountInformationField("cnpj", binding.firstInput.getText())
            R.id.radio_second -> MissingAccountInformationField("cpf", binding.secondInput.getText())
            else -> null
        }
    }

    fun setDocumentFieldInvalid(resId: Int) {
        when (binding.radioGroup.checkedRadioButtonId) {
            R.id.radio_first -> {
                binding.firstInput.showError(resId)
            }

            R.id.radio_second -> {
                binding.secondInput.showError(resId)
            }
        }
    }
}
