/*
 * Expands or collapses a section inside a list item by animating its layout height over 300 ms,
 * while an arrow view rotates between 0 and 180 degrees. toggle picks the direction from the
 * section's current visibility and disables the list item. Only the height animator's end listener
 * enables the item again, so taps during the animation are ignored. Collapsing also fades the
 * section out and hides it at the end. Expanding first measures the section's natural height
 * against the parent's width.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * Toggles visibility of an expandable section within a list item,
 * using a value animator for height.
 */
object ExpandableListAnimator {

    /**
     * Toggle expansion state of [animatedPart] inside [listItem],
     * animating the transition with a [ValueAnimator] and rotating [arrowView].
     * [listItem] stays disabled until the height animation ends.
     */
    fun toggle(listItem: View, animatedPart: View, arrowView: View?) {
        listItem.isEnabled = false

        // A visible section collapses, with the arrow going from 180 to 0. A GONE or INVISIBLE
        // section expands, with the arrow going from 0 to 180.
        val arrowAnim = if (animatedPart.visibility == View.VISIBLE) {
            collapseContent(animatedPart, listItem)
            ValueAnimator.ofFloat(180f, 0f)
        } else {
            expandContent(animatedPart, listItem)
            ValueAnimator.ofFloat(0f, 180f)
        }

        animateArrow(arrowAnim, arrowView)
    }

    private fun collapseContent(animatedPart: View, listItem: View) {
        // The animation starts from the section's current laid-out height, so it shrinks from what
        // the user actually sees.
        val heightAnim = ValueAnimator.ofInt(animatedPart.height, 0).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { updateDrawerHeight(animatedPart, it) }
        }

        heightAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            // Hiding and disabling the section at the end is what makes the next toggle see it as
            // not visible and expand it.
            override fun onAnimationEnd(animator: Animator) {
                animatedPart.visibility = View.GONE
                animatedPart.isEnabled = false
                listItem.isEnabled = true
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })

        heightAnim.start()
    }

    private fun updateDrawerHeight(
        animatedPart: View,
        animation: ValueAnimator
    ) {
        // The fade follows the interpolated fraction. At a fraction of 0.25 the alpha is 0.75, and
        // at the end it reaches 0.
        animatedPart.alpha = 1f - animation.animatedFraction
        val newHeight = animation.animatedValue as Int
        animatedPart.layoutParams.height = newHeight
        animatedPart.requestLayout()
    }

    private fun expandContent(animatedPart: View, listItem: View) {
        // The alpha is reset here because a previous collapse left the section fully transparent.
        animatedPart.alpha = 1f
        animatedPart.visibility = View.VISIBLE
        animatedPart.isEnabled = true
        // The section is measured at the parent's inner width and with an unspecified height, so
        // measuredHeight is its natural height. For example, a parent 1080 px wide with 16 px
        // padding on each side gives a width of 1048.
        val parentView = animatedPart.parent as View
        animatedPart.measure(
            View.MeasureSpec.makeMeasureSpec(
                parentView.width - parentView.paddingLeft - parentView.paddingRight,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val heightAnim = ValueAnimator.ofInt(0, animatedPart.measuredHeight).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { updateExpandingHeight(animatedPart, it) }
        }

        heightAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // Switching to WRAP_CONTENT after the animation lets the section resize with its
                // content later, instead of staying at the fixed pixel height it was animated to.
                animatedPart.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                listItem.isEnabled = true
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })

        heightAnim.start()
    }

    private fun updateExpandingHeight(
        animatedPart: View,
        animation: ValueAnimator
    ) {
        val newHeight = animation.animatedValue as Int
        animatedPart.layoutParams.height = newHeight
        animatedPart.requestLayout()
    }

    private fun animateArrow(arrowAnim: ValueAnimator, arrowView: View?) {
        arrowAnim.apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { updateArrowRotation(arrowView, it) }
            start()
        }
    }

    private fun updateArrowRotation(arrowView: View?, animation: ValueAnimator) {
        // With a null arrowView the animator still runs, but nothing is rotated.
        arrowView?.rotation = animation.animatedValue as Float
    }
}
