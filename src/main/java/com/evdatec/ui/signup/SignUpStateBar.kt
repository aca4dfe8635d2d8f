package com.evdatec.ui.signup

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The sign-up progress bar. Its child views stand for the steps; every step before the current
 * state shows as selected.
 */
class SignUpStateBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun setState(state: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i < state
        }
    }
}
