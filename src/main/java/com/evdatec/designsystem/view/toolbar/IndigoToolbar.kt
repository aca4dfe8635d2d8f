/*
 * A toolbar custom view that inflates its own layout and shows a title, a close/back icon, a clear
 * text button and an end icon button. A title can come from XML attributes, and each child view's
 * click goes to a listener field that setters can replace at any time. The back and close methods
 * both act on one icon view and one listener field, so whichever runs last wins. Enable,
 * visibility and icon calls change only their one child view.
 */
package com.evdatec.designsystem.view.toolbar

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.evdatec.designsystem.R
import app.binding2.IndigoToolbarBinding
import kotlin.jvm.JvmOverloads
import androidx.appcompat.content.res.AppCompatResources

class IndigoToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): Toolbar(context, attrs, defStyleAttr) {

    /**
     * Inflated with this toolbar as parent, so the child views become part of it. Every method
     * reaches them through safe calls on this nullable binding.
     */
    private var binding: IndigoToolbarBinding? = IndigoToolbarBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        // Runs only for XML inflation. A toolbar built in code with null attrs skips the title
        // attribute and the click wiring in initAttributes.
        attrs?.let { initAttributes(it) }
    }

    private fun initAttributes(attrs: AttributeSet) {
        // Passing 0 for both default style arguments means only the XML attributes are read, not a
        // theme style. The typed array must be recycled after use, as done below.
        context.obtainStyledAttributes(attrs, R.styleable.ToolbarAttrs, 0, 0).apply {
            // A missing heading gives null, so the title view keeps its layout state.
            getString(R.styleable.ToolbarAttrs_toolbar_heading)
                ?.also { setToolbarTitle(it) }
            recycle()
        }
        // The lambdas read the listener fields at click time, not now. A listener set later still
        // receives clicks, and a null field makes the click do nothing.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding?.apply {
            toolbarCloseIcon.setOnClickListener {
                backClickListener?.onClick(it)
            }
            toolbarClearText.setOnClickListener {
                clearClickListener?.onClick(it)
            }
            toolbarEndButton.setOnClickListener {
                endClickListener?.onClick(it)
            }
        }
    }

    fun disableClearButton() {
        binding?.toolbarClearText?.apply {
            isEnabled = false
            // Disabling also dims the text, because the enabled flag alone does not change its
            // color.
            setTextColor(ContextCompat.getColor(context, R.color.toolbar_clear_disabled))
        }
    }

    fun enableClearButton() {
        binding?.toolbarClearText?.apply {
            isEnabled = true
            setTextColor(ContextCompat.getColor(context, R.color.toolbar_clear))
        }
    }

    fun disableEndButton() {
        binding?.toolbarEndButton?.isEnabled = false
    }

    fun enableEndButton() {
        binding?.toolbarEndButton?.isEnabled = true
    }

    fun setBackButtonVisibility(isVisible: Boolean) {
        binding?.toolbarCloseIcon?.apply {
            // The arrow image is set only when showing. Hiding leaves the icon's current image in
            // place.
            visibility = if (isVisible) {
                // White arrow, with the icon view itself rotated to point back
                setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.ic_arrow)?.apply {
                        setTint(Color.WHITE)
                        rotation = 180f
                    }
                )
                VISIBLE
            } else {
                GONE
            }
        }
    }

    fun setClearButtonVisibility(isVisible: Boolean) {
        binding?.toolbarClearText?.visibility = if (isVisible) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * Uses the same view as the back button; hiding it hides the back arrow, and showing it keeps
     * the layout's close image, or whatever image the back button last set.
     */
    fun setCloseButtonVisibility(isVisible: Boolean) {
        binding?.toolbarCloseIcon?.visibility = if (isVisible) {
            VISIBLE
        } else {
            GONE
        }
    }

    fun setEndButtonIcon(@DrawableRes drawableRes: Int) {
        binding?.toolbarEndButton?.apply {
            setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
        }
    }

    fun setEndButtonVisibility(isVisible: Boolean) {
        binding?.toolbarEndButton?.visibility = if (isVisible) {
            VISIBLE
        } else {
            GONE
        }
    }

    fun setOnBackButtonClickListener(listener: OnClickListener) {
        backClickListener = listener
    }

    fun setOnClearButtonClickListener(listener: OnClickListener) {
        clearClickListener = listener
    }

    // The close button shares the back button's view, so it shares its listener too
    fun setOnCloseButtonClickListener(listener: OnClickListener) {
        backClickListener = listener
    }

    fun setOnEndButtonClickListener(listener: OnClickListener) {
        endClickListener = listener
    }

    fun setToolbarTitle(text: String) {
        binding?.toolbarTitleText?.apply {
            // An empty title hides the view instead of showing blank text, and the old text stays
            // set while hidden.
            visibility = if (TextUtils.isEmpty(text).not()) {
                setText(text)
                VISIBLE
            } else {
                GONE
            }
        }
    }

    /**
     * These initializers run after the init block, but nothing reads them until a click happens.
     */
    private var backClickListener: OnClickListener? = null
    private var clearClickListener: OnClickListener? = null
    private var endClickListener: OnClickListener? = null

    companion object

}
