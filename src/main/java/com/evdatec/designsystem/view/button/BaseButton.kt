/*
 * An abstract button view that inflates an inner button and progress bar, styles them from XML
 * attributes layered over the style chosen by ButtonStyle, and tracks a ButtonState of enabled,
 * loading and active flags. Construction runs in a fixed order: inflate, read attributes, apply
 * text, background and tint, then push the state. Each step reads fields set by the step before
 * it. Taps on the inner button reach the registered listener only while the state is not loading.
 * Loading swaps the label for the progress bar, and the stored text is put back when loading ends.
 */
package com.evdatec.designsystem.view.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.evdatec.designsystem.R
import app.binding2.ViewButtonBaseBinding
import app.util.AndroidUtils

abstract class BaseButton(
    context: Context,
    attrs: AttributeSet?,
    style: ButtonStyle
) : FrameLayout(context, attrs) {
    private lateinit var binding: ViewButtonBaseBinding
    private var text: String? = null

    private var textStyle = 0
    private var textColor: ColorStateList? = null
    private var backgroundDrawable: Drawable? = null
    private var disabledBackgroundDrawable: Drawable? = null
    private var endDrawable: Drawable? = null
    private var drawableTint: ColorStateList? = null
    private var loadingColor: ColorStateList? = null
    private var clickListener: ButtonClickListener? = null
    /**
     * Builder defaults are enabled, not loading and active; readAttributes replaces this during
     * construction.
     */
    private var state = ButtonState.ButtonStateBuilder().build()
    /**
     * -1 means no size was given, and applyTextAndBackground then keeps the inflated size.
     */
    private var textSize = -1f
    private var allCaps = true

    enum class ButtonStyle(@StyleRes val styleResource: Int) {
        SECONDARY(R.style.BaseButton_Colored_Secondary),
        PRIMARY(R.style.BaseButton_Colored_Primary),
        GREY_BORDER(R.style.BaseButton_GreyBorder),
        COLORED_BORDER(R.style.BaseButton_ColoredBorder),
        TRANSPARENT(R.style.BaseButton_Transparent)
    }

    init {
        initialize(context, attrs, style)
    }

    private fun initialize(context: Context, attrs: AttributeSet?, style: ButtonStyle) {
        // The binding must exist before applyState and the click listener setup touch it.
        inflateBinding()
        readAttributes(context, attrs, style.styleResource)
        applyState()
        binding.baseButton.setOnClickListener { view: View? ->
            if (!state.isLoading) {
                clickListener?.onClick()
            }
        }
    }

    private val isStateEnabled: Boolean
        get() = state.isEnabled

    private fun inflateBinding() {
        binding = ViewButtonBaseBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun readAttributes(
        context: Context,
        attrs: AttributeSet?,
        @StyleRes defaultStyleResource: Int
    ) {
        // The ButtonStyle resource is the default style, so values set on the XML tag win and the
        // style fills the rest; defStyleAttr 0 skips any theme lookup.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.BaseButtonAttrs, 0, defaultStyleResource
        )
        try {
            // android:text takes priority over button_text; if both are absent, text stays null
            // and applyTextAndBackground takes the inflated label instead.
            text = typedArray.getString(R.styleable.BaseButtonAttrs_android_text)
                ?: typedArray.getString(R.styleable.BaseButtonAttrs_button_text)
            val enabled: Boolean = typedArray
                .getBoolean(R.styleable.BaseButtonAttrs_button_enabled, true)
            // Only a positive android:textSize is kept, otherwise button_textSize is used. For
            // example, if neither is set, the result is -1f and the size is left alone.
            textSize = typedArray.getDimensionPixelSize(R.styleable.BaseButtonAttrs_android_textSize, -1).toFloat()
                .takeIf { it > 0 } ?: typedArray.getDimensionPixelSize(R.styleable.BaseButtonAttrs_button_textSize, -1)
                .toFloat()
            textColor = (typedArray.getColorStateList(R.styleable.BaseButtonAttrs_android_textColor)
                ?: typedArray.getColorStateList(R.styleable.BaseButtonAttrs_button_textColor))
            allCaps =
                typedArray.getBoolean(R.styleable.BaseButtonAttrs_android_textAllCaps, true)
            // The raw style flags are handed to Typeface.defaultFromStyle, where 0 is normal.
            textStyle = typedArray.getInteger(R.styleable.BaseButtonAttrs_android_textStyle, 0)
            backgroundDrawable =
                typedArray.getDrawable(R.styleable.BaseButtonAttrs_button_background_drawable)
            disabledBackgroundDrawable =
                typedArray.getDrawable(R.styleable.BaseButtonAttrs_button_background_drawable_disabled)
            endDrawable = typedArray.getDrawable(R.styleable.BaseButtonAttrs_android_drawableEnd)
            drawableTint =
                typedArray.getColorStateList(R.styleable.BaseButtonAttrs_android_drawableTint)
            loadingColor =
                typedArray.getColorStateList(R.styleable.BaseButtonAttrs_button_loadingColor)
            val active: Boolean = typedArray
                .getBoolean(R.styleable.BaseButtonAttrs_button_active, true)
            // Loading always starts false; enabled and active default to true when absent.
            state = ButtonState.ButtonStateBuilder()
                .setEnabled(enabled)
                .setLoading(false)
                .setActive(active)
                .build()
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup throws.
            typedArray.recycle()
        }
    }

    private fun applyState() {
        applyTextAndBackground()
        applyLoadingTint()
        setButtonState(state)
    }

    private fun applyTextAndBackground() {
        // Copying the shown label back into text lets setButtonLoading(false) restore it later.
        if (!TextUtils.isEmpty(text)) {
            binding.baseButton.text = text
        } else {
            text = binding.baseButton.text?.toString()
        }
        binding.baseButton.setTextColor(textColor)
        binding.baseButton.background = backgroundDrawable
        val tx = binding.baseButton
        // Only apply a text size that was actually given by the attributes
        if (this.textSize > 0) {
            tx.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize)
        }
        tx.isAllCaps = allCaps
        tx.typeface = Typeface.defaultFromStyle(textStyle)
        // The tint goes onto the drawable itself before it is attached; with no end drawable this
        // is skipped.
        endDrawable?.setTintList(drawableTint)
        tx.setCompoundDrawablesWithIntrinsicBounds(null, null, endDrawable, null)
        // The 12dp gap is added only when there is an end drawable.
        tx.compoundDrawablePadding = if (endDrawable != null) AndroidUtils.dpToPx(12f, tx.context) else 0
    }

    private fun applyLoadingTint() {
        binding.baseButtonProgressBar.indeterminateTintList = loadingColor
    }

    private fun setButtonActivated(active: Boolean) {
        // While the state is disabled, both activation and background are left as they were.
        if (isStateEnabled) {
            binding.baseButton.isActivated = active
            setButtonActivatedBackground(active)
        }
    }

    private fun setButtonActivatedBackground(active: Boolean) {
        // An inactive button shows disabledBackgroundDrawable, which leaves no background if that
        // attribute was not set.
        binding.baseButton.background = if (active) this.backgroundDrawable else disabledBackgroundDrawable
    }

    private fun setButtonEnabled(enabled: Boolean) {
        binding.baseButton.isEnabled = enabled
    }

    private fun setButtonLoading(loading: Boolean) {
        if (loading) {
            // Only the shown label is cleared; the stored text field is kept for restoring.
            binding.baseButton.text = ""
            binding.baseButtonProgressBar.visibility = VISIBLE
        } else {
            binding.baseButton.text = text
            binding.baseButtonProgressBar.visibility = GONE
        }
    }

    /**
     * The state is stored first because setButtonActivated reads isStateEnabled from it.
     * Subclasses may override this.
     */
    open fun setButtonState(state: ButtonState) {
        this.state = state
        setButtonEnabled(state.isEnabled)
        setButtonLoading(state.isLoading)
        setButtonActivated(state.isActive)
    }

    fun setOnButtonClickListener(onClick: () -> Unit) {
        // The lambda is wrapped in a listener and replaces any previous one.
        this.clickListener = FunctionClickListener(onClick)
    }

    fun setText(@StringRes textId: Int) {
        this.setText(context.getString(textId))
    }

    /**
     * The stored copy is updated too, so the new text survives a loading cycle.
     */
    fun setText(text: String) {
        this.text = text
        binding.baseButton.text = text
    }

    private class FunctionClickListener (
        private val function: () -> Unit
    ) : ButtonClickListener {
        override fun onClick() {
            function.invoke()
        }
    }

    interface ButtonClickListener {
        fun onClick()
    }

    companion object
}
