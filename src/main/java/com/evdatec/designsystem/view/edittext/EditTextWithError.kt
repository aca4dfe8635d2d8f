/*
 * Wraps an inflated EditText and an error label in a LinearLayout, and swaps the field's
 * background between normal, focused, error and error-focused drawables. XML attributes are read
 * once during construction into private fields and applied to the EditText. A text watcher and a
 * focus listener are installed after that. The private state field is shared by the focus listener
 * and the error methods: showError moves it to ERROR, while any text change or resetToNormal moves
 * it back to NORMAL and hides the label. Every background swap goes through
 * setTextFieldBackgroundResource, so the EditText keeps its padding.
 */
package com.evdatec.designsystem.view.edittext

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.evdatec.designsystem.R
import app.binding2.EditTextWithErrorBinding
import app.input.InputTypeConfigurator
import app.util.AndroidUtils

class EditTextWithError @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attr, defStyle) {

    /**
     * Decides which pair of drawables updateBackground picks on a focus change; it starts as
     * NORMAL and only setToErrorState sets it to ERROR.
     */
    private var state = FieldState.NORMAL
    private var hint: String? = ""
    @ColorInt
    private var hintColor: Int = 0
    /**
     * -1 (and -1f for editableWidth) marks an attribute as unset, and the matching apply or setup
     * method skips its work on that value, just as a hint colour of 0 or a blank string is
     * skipped.
     */
    private var maxLength: Int = -1
    private var imeOptions: String? = ""
    private var inputType: String? = ""
    private var editableWidth: Float = -1f
    private var textSize: Int = -1

    private var onTextChangedListener: ((String?) -> Unit)? = null
    private var binding: EditTextWithErrorBinding? = null
    /**
     * Lazy, so the dimension is resolved only when readAttributes asks for a default text size.
     */
    private val defaultTextSizeLazy = lazy {
        resources.getDimension(R.dimen.style_text_regular)
    }

    init {
        binding = EditTextWithErrorBinding.inflate(LayoutInflater.from(context), this, true)
        // readAttributes also installs the text watcher and the focus listener, so a view built
        // without an AttributeSet gets neither.
        attr?.let { readAttributes(it) }
    }

    /**
     * The ERROR state keeps the error drawables across focus changes, so focusing an invalid field
     * shows edittext_field_error_focused rather than the normal focused look.
     */
    private fun updateBackground(hasFocus: Boolean) {
        when (state) {
            FieldState.ERROR -> setErrorBackground(hasFocus)
            else -> setNormalBackground(hasFocus)
        }
    }

    private fun setupFocusListener() {
        binding?.let {
            it.etEditText.setOnFocusChangeListener { _, hasFocus ->
                updateBackground(hasFocus)
                // The keyboard is requested only on gaining focus; losing focus just swaps the
                // background.
                if (hasFocus) AndroidUtils.showKeyboard(context, it.etEditText)
            }
        }
    }


