/*
 * Shows a text field with an optional icon and an error line beneath it. The field's background
 * switches among four drawables according to focus and error state. Construction reads the XML
 * attributes into fields, then inflates the layout, applies text size, hint, hint color and icon,
 * and installs a focus listener. Focus changes and setError both go through updateBackground.
 * hasFocus remembers the last focus state, so setError can redraw without waiting for a focus
 * event.
 */
package com.evdatec.designsystem.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ViewTextviewWithErrorBinding
import app.util.AndroidUtils
import com.evdatec.core.extensions.setVisible
import com.evdatec.core.extensions.getStyledAttributes
import com.evdatec.designsystem.R

class TextViewWithError constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    private var error: String? = null
    private var hint: String? = ""
    /**
     * 0 stands for no color given, and applyHintColor skips it.
     */
    private var hintColor: Int = 0
    private var icon: Drawable? = null
    private var text: String? = null
    /**
     * -1 stands for no size, and applyTextSize skips it.
     */
    private var textSize: Int = -1

    /**
     * Lazy, so the resource is read only when readStyledAttributes first needs it as the fallback.
     */
    private val defaultTextSizeDelegate = lazy { resources.getDimension(R.dimen.style_text_regular) }

    private var binding: ViewTextviewWithErrorBinding? = null

    private var hasFocus: Boolean = false

    private val defaultTextSize: Float by defaultTextSizeDelegate

    private fun setFocusedBackground(hasFocus: Boolean) {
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

    private fun readStyledAttributes(attributeSet: AttributeSet?) {
        context.getStyledAttributes(attributeSet, R.styleable.TextViewWithError) {
            hint = getString(R.styleable.TextViewWithError_hint)
            hintColor = getColor(R.styleable.TextViewWithError_hintColor, 0)
            icon = getDrawable(R.styleable.TextViewWithError_icon)
            // getDimension yields pixels, and toInt truncates them; for example, 15.75 px becomes
            // 15 px.
            textSize = getDimension(
                R.styleable.TextViewWithError_textview_with_error_textSize,
                defaultTextSize
            ).toInt()
        }
    }

    private fun initialize() {
        binding =
            ViewTextviewWithErrorBinding.inflate(LayoutInflater.from(context), this,
                true)
        applyTextSize()
        applyHint()
        applyHintColor()
        applyIcon()

        binding?.text?.setOnFocusChangeListener { _, hasFocus -> setHasFocus(hasFocus) }
    }

    private fun applyHint() {
        // A blank hint is skipped so the layout's own hint stays.
        if (AndroidUtils.isBlank(hint).not()) {
            binding?.text?.hint = hint
        }
    }

    private fun applyHintColor() {
        if (hintColor != 0) {
            binding?.text?.setHintTextColor(hintColor)
        }
    }

    private fun applyIcon() {
        binding?.iconImage?.run {
            setImageDrawable(icon)
            // Hides the icon view whenever no drawable was given.
            setVisible(icon != null)
        }
    }

    private fun applyTextSize() {
        if (textSize != -1) {
            binding?.text?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
    }

    private fun updateBackground(hasFocus: Boolean) {
        // A null or blank error picks the normal drawables. setErrorText uses the same test, so an
        // error of spaces also hides the error line.
        if (error.isNullOrBlank()) {
            setFocusedBackground(hasFocus)
        } else {
            setErrorBackground(hasFocus)
        }
    }

    private fun setErrorText(text: String?) {
        binding?.errorText?.apply {
            this.text = text
            setVisible(text.isNullOrBlank().not())
        }
    }

    private fun setHasFocus(hasFocus: Boolean) {
        this.hasFocus = hasFocus
        updateBackground(hasFocus)
    }

    /**
     * Setting a background can replace the view's padding with the drawable's padding. The four
     * values are therefore saved first and restored afterwards.
     */
    private fun setTextFieldBackgroundResource(resid: Int) {
        binding?.text?.let {
            val top = it.paddingTop
            val bottom = it.paddingBottom
            val left = it.paddingLeft
            val right = it.paddingRight
            it.setBackgroundResource(resid)
            it.setPadding(left, top, right, bottom)
        }
    }

    init {
        // Attributes are read first because the apply steps in initialize only use the fields
        // filled here.
        readStyledAttributes(attributeSet)
        initialize()
    }

    fun getError(): String? {
        return error
    }

    /**
     * Returns the value last stored by setText rather than reading the view.
     */
    fun getText(): String? {
        return text
    }

    fun setError(error: String?) {
        this.error = error
        setErrorText(error)
        updateBackground(hasFocus)
    }

    /**
     * SRC_IN paints the color over the icon's opaque pixels while keeping its shape.
     */
    fun setIconColor(color: Int) {
        binding?.iconImage?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setOnClickToActionListener(onClick: () -> Unit) {
        binding?.text?.setOnClickListener {
            onClick()
        }
    }

    fun setText(text: String?) {
        this.text = text
        // Non-null text clears any error and resets the background. Passing null keeps the current
        // error.
        if (text != null) {
            setError(null)
        }
        binding?.text?.text = text
    }

    fun setTextColor(color: Int) {
        binding?.text?.setTextColor(color)
    }
}
