package app.ui.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animates [View] height changes for show/hide transitions.
 *
 * Usage:
 * ```
 * ViewHeightAnimator.expand(someView)
 * ViewHeightAnimator.collapse(someView)
 * ```
 */
object ViewHeightAnimator {

    /**
     * Collapse [view] from its current height to zero.
     *
     * Duration grows with the height and shrinks with the screen density.
     */
    @JvmStatic
    fun collapse(view: View) {
        val screenScale = view.context.resources.displayMetrics.density
        // Uses the last measured height without measuring again, so a view that has not been laid
        // out yet gives 0.
        val initialHeight = measuredHeightOf(view)
        // With density 2, a 300 px view collapses in 300 * 2 / 2 = 300 ms; at density 3 it takes
        // 200 ms. A height of 0 gives 0 ms.
        val durationMs = scaleDuration(initialHeight, screenScale)
        collapseWithDuration(view, durationMs)
    }

    /**
     * Collapse [view] with a caller-specified [durationMs].
     */
    @JvmStatic
    fun collapseWithDuration(view: View, durationMs: Int) {
        val initialHeight = measuredHeightOf(view)
        animateCollapse(view, initialHeight, durationMs)
    }

    // ── internal ──────────────────────────────────────────────────────────────

    private fun animateCollapse(view: View, startHeight: Int, durationMs: Int) {
        // Only a VISIBLE view is collapsed; a GONE or INVISIBLE view is left untouched.
        if (view.visibility != View.VISIBLE) return

        val collapseAnim = object : Animation() {
            override fun applyTransformation(progress: Float, transformation: Transformation) {
                // The last frame hides the view with GONE instead of setting height 0, so it takes
                // no space afterwards.
                if (progress == 1f) {
                    view.visibility = View.GONE
                } else {
                    val params = view.layoutParams
                    // With startHeight 200 and progress 0.25 this gives 200 - 50 = 150.
                    params.height = startHeight - (startHeight * progress).toInt()
                    view.requestLayout()
                }
                view.alpha = 1f - progress
            }

            // Tells the animation system that the view's bounds change on every frame.
            override fun willChangeBounds(): Boolean = true
        }

        collapseAnim.duration = durationMs.toLong()
        view.startAnimation(collapseAnim)
    }

    /**
     * Expand [view] from zero height to its measured natural height.
     *
     * Duration grows with the height and shrinks with the screen density.
     */
    @JvmStatic
    fun expand(view: View) {
        val screenScale = view.context.resources.displayMetrics.density
        val naturalHeight = measureHeight(view)
        val durationMs = scaleDuration(naturalHeight, screenScale)
        expandWithDuration(view, durationMs)
    }

    /**
     * Expand [view] with a caller-specified [durationMs].
     */
    @JvmStatic
    fun expandWithDuration(view: View, durationMs: Int) {
        val naturalHeight = measureHeight(view)
        animateExpand(view, naturalHeight, durationMs)
    }

    // ── internal ──────────────────────────────────────────────────────────────

    private fun animateExpand(view: View, targetHeight: Int, durationMs: Int) {
        // Start from a minimal height
        view.layoutParams.height = 1
        // The height is set to 1 before the view becomes VISIBLE, so it does not show at full
        // height before the first frame.
        view.visibility = View.VISIBLE

        val expandAnim = object : Animation() {
            override fun applyTransformation(progress: Float, transformation: Transformation) {
                val params = view.layoutParams
                // The view returns to WRAP_CONTENT at the end, so later content changes still
                // resize it instead of keeping the measured height.
                params.height = if (progress == 1f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (targetHeight * progress).toInt()
                }
                view.requestLayout()
                view.alpha = progress
            }

            override fun willChangeBounds(): Boolean = true
        }

        expandAnim.duration = durationMs.toLong()
        view.startAnimation(expandAnim)
    }

    // ── helpers ───────────────────────────────────────────────────────────────

    /**
     * Return a duration in milliseconds that scales linearly with [naturalHeight]
     * and inversely with [screenScale] (typically `DisplayMetrics.density`).
     */
    private fun scaleDuration(naturalHeight: Int, screenScale: Float): Int =
        (naturalHeight * 2f / screenScale).toInt()

    /** Current measured height (may be 0 if not yet laid out). */
    private fun measuredHeightOf(view: View): Int = view.measuredHeight

    /** Measure [view] and return its measured height. */
    private fun measureHeight(view: View): Int {
        // Measures fresh, so the target height is known even while the view is GONE.
        val parent = view.parent as? View
        val parentWidth = if (parent != null) parent.width - parent.paddingLeft - parent.paddingRight else 0
        view.measure(
            if (parentWidth > 0) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }
}