    private fun setupTextWatcher() {
        binding?.etEditText?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // The client listener sees the new text first; then any edit, including one made
                // by setText or clearText, drops the error state.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onTextChangedListener?.invoke(s?.toString())
                    applyNormalState()
                }
            })
        }
    }

    private fun setNormalBackground(hasFocus: Boolean) {
        if (hasFocus) {
            setTextFieldBackgroundResource(R.drawable.edittext_field_focused)
        } else {
            setTextFieldBackgroundResource(R.drawable.edittext_field_normal)
        }
    }

    private fun setErrorBackground(hasFocus: Boolean) {
        if (hasFocus) {
            setTextFieldBackgroundResource(R.drawable.edittext_field_error_focused)
        } else {
            setTextFieldBackgroundResource(R.drawable.edittext_field_error)
        }
    }

    /**
     * Unlike updateBackground, this ignores the previous state and forces NORMAL, which is how
     * both text edits and resetToNormal leave an error.
     */
    private fun applyNormalState() {
        binding?.let {
            state = FieldState.NORMAL
            it.errorText.visibility = View.GONE
            when (it.etEditText.hasFocus()) {
                true -> setTextFieldBackgroundResource(R.drawable.edittext_field_focused)
                false -> setTextFieldBackgroundResource(R.drawable.edittext_field_normal)
            }
        }
    }

    private fun setupWithHint(hint: String?) {
        binding?.let {
            if (!AndroidUtils.isBlank(hint)) {
                it.etEditText.hint = hint
            }
        }
    }

    private fun setupWithHintColor(@ColorInt color: Int) {
        binding?.let {
            if (color != 0) {
                it.etEditText.setHintTextColor(color)
            }
        }
    }

    private fun setupWithInputType(inputType: String?) {
        binding?.let {
            if (!AndroidUtils.isBlank(inputType)) {
                InputTypeConfigurator.configure(inputType, it.etEditText)
            }
        }
    }

    private fun setupWithImeOptions(imeOptions: String?) {
        binding?.let {
            // Maps the XML string to an EditorInfo action: "actionNext" gives IME_ACTION_NEXT,
            // while any other string or null gives null and leaves the EditText's current
            // imeOptions as they are.
            val action = when (imeOptions) {
                "actionDone" -> EditorInfo.IME_ACTION_DONE
                "actionNext" -> EditorInfo.IME_ACTION_NEXT
                "actionGo" -> EditorInfo.IME_ACTION_GO
                "actionSearch" -> EditorInfo.IME_ACTION_SEARCH
                "actionSend" -> EditorInfo.IME_ACTION_SEND
                "actionPrevious" -> EditorInfo.IME_ACTION_PREVIOUS
                "actionNone" -> EditorInfo.IME_ACTION_NONE
                else -> null
            }
            if (action != null) {
                it.etEditText.imeOptions = action
            }
        }
    }

    private fun setupWithMaxLength(maxLength: Int) {
        binding?.let {
            if (maxLength != -1) {
                // The filters array is replaced as a whole, so any filter set earlier on the
                // EditText is dropped; with maxLength 10, input past 10 characters is rejected by
                // LengthFilter.
                val filters = arrayOfNulls<InputFilter>(1)
                filters[0] = LengthFilter(maxLength)
                it.etEditText.filters = filters
            }
        }
    }

    private fun applyAttributes() {
        applyEditableWidth(editableWidth)
        applyTextSize(textSize)
        setupWithHint(hint)
        setupWithHintColor(hintColor)
        setupWithMaxLength(maxLength)
        setupWithInputType(inputType)
        setupWithImeOptions(imeOptions)

    }

    private fun readAttributes(attrs: AttributeSet) {
        // No default style attribute or default style resource is passed, so only values from the
        // view's XML tag, its style and the theme are found.
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.EditTextWithError, 0, 0
        )
        hint = attributes.getString(R.styleable.EditTextWithError_hint)
        hintColor = attributes.getColor(R.styleable.EditTextWithError_hintColor, 0)
        maxLength = attributes.getInteger(R.styleable.EditTextWithError_maxLength, -1)
        imeOptions = attributes.getString(R.styleable.EditTextWithError_imeOptions)
        inputType = attributes.getString(R.styleable.EditTextWithError_inputType)
        editableWidth = attributes.getDimension(R.styleable.EditTextWithError_editableWidth, -1f)
        // Unlike the other fields, textSize falls back to the style_text_regular dimension, so it
        // is applied even when the attribute is absent; toInt drops the fraction, so 15.75px
        // becomes 15.
        textSize = attributes.getDimension(R.styleable.EditTextWithError_edittext_with_error_textSize, defaultTextSize).toInt()
        applyAttributes()
        setupTextWatcher()
        setupFocusListener()
        // Recycled only after every value has been copied into fields, because a recycled
        // TypedArray must not be read.
        attributes.recycle()
    }

    private val defaultTextSize: Float get() = defaultTextSizeLazy.value

    private fun applyTextSize(textSize: Int) {
        binding?.let {
            if (textSize != -1) {
                // Pixels are used because getDimension has already converted the XML unit.
                it.etEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
        }
    }

    private fun applyEditableWidth(editableWidth: Float) {
        binding?.let {
            if (editableWidth != -1f) {
                it.etEditText.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Returning false cancels this drawing pass and keeps the listener
                        // registered, so the check repeats on each pass until the view is
                        // attached.
                        if (isAttachedToWindow) {
                            it.etEditText.viewTreeObserver.removeOnPreDrawListener(this)
                            // Sets the width once, using the EditText's current height and a
                            // truncated width, so 120.6f becomes 120px.
                            it.etEditText.layoutParams = LayoutParams(editableWidth.toInt(), it.etEditText.height)
                            return true
                        }
                        return false
                    }
                })
            }
        }
    }

    /**
     * Gives you current text from EditText.
     * @return editText text.
     */
    fun getText(): String = binding?.etEditText?.text.toString()

    /**
     * Resets state to normal.
     * If you want to reset no only error state, but field content too - use clearText().
     */
    fun resetToNormal() {
        applyNormalState()
    }

    /**
     * Deletes all text that is currently in EditText.
     */
    fun clearText() {
        binding?.etEditText?.text = null
    }

    /**
     * Shows error to end user. Normally should be used if your application encountered some problem
     * with submitted data from user. Supports 0 value for resId argument and represents it as
     * action to reset state from error to normal.
     * @param resId - text to show.
     */
    fun showError(@StringRes resId: Int) {
        // Any id above zero shows that string; 0 or a negative value clears the error, as
        // resetToNormal does.
        if (resId > 0) setToErrorState(context.getString(resId)) else applyNormalState()
    }

    fun setEditable(isEnabled: Boolean) = with(binding?.etEditText) {
        this?.isFocusable = isEnabled
        // Disabling removes focusability and greys the text with primary_extra_light; enabling
        // restores focusability only and leaves the text colour as it is.
        if (!isEnabled) this?.let { it.setTextColor(ContextCompat.getColor(it.context, R.color.primary_extra_light)) }
    }

    fun setOnTextChangedListener(onTextChangedListener: (String?) -> Unit) {
        this.onTextChangedListener = onTextChangedListener
    }

    fun setText(text: String) {
        binding?.etEditText?.setText(text)
    }

    fun setTextColor(@ColorInt color: Int) {
        binding?.etEditText?.setTextColor(color)
    }

    /**
     * This overload takes a string resource id, not a number to display.
     */
    fun setText(text: Int) {
        binding?.etEditText?.setText(text)
    }

    /**
     * Sets ERROR before swapping the drawable, so a later focus change through updateBackground
     * keeps the error look.
     */
    private fun setToErrorState(errorText: String) {
        binding?.apply {
            state = FieldState.ERROR
            this.errorText.text = errorText
            this.errorText.visibility = View.VISIBLE
            if (etEditText.hasFocus()) setTextFieldBackgroundResource(R.drawable.edittext_field_error_focused)
            else setTextFieldBackgroundResource(R.drawable.edittext_field_error)
        }
    }

    /**
     * Sets background resource for the EditText, keeping its current padding.
     * @param resId - background resource.
     */
    private fun setTextFieldBackgroundResource(@DrawableRes resId: Int) {
        // setBackgroundResource replaces the view's padding with the drawable's own padding, so
        // the four values are saved first and written back after the swap.
        binding?.let {
            val top = it.etEditText.paddingTop
            val bottom = it.etEditText.paddingBottom
            val start = it.etEditText.paddingLeft
            val end = it.etEditText.paddingRight

            it.etEditText.setBackgroundResource(resId)
            it.etEditText.setPadding(start, top, end, bottom)
        }
    }

    /**
     * Focus is tracked separately through hasFocus, so these two states give four backgrounds in
     * all.
     */
    private enum class FieldState {
        NORMAL, ERROR
    }
}
