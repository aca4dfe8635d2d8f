package com.evdatec.designsystem.view.edittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.evdatec.core.extensions.hideKeyboard
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A text field built from an EditText inside a TextInputLayout. Subclasses inflate their own
 * layout, assign editText and textInputLayout, then call the setup methods, which apply the
 * android: attributes (hint, inputType, drawableLeft, drawableTint) given in XML.
 */
abstract class BaseTextInputField(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var editText: TextInputEditText? = null
    protected var textInputLayout: TextInputLayout? = null
    protected var editTextExplanation: String? = null
    private val watchers = mutableListOf<TextWatcher>()

    private val hint: CharSequence? = attrs?.let {
        val id = it.getAttributeResourceValue(ANDROID, "hint", 0)
        if (id != 0) context.getText(id) else it.getAttributeValue(ANDROID, "hint")
    }
    private val inputType: Int = attrs?.getAttributeIntValue(ANDROID, "inputType", -1) ?: -1

    /** Drawable resource id of android:drawableLeft, or -1 when none is given. */
    protected val drawableLeft: Int = attrs?.getAttributeResourceValue(ANDROID, "drawableLeft", -1) ?: -1

    /** Color resource id of android:drawableTint, or 0 when none is given. */
    protected val drawableTint: Int = attrs?.getAttributeResourceValue(ANDROID, "drawableTint", 0) ?: 0

    init {
        orientation = VERTICAL
    }

    protected fun setupEditText() {
        if (inputType != -1) {
            editText?.inputType = inputType
        }
    }

    protected fun setupTextInputLayout() {
        textInputLayout?.hint = hint
    }

    /**
     * The done action hides the keyboard and lets the default handling run as well.
     */
    protected fun setupEditorActions() {
        editText?.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                view.hideKeyboard(context)
            }
            false
        }
    }

    /**
     * Returns an empty string while there is no edit text or it is empty.
     */
    open fun getText(): String = editText?.text?.toString() ?: ""

    fun addTextWatcher(watcher: TextWatcher) {
        watchers.add(watcher)
        editText?.addTextChangedListener(watcher)
    }

    /**
     * Detaches (false) or attaches again (true) the watchers added through addTextWatcher, so text
     * set in between reaches none of them.
     */
    fun setListenersEnabled(enabled: Boolean) = watchers.forEach {
        if (enabled) editText?.addTextChangedListener(it) else editText?.removeTextChangedListener(it)
    }

    /**
     * The boleto form's names: a watcher that reports every change, and focus on the inner field.
     */
    fun addOnTextChangedListener(listener: () -> Unit) = addTextWatcher(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) = listener()
    })

    fun requestInputFocus() {
        editText?.requestFocus()
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
