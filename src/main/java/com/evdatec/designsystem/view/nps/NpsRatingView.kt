/*
 * Lays out a row of rating circles and turns a tap on any RatingNumberView child into a single
 * selection. The tapped child keeps full opacity, every other RatingNumberView child is dimmed,
 * and then onRatingSelected is called.
 */
package com.evdatec.designsystem.view.nps

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.binding2.NpsRatingBinding

class NpsRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private var binding: NpsRatingBinding? = NpsRatingBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Holds the tapped child's index in the root, and stays -1 until the first tap, so nothing is
     * dimmed before then.
     */
    private var selectedIndex = -1
    var onRatingSelected: ((Int) -> Unit)? = null

    init {
        bindClickListeners()
    }

    private fun updateSelection() {
        // Children that are not RatingNumberView still take up index positions, so the indices
        // match those used in bindClickListeners.
        binding?.root?.children?.forEachIndexed { index, view ->
            if (view is RatingNumberView) {
                if (index == selectedIndex) {
                    view.resetAlpha()
                } else {
                    view.dim()
                }
            }
        }
    }

    private fun bindClickListeners() {
        binding?.root?.children?.forEachIndexed { index, view ->
            if (view is RatingNumberView) {
                view.setOnClickListener { onItemClick(index, it) }
            }
        }
    }

    private fun onItemClick(index: Int, view: View) {
        selectedIndex = index
        updateSelection()
        // The callback gets the child's position in the root, not the number shown on the child.
        // The two agree only when the rating children are ordered from zero with no other views
        // before them.
        onRatingSelected?.invoke(index)
    }
}
