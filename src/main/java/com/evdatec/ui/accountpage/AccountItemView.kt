/*
 * Account row whose text, icon and subtext-icon flag come from XML attributes read once at
 * construction and drawn by refreshViews. After that, setButtonState, setSubtext and setIcon
 * update it, and the setClickable override dims the row to half opacity whenever it is not
 * clickable.
 */
package com.evdatec.ui.accountpage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StatusItemBinding
import androidx.appcompat.content.res.AppCompatResources
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.designsystem.view.button.ButtonState

class AccountItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = StatusItemBinding.inflate(LayoutInflater.from(context), this)

    private var buttonState = ButtonState.ButtonStateBuilder().build()

    private var showSubtextIcon: Boolean = false

    private var itemText: String? = null

    private var iconResId: Int? = null

    init {
        readAttributes(attrs)
        refreshViews()
    }

    /**
     * Attributes are read by raw index into the styleable: 0 for the subtext-icon flag, 1 for the
     * icon and 2 for the text. A missing icon yields -1.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AccountItemView, 0, 0
        ).apply {
            try {
                showSubtextIcon = getBoolean(0, false)
                itemText = getString(2)
                iconResId = getResourceId(1, -1)
            } finally {
                // Recycled in finally so the typed array is returned even if a read throws.
                recycle()
            }
        }
    }

    private fun refreshViews() {
        binding.apply {
            if (showSubtextIcon) {
                itemSubtextIcon.makeVisible()
                itemSubtextIcon.setImageDrawable(AppCompatResources.getDrawable(context, 2131231146))
            } else {
                itemSubtextIcon.makeGone()
            }
            // Qualified because inside binding.apply a bare itemText would mean the binding's text
            // view, not this field.
            itemText.text = this@AccountItemView.itemText
            // Only positive ids are applied, so the -1 default or 0 leaves the layout's own icon
            // in place.
            iconResId?.takeIf { it > 0 }?.let {
                itemIcon.setImageDrawable(AppCompatResources.getDrawable(context, it))
            }
        }
    }

    private fun setButtonActivated(isButtonActive: Boolean) {
        isClickable = isButtonActive
    }

    private fun setButtonEnabled(isButtonEnabled: Boolean) {
        isClickable = isButtonEnabled
    }

    private fun setButtonLoading(isButtonLoading: Boolean) {
        // While loading, the text and icon are hidden and only the progress bar shows.
        binding.itemText.visibility = if (isButtonLoading) GONE else VISIBLE
        binding.itemIcon.visibility = if (isButtonLoading) GONE else VISIBLE
        binding.progressBar.visibility = if (isButtonLoading) VISIBLE else GONE
    }

    /**
     * Enabled and active both write isClickable, and active runs last, so it wins. For example,
     * isEnabled true with isActive false leaves the row dimmed and unclickable.
     */
    fun setButtonState(state: ButtonState) {
        buttonState = state
        setButtonEnabled(state.isEnabled)
        setButtonLoading(state.isLoading)
        setButtonActivated(state.isActive)
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        binding.root.alpha = if (clickable) {
            1f
        } else {
            0.5f
        }
    }

    fun setIcon(iconRes: Int) {
        binding.itemIcon.setImageResource(iconRes)
    }

    fun setSubtext(subtext: String?) {
        // Null or empty hides the subtext and resets the icon's visibility to the XML flag.
        // Otherwise the text shows and the icon drawable changes, but the icon's visibility does
        // not.
        if (subtext.isNullOrEmpty()) {
            binding.itemSubtext.makeGone()
            binding.itemSubtextIcon.visibility = if (showSubtextIcon) VISIBLE else GONE
        } else {
            binding.itemSubtext.makeVisible()
            binding.itemSubtext.text = subtext
            binding.itemSubtextIcon.setImageDrawable(AppCompatResources.getDrawable(context, 2131231085))
        }
    }
}
