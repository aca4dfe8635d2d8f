/*
 * Login field that inflates its layout through LoginEditTextBinding and hands the resulting edit
 * text and text input layout to the inherited setup. It can also place a tinted drawable at the
 * start of the text.
 */
package com.evdatec.designsystem.view.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.binding2.LoginEditTextBinding
import androidx.appcompat.content.res.AppCompatResources
import app.util.AndroidUtils

class LoginTextInputField(context: Context, attrs: AttributeSet?) : BaseTextInputField(context, attrs) {

    private var binding: LoginEditTextBinding? = null

    init {
        binding = LoginEditTextBinding
            .inflate(LayoutInflater.from(context), this, true)

        editText = binding?.inputEditText
        textInputLayout = binding?.textInputLayout

        setupEditText()
        setupTextInputLayout()

        // -1 means no start drawable, and a tint id of 0 or less keeps the drawable's own colours;
        // the icon sits 16dp from the text once dpToPx converts that value.
        if (drawableLeft != -1) {
            @ColorRes val tint = if (drawableTint > 0) drawableTint else null
            val drawable = AppCompatResources.getDrawable(context, drawableLeft)
            tint?.let { tintColorId ->
                drawable?.setTint(ContextCompat.getColor(context, tintColorId))
            }
            editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            editText?.compoundDrawablePadding = AndroidUtils.dpToPx(16F, context)
        }
    }
}
