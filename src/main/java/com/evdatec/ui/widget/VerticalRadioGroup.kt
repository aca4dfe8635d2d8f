/*
 * A horizontal LinearLayout that makes its VerticalRadioButton children act as a single-choice
 * group. Each such child gets a click listener when it is added. A click unchecks every button,
 * checks the clicked one and then reports it to the one ItemClickListener. checkById makes the
 * same selection without reporting, while selectById hides an option instead.
 */
package com.evdatec.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.evdatec.core.extensions.isVisible
import com.evdatec.core.extensions.makeGone

class VerticalRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var clickListener: ItemClickListener? = null

    init {
        setHorizontalOrientation()
    }

    private fun setHorizontalOrientation() {
        orientation = HORIZONTAL
    }

    private fun notifyClick(view: View) {
        clickListener?.onClick(view)
    }

    /**
     * Unchecks every button, including the one about to be checked, so exactly one ends up checked
     * once the caller checks its choice; other child types are skipped.
     */
    private fun clearOtherSelections() {
        for (i in 0 until childCount) {
            val childView = getChildAt(i)

            if (childView is VerticalRadioButton) {
                setButtonToUnselectedState(childView)
            }
        }
    }

    private fun setButtonToUnselectedState(button: VerticalRadioButton) {
        button.isChecked = false
    }

    private fun setSelectedButtonToSelectedState(button: VerticalRadioButton) {
        button.isChecked = true
    }

    /**
     * ViewGroup's other addView overloads and XML inflation all end here, so every button is wired
     * the same way; any click listener the child already had is replaced.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is VerticalRadioButton) {
            child.setOnClickListener {
                clearOtherSelections()
                setSelectedButtonToSelectedState(child)
                notifyClick(child)
            }
        }

        super.addView(child, index, params)
    }

    // Hides the child with the given id; if only one visible child remains, its radio indicator is hidden.
    fun selectById(viewId: Int) {
        children.firstOrNull {
            it.id == viewId
        }?.makeGone()

        children
            .filter { it.isVisible() }
            .toList()
            .run {
                // With three options, hiding one leaves two visible and nothing more happens;
                // hiding a second leaves one, and that one's indicator is hidden.
                if (size == 1) {
                    (firstOrNull() as? VerticalRadioButton)?.selectButton()
                }
            }
    }

    /**
     * An unknown id or a non-button child leaves the current selection untouched, and the
     * ItemClickListener is never called here.
     */
    fun checkById(viewId: Int) {
        val button = children.firstOrNull {
            it.id == viewId
        }

        if (button is VerticalRadioButton) {
            clearOtherSelections()
            setSelectedButtonToSelectedState(button)
        }
    }

    fun setOnClickListener(onClickListener: ItemClickListener) {
        clickListener = onClickListener
    }

    interface ItemClickListener {
        fun onClick(view: View)
    }
}
