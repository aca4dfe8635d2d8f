/*
 * Builds a compact button that stacks the layout's image above or beside its label and takes both
 * from XML attributes. Construction runs in a fixed order. It inflates the layout into this view,
 * reads the text and icon attributes into fields, and copies them into the child views. It then
 * sets vertical orientation, centering, padding, minimum size and the selector background.
 */
package com.evdatec.designsystem.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding2.ListItemButtonBinding
import app.util.AndroidUtils
import com.evdatec.core.extensions.getStyledAttributes
import com.evdatec.designsystem.R

class MyActivityListItemButton constructor(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    private var text: String? = null
    private var icon: Drawable? = null
    /**
     * Lazy, so bind runs on first use in applyContent, after inflate has attached the children;
     * binding earlier would not find the child views.
     */
    private val bindingDelegate = lazy { ListItemButtonBinding.bind(this) }

    private val binding: ListItemButtonBinding by bindingDelegate

    init {
        initialize(context, attributeSet)
    }

    private fun initialize(
        context: Context,
        attributeSet: AttributeSet?
    ) {
        setupView(context, attributeSet)
    }

    private fun setupView(context: Context, attributeSet: AttributeSet?) {
        // The binding returned here is discarded. The children are reached later through the lazy
        // binding above.
        ListItemButtonBinding.inflate(LayoutInflater.from(context), this)
        // Attributes must be read before applyContent, because applyContent only copies whatever
        // these fields already hold.
        readStyledAttributes(context, attributeSet)
        applyContent()

        orientation = VERTICAL
        gravity = Gravity.CENTER
        val paddingHorizontal = AndroidUtils.dpToPx(16F, context)
        val paddingVertical = AndroidUtils.dpToPx(8F, context)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        // Minimum sizes come from dimension resources, so the button can grow past them but never
        // shrink below them.
        minimumWidth = context.resources.getDimensionPixelSize(R.dimen.my_activity_item_action_width)
        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.my_activity_item_action_height)
        setBackgroundResource(R.drawable.my_activity_list_button_selector)
    }

    private fun readStyledAttributes(context: Context, attributeSet: AttributeSet?) {
        context.getStyledAttributes(attributeSet, R.styleable.MyActivityListItemButtonAttrs) {
            text = getString(R.styleable.MyActivityListItemButtonAttrs_listItem_button_text)
            icon = getDrawable(R.styleable.MyActivityListItemButtonAttrs_listItem_button_icon)
        }
    }

    private fun applyContent() {
        // A null or blank text leaves the layout's own label in place. A null icon likewise leaves
        // the layout's image unchanged.
        if (!AndroidUtils.isBlank(text)) {
            binding.buttonTextView.text = text
        }
        icon?.let {
            binding.buttonImageView.setImageDrawable(it)
        }

    }
}
