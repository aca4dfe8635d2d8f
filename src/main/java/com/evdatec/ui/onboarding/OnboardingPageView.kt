/*
 * Page view with an image, text and two buttons that inflates its layout into itself and is filled
 * by bind from an OnboardingPage. bind stores the callbacks, then sets the image and the
 * blue-titled combined text. Last, it attaches the button listeners, which read the stored
 * listener when clicked.
 */
package com.evdatec.ui.onboarding

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evdatec.R
import com.evdatec.core.extensions.applyColorToPart
import com.evdatec.core.extensions.letIfNotNull
import app.binding.ButtonRowBinding

class OnboardingPageView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // ===========================================================
    // Fields
    // ===========================================================

    private var binding: ButtonRowBinding? = null

    /**
     * Set by bind and read at click time, so a later bind redirects clicks to the new callbacks.
     */
    private var listener: OnboardingCallbacks? = null

    // ===========================================================
    // Constructors
    // ===========================================================

    init {
        initBinding()
    }

    // ===========================================================
    // Private methods
    // ===========================================================

    private fun initBinding() {
        binding = ButtonRowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setTitleAndDescription(@StringRes titleRes: Int?, @StringRes descriptionRes: Int?) {
        letIfNotNull(titleRes, descriptionRes) { title, description ->
            val titleString = context.getString(title)
            val descriptionString = context.getString(description)

            // Title and description are joined with no separator before coloring, so spacing must
            // come from the strings.
            val text = SpannableString(titleString + descriptionString)

            binding?.textView?.let { textView ->
                textView.text = text.applyColorToPart(textView.context, R.color.blue_text, titleString)
                textView
            }
        }
    }

    private fun setupLayoutImage(@DrawableRes integer: Int?) {
        // A null image resource leaves whatever image was shown before.
        integer ?: return
        binding?.imageView?.setImageResource(integer)
    }

    private fun setButtonListeners() {
        binding?.let {
            // The transparent button maps to skip and the secondary button to next.
            it.transparentButton.setOnButtonClickListener {
                listener?.onSkipClicked()
            }

            it.secondaryButton.setOnButtonClickListener {
                listener?.onNextClicked()
            }
        }
    }

    // ===========================================================
    // Public methods
    // ===========================================================

    fun bind(pageType: OnboardingPage, listener: OnboardingCallbacks) {
        // The listener is stored before the buttons are wired, although the handlers look it up
        // only when clicked.
        this.listener = listener

        setupLayoutImage(pageType.getImageRes())
        setTitleAndDescription(pageType.getTitleRes(), pageType.getDescriptionRes())
        // Button handlers are attached only here, so the buttons do nothing until the first bind.
        setButtonListeners()
    }

}
