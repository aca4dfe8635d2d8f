/*
 * Info page view that inflates an image-and-text layout into itself. On bind it fills that layout
 * from an OnboardingPage: the image resource goes to the image view. The title and description
 * strings are joined into one text, with the title part colored blue. It has no buttons or
 * listeners.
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
import app.binding.ImageTextBinding

class OnboardingInfoPageView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // ===========================================================
    // Fields
    // ===========================================================

    private var binding: ImageTextBinding? = null

    // ===========================================================
    // Constructors
    // ===========================================================

    init {
        initBinding()
    }

    // ===========================================================
    // Private methods
    // ===========================================================

    private fun setupLayoutImage(@DrawableRes integer: Int?) {
        // A null resource leaves the image view as it is.
        integer ?: return

        binding?.imageView?.setImageResource(integer)
    }

    private fun initBinding() {
        binding = ImageTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setTitleAndDescription(@StringRes titleRes: Int?, @StringRes descriptionRes: Int?) {
        // Title and description are concatenated with no separator, so a title Welcome and
        // description Aboard show as WelcomeAboard unless the strings carry their own spacing.
        letIfNotNull(titleRes, descriptionRes) { title, description ->
            val titleString = context.getString(title)
            val descriptionString = context.getString(description)

            val text = SpannableString(titleString + descriptionString)

            binding?.textView?.let { textView ->
                textView.text = text.applyColorToPart(textView.context, R.color.blue_text, titleString)
                textView
            }
        }
    }

    // ===========================================================
    // Public methods
    // ===========================================================

    fun bind(pageType: OnboardingPage) {
        // When the page has no image resource, the image from an earlier bind stays.
        setupLayoutImage(pageType.getImageRes())
        setTitleAndDescription(pageType.getTitleRes(), pageType.getDescriptionRes())
    }

}
