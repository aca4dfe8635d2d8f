/*
 * Draws one indicator dot as two stacked views, dotActive and dotInactive, which are cross-faded
 * to switch state. activate and deactivate set the active flag at once and start 200 ms alpha
 * animations. The final visibility is only applied in each animation's end listener. The class
 * reuses a single fade-out and a single fade-in animation and replaces their listeners on every
 * call, so a new call retargets the pending end callbacks. isDotActive therefore combines the flag
 * with the settled visibility of both views.
 */
package com.evdatec.ui.onboarding.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import app.binding.TwoFrameLayoutBinding

class PagerDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: TwoFrameLayoutBinding? = null
    /**
     * Set by the indicator when the dot is built; this class does not read it.
     */
    var pageIndex: Int = 0

    private var active: Boolean = false

    init {
        binding = TwoFrameLayoutBinding
            .inflate(
                LayoutInflater.from(context),
                this,
                true
            )
    }

    /**
     * One shared instance each, reused by both activate and deactivate.
     */
    private val fadeOutAnimation = createFadeOutAnimation()
    private val fadeInAnimation = createFadeInAnimation()

    /**
     * Fades alpha from 1 to 0 over 200 ms, and only the hide listener makes the view INVISIBLE
     * afterwards.
     */
    private fun createFadeOutAnimation() = AlphaAnimation(
        1f,
        0f
    ).apply {
        duration = 200
    }

    private fun createFadeInAnimation() = AlphaAnimation(
        0f,
        1f
    ).apply {
        duration = 200
    }

    /**
     * Makes the view VISIBLE only once the fade-in has finished.
     */
    private fun createShowListener(view: View) = object : Animation.AnimationListener {

        override fun onAnimationRepeat(animation: Animation?) = Unit
        override fun onAnimationStart(animation: Animation?) = Unit
        override fun onAnimationEnd(animation: Animation?) {
            view.visibility = View.VISIBLE
        }
    }

    private fun createHideListener(view: View) = object : Animation.AnimationListener {

        override fun onAnimationRepeat(animation: Animation?) = Unit
        override fun onAnimationStart(animation: Animation?) = Unit
        override fun onAnimationEnd(animation: Animation?) {
            view.visibility = View.INVISIBLE
        }
    }

    fun activate() {
        binding?.run {
            active = true
            // The listeners are set before startAnimation so that the end callbacks act on the
            // views this call animates.
            fadeOutAnimation.setAnimationListener(createHideListener(dotInactive))
            fadeInAnimation.setAnimationListener(createShowListener(dotActive))
            dotInactive.startAnimation(fadeOutAnimation)
            dotActive.startAnimation(fadeInAnimation)
        }
    }

    fun deactivate() {
        binding?.run {
            active = false
            // This mirrors activate with the roles of the two views swapped: dotActive fades out
            // and is hidden, and dotInactive fades in and is shown.
            fadeOutAnimation.setAnimationListener(createHideListener(dotActive))
            fadeInAnimation.setAnimationListener(createShowListener(dotInactive))
            dotActive.startAnimation(fadeOutAnimation)
            dotInactive.startAnimation(fadeInAnimation)
        }
    }

    /**
     * Example: right after deactivate the flag is false, but dotInactive is still INVISIBLE and
     * dotActive still VISIBLE until the 200 ms fade ends, so this returns true. Without a binding
     * it returns false.
     */
    fun isDotActive(): Boolean {
        if (active) return true
        // Elvis binds tighter than &&, so each null check falls back to false on its own side
        // before the two sides are combined.
        return binding?.dotInactive?.run { visibility == View.INVISIBLE } ?: false &&
                binding?.dotActive?.run { visibility == View.VISIBLE } ?: false
    }

    /**
     * The indicator calls this once per dot as it builds the row, passing the same drawable to
     * every dot.
     */
    fun setActiveDrawable(drawable: Drawable) {
        binding?.run {
            dotActive.background = drawable
        }
    }

    fun setInActiveDrawable(drawable: Drawable) {
        binding?.run {
            dotInactive.background = drawable
        }
    }
}
