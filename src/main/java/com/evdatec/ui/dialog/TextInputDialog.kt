/*
 * Asks for one line of text, building on ActionDialog by supplying its content, confirm and
 * dismiss views. On confirm, input shorter than minLength shows errorMessage and keeps the dialog
 * open. Otherwise listener receives the text and the dialog closes.
 */
package com.evdatec.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import app.binding2.DialogInputFieldBinding
import app.ui.dialog.ActionDialog

internal class TextInputDialog(
    context: Context,
    private val title: String,
    private val message: String,
    private val listener: (String) -> Unit = {},
    private val errorMessage: String? = null,
    private val maxLength: Int = 10,
    private val minLength: Int = 1,
    private val buttonText: String? = null,
) : ActionDialog(context) {

    // Inflated at construction, so the view getters return views even before onCreate fills in the
    // texts.
    private val binding = DialogInputFieldBinding.inflate(layoutInflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.dialogTitle.text = title
        binding.inputField.editText?.hint = message
        buttonText?.let { binding.btnAdd.text = it }
        binding.inputField.refresh()
        // A maxLength of 0 or less adds no filter; the default 10 caps input at ten characters.
        if (maxLength > 0) {
            binding.inputField.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }

    override fun getDismissView(): View {
        return binding.btnCancel
    }

    override fun getConfirmView(): View {
        return binding.btnAdd
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun onConfirm() {
        val inputString = binding.inputField.editText?.text.toString()
        if (isTooShort(inputString)) {
            showError()
        } else {
            submit(inputString)
        }
    }

    private fun isTooShort(str: String): Boolean {
        // With the default minLength of 1 an empty string is rejected; a minLength of 0 accepts
        // any input.
        return str.length < minLength
    }

    private fun showError() {
        if (errorMessage != null) {
            binding.inputField.setErrorMessage(errorMessage)
        }
    }

    private fun submit(input: String) {
        listener(input)
        dismiss()
    }
}
