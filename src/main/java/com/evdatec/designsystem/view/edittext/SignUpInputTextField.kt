/*
 * Sign-up field built on ExplanationTextInputField: initView inflates view_signup_edittext,
 * assigns the four inherited views and only then calls setupViews. Each of the two setup methods
 * attaches a formatting watcher whose callback stores text in cleanedText. Once one is attached,
 * getText returns that stored text instead of the inherited value.
 */
package com.evdatec.designsystem.view.edittext

import android.content.Context
import androidx.annotation.StringRes
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import com.evdatec.designsystem.R
import app.input.mask.GroupedInputWatcher
import app.input.mask.SegmentedInputWatcher

class SignUpInputTextField(context: Context, attrs: AttributeSet?) : ExplanationTextInputField(context, attrs) {

    private var formatterAttached: Boolean = false
    private var cleanedText = ""

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_signup_edittext, this, true)
        editText = findViewById(R.id.editText_input)
        textInputLayout = findViewById(R.id.editText_textInputLayout)
        textExplanation = findViewById(R.id.editText_explanation)
        textError = findViewById(R.id.editText_error)
        setupViews()
    }

    /**
     * Until a formatter is attached, getText defers to the base class.
     */
    override fun getText(): String = if (formatterAttached) cleanedText else super.getText()

    fun setupCnpjInput() {
        // Needs editText, which initView sets during construction; each call adds another watcher.
        addTextWatcher(GroupedInputWatcher(editText!!) { text, _ ->
            this.cleanedText = text
        })
        formatterAttached = true
    }

    fun setupCpfInput() {
        addTextWatcher(SegmentedInputWatcher(editText!!) { text, _ ->
            this.cleanedText = text
        })
        formatterAttached = true
    }

    fun setText(text: String?) {
        editText?.setText(text)
    }

    fun addClearErrorWatcher() {
        addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Runs before every change, so the error is gone before the new text lands.
                clearError()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
    }

    /**
     * Shows the error text with the given id; -1 (no error) clears it.
     */
    fun showFieldError(@StringRes resId: Int) {
        // -1 clears the error, and any other id goes to showError, where 0 or a negative id also
        // clears it; showFieldError(0) therefore ends in clearError.
        if (resId == -1) clearError() else showError(resId)
    }

    fun setInputEnabled(enabled: Boolean) {
        // Only the edit text's enabled flag changes; the layout and labels are left as they are.
        editText?.isEnabled = enabled
    }
}
