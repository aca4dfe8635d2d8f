/*
 * Adds a clear icon to an EditText's right drawable slot, shown only while there is text. Taps
 * inside the right padding area are caught by a touch listener.
 */
package com.evdatec.core.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText

fun EditText.makeEditTextClearable(
    clearDrawable: Int,
    onClear: (() -> Unit)?
) {
    // clearDrawable is a drawable resource id, and 0 means no drawable. The other three slots are
    // always cleared.
    val updateClearIcon = {
        setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (text.isNotEmpty()) clearDrawable else 0,
            0
        )
    }

    updateClearIcon()

    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            updateClearIcon()
        }
    })

    // Clearing the text also fires afterTextChanged. Setting the drawables directly removes the
    // icon at once either way.
    onRightDrawableClicked {
        text.clear()
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        onClear?.invoke()
        requestFocus()
    }
}

fun EditText.onRightDrawableClicked(
    onClicked: (EditText) -> Unit
) {
    // This replaces any touch listener already set on the field.
    setOnTouchListener { v, event ->
        when {
            // totalPaddingRight includes the drawable's width. With a width of 300 and
            // totalPaddingRight of 48, any x at or above 252 counts as a drawable tap.
            v is EditText && event.x >= v.width - v.totalPaddingRight -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    onClicked.invoke(this)
                }
                // Every event in that strip is consumed, so the field does not move its cursor
                // there. Only ACTION_UP fires the callback.
                true
            }
            else -> false
        }
    }
}
