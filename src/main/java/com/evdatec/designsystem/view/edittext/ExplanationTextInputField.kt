/*
 * Base class for text fields that show an explanation line under the input, which is replaced by
 * an error line while an error is shown. A subclass assigns editText, textInputLayout,
 * textExplanation and textError and then calls setupViews. That call configures the inherited
 * views, shows the stored explanation, and installs focus and editor-action handling. The private
 * hasError flag is shared by updateBackground, clearError and showErrorMessage to choose among the
 * normal, focused, error and error-focused drawables. Each drawable is set on the layout and the
 * edit text together.
 */
package com.evdatec.designsystem.view.edittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evdatec.designsystem.R
import app.util.AndroidUtils

abstract class ExplanationTextInputField protected constructor(context: Context, attrs: AttributeSet?) : BaseTextInputField(context, attrs) {

    protected var textExplanation: TextView? = null
    protected var textError: TextView? = null
    private var hasError = false

    private fun setupFocusListener() {
        // setOnFocusChangeListener holds a single listener, so this replaces any earlier focus
        // listener on editText.
        editText?.setOnFocusChangeListener { _, hasFocus ->
            updateBackground()
            if (hasFocus) {
                editText?.let {
                    AndroidUtils.showKeyboard(context, it)
                }
            }
        }
    }

    private fun updateBackground() {
        val isFieldFocused: Boolean? = editText?.hasFocus()
        // A null editText counts as unfocused, so it gets the unfocused drawables.
        if (isFieldFocused != null && isFieldFocused) {
            if (hasError) {
                setTextFieldBackgroundResource(R.drawable.edittext_field_error_focused)
            } else {
                setTextFieldBackgroundResource(R.drawable.edittext_field_focused)
            }
        } else {
            if (hasError) {
                setTextFieldBackgroundResource(R.drawable.edittext_field_error)
            } else {
                setTextFieldBackgroundResource(R.drawable.edittext_field_normal)
            }
        }
    }

    /**
     * Sets background resource for TextInputLayout and TextInputEditText together,
     * keeping the current padding of each.
     * @param resId - background resource.
     */
    private fun setTextFieldBackgroundResource(@DrawableRes resId: Int) {
        // Padding is saved and restored on each view because setBackgroundResource applies the
        // drawable's padding.
        textInputLayout?.let {
            val bottom = it.paddingBottom
            val left = it.paddingLeft
            val right = it.paddingRight
            val top = it.paddingTop
            it.setBackgroundResource(resId)
            it.setPadding(left, top, right, bottom)
        }
        editText?.let {
            val bottom = it.paddingBottom
            val left = it.paddingLeft
            val right = it.paddingRight
            val top = it.paddingTop
            it.setBackgroundResource(resId)
            it.setPadding(left, top, right, bottom)
        }
    }

    fun clearError() {
        hasError = false
        textError?.visibility = View.GONE
        // Clearing the error brings back the stored explanation, which stays hidden if it is null
        // or empty.
        setExplanation(editTextExplanation)
        val isFieldFocused: Boolean? = editText?.hasFocus()
        if (isFieldFocused != null && isFieldFocused) {
            setTextFieldBackgroundResource(R.drawable.edittext_field_focused)
        } else {
            setTextFieldBackgroundResource(R.drawable.edittext_field_normal)
        }
    }

    fun setOnTextChangedListener(listener: () -> Unit) {
        // Each call adds another watcher; every edit clears the error before the listener runs.
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing to do
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearError()
                listener()
            }

            override fun afterTextChanged(s: Editable?) {
                // nothing to do
            }

        })
    }

    protected fun setupViews() {
        // The views used here must already be assigned, as SignUpInputTextField does in initView,
        // because null views are skipped.
        setupEditText()
        setupTextInputLayout()
        setExplanation(editTextExplanation)
        setupFocusListener()
        setupEditorActions()
    }

    fun showError(@StringRes resId: Int) {
        // Ids above zero show the string; 0 or below clears the error.
        if (resId > 0) showErrorMessage(context.getString(resId)) else clearError()
    }

    // The name the boleto form uses.
    fun setError(@StringRes resId: Int) = showError(resId)

    fun showErrorMessage(errorText: String) {
        hasError = true
        textError?.text = errorText
        // The explanation is hidden, not cleared, so clearError can restore it from
        // editTextExplanation.
        textExplanation?.visibility = View.GONE
        textError?.visibility = View.VISIBLE
        val isFieldFocused: Boolean? = editText?.hasFocus()
        if (isFieldFocused != null && isFieldFocused) {
            setTextFieldBackgroundResource(R.drawable.edittext_field_error_focused)
        } else {
            setTextFieldBackgroundResource(R.drawable.edittext_field_error)
        }
    }

    fun setExplanation(explanation: String?) {
        // The value is stored even when textExplanation is null, so a later clearError or
        // setupViews can still show it.
        editTextExplanation = explanation
        textExplanation?.let {
            if (explanation.isNullOrEmpty()) {
                it.text = explanation
                it.visibility = View.GONE
            } else {
                it.text = explanation
                it.visibility = View.VISIBLE
            }
        }

    }
}
