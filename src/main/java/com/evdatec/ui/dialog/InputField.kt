package com.evdatec.ui.dialog

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/**
 * The text field of TextInputDialog (dialog_input_field): a frame around its edit text, with the
 * members the dialog uses.
 */
class InputField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val editText: EditText?
        get() = getChildAt(0) as? EditText

    /** The edit text's input filters. */
    var filters: Array<InputFilter>
        get() = editText?.filters ?: emptyArray()
        set(value) {
            editText?.filters = value
        }

    /** Shows the edit text again after its hint changed. */
    fun refresh() {
        editText?.invalidate()
    }

    fun setErrorMessage(message: String) {
        editText?.error = message
    }
}
