/*
 * Shows a parking option with an icon above hint text, an optional edit button and a pair of
 * one-time and subscription buttons. XML attributes fill the icons, text, colours and flags once
 * in init. After that, setEnabled and the setters change the stored fields and call
 * updateHintImage and updateHintTextColor, which redraw from those fields. When disabled, the view
 * either swaps in a separate disabled icon or keeps the normal icon and shows an overlay.
 * setSelectableStyle and setDefaultStyle switch between the radio-group look and the plain
 * background.
 */
package com.evdatec.designsystem.view.parkingwidget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding2.WidgetParkingSubItemBinding
import com.evdatec.core.extensions.getStyledAttributes
import com.evdatec.designsystem.R
import com.evdatec.domain.model.parking.ParkingFlow

class ParkingWidgetSubItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    private var binding: WidgetParkingSubItemBinding? = WidgetParkingSubItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var hintImage = 0
    private var hintImageDisabled = 0
    private var hintTextColor: ColorStateList? = null
    private var hintTextColorDisabled: ColorStateList? = null
    private var hintText: String? = null
    private var isDisabled = false
    private var isShowEditBtn = false

    init {
        context.getStyledAttributes(attrs, R.styleable.ParkingWidgetSubItem) {
            hintImage = getResourceId(R.styleable.ParkingWidgetSubItem_parking_item_icon, 0)
            hintImageDisabled =
                getResourceId(R.styleable.ParkingWidgetSubItem_parking_item_icon_disabled, -1)
            hintText = getString(R.styleable.ParkingWidgetSubItem_parking_item_text)
            isDisabled = getBoolean(R.styleable.ParkingWidgetSubItem_parking_item_disabled, false)
            isShowEditBtn =
                getBoolean(R.styleable.ParkingWidgetSubItem_parking_item_showEditBtn, false)
            hintTextColor =
                getColorStateList(R.styleable.ParkingWidgetSubItem_parking_item_hint_text_color)
            hintTextColorDisabled =
                getColorStateList(R.styleable.ParkingWidgetSubItem_parking_item_hint_text_color_disabled)
        }
        // This can only show the edit button, so when the flag is false the button keeps whatever
        // visibility the layout gives it.
        if (isShowEditBtn) binding?.itemEdit?.visibility = VISIBLE
        if (!hintText.isNullOrEmpty()) binding?.itemHintText?.text = hintText
        updateHintImage()
        updateHintTextColor()
    }

    private fun updateIconVisibility(visible: Boolean) {
        // The mapping is inverted: true hides the disabled overlay and false shows it.
        binding?.itemDisabledOverlay?.visibility = if (visible) GONE else VISIBLE
    }

    private fun updateHintImage() {
        when {
            // A disabled icon of 0 or more wins, and this branch leaves the overlay as it was. For
            // example, hintImageDisabled = -1 falls through to the next branch, which keeps the
            // normal icon and shows the overlay.
            isDisabled && hintImageDisabled >= 0 -> {
                setHintTopDrawable(hintImageDisabled)
            }

            isDisabled -> {
                setHintTopDrawable(hintImage)
                updateIconVisibility(false)
            }

            else -> {
                setHintTopDrawable(hintImage)
                updateIconVisibility(true)
            }
        }
    }

    private fun updateHintTextColor() {
        binding?.let { binding ->
            if (isDisabled) {
                // When the colour for the current state is null, the text keeps the colour it last
                // had.
                hintTextColorDisabled?.let { binding.itemHintText.setTextColor(it) }
            }
            if (!isDisabled) {
                hintTextColor?.let { binding.itemHintText.setTextColor(it) }
            }
        }
    }

    private fun setHintTopDrawable(drawableResId: Int) {
        binding?.itemHintText?.setCompoundDrawablesWithIntrinsicBounds(0, drawableResId, 0, 0)
    }

    fun setSelectableStyle() {
        binding?.let { binding ->
            binding.radioGroup.visibility = VISIBLE
            binding.itemHintText.setBackgroundResource(R.drawable.parking_widget_subitem_selector)
        }
    }

    fun setDefaultStyle() {
        binding?.let { binding ->
            binding.radioGroup.visibility = GONE
            binding.itemHintText.setBackgroundResource(R.drawable.bg_parking_widget_subitem)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Both updates run again so that the icon, the overlay and the text colour follow the new
        // state.
        isDisabled = !enabled
        updateHintImage()
        updateHintTextColor()
    }

    fun setHintImage(hintImage: Int) {
        this.hintImage = hintImage
        updateHintImage()
    }

    fun setHintImageDisabled(hintImageDisabled: Int) {
        this.hintImageDisabled = hintImageDisabled
        updateHintImage()
    }

    fun setHintText(hintText: String) {
        // Unlike init, this applies an empty string too, replacing any earlier text.
        this.hintText = hintText
        binding?.itemHintText?.text = hintText
        updateHintTextColor()
    }

    fun setOnParkOneTimeButtonClickListener(listener: () -> Unit) {
        binding?.oneTimeParkingButton?.setOnClickListener {
            listener()
        }
    }

    fun setOnSubscriptionButtonClickListener(listener: () -> Unit) {
        binding?.subscriptionButton?.setOnClickListener {
            listener()
        }
    }

    fun setParkingFlow(parkingFlow: ParkingFlow) {
        // At most one button ends up checked, and any other flow value unchecks both.
        binding?.let { binding ->
            binding.oneTimeParkingButton.isChecked = parkingFlow == ParkingFlow.ONE_TIME
            binding.subscriptionButton.isChecked = parkingFlow == ParkingFlow.SUBSCRIPTION
        }
    }
}
