/*
 * Shows a row of PagerDotView dots that marks the current page. The init block inflates the layout
 * and resolves the active and inactive drawables from XML attributes, falling back to defaults. It
 * then builds three dots, so reading the attributes must come first or the first dots get no
 * drawables. setPageCount rebuilds the row for a real page count. setCurrentPage fades out
 * whichever dots count as active and fades in the requested one.
 */
package com.evdatec.ui.onboarding.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.LinearLayoutBinding
import com.evdatec.R

class OnboardingPagerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the default drawable is only loaded when the XML attribute is absent.
     */
    private val defaultActiveDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.indicator_dot_on)
    }

    private val defaultInactiveDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.indicator_dot_off)
    }

    private var binding: LinearLayoutBinding? = null

    private var activeDrawable: Drawable? = null
    private var inactiveDrawable: Drawable? = null

    private val dots = mutableListOf<PagerDotView>()

    init {
        binding = LinearLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        readAttributes(attrs)
        setupDefaultDots()
    }

    /**
     * The styled attributes must be recycled after reading, which happens once both drawables are
     * taken.
     */
    private fun readAttributes(attrs: AttributeSet?) = context.obtainStyledAttributes(
        attrs,
        R.styleable.PagerIndicatorAttrs,
        0,
        0
    ).run {
        val activeDrawableAttr = getDrawable(R.styleable.PagerIndicatorAttrs_activeDrawable)
        val inactiveDrawableAttr = getDrawable(R.styleable.PagerIndicatorAttrs_inactiveDrawable)


        activeDrawable = activeDrawableAttr ?: defaultActiveDrawable
        inactiveDrawable = inactiveDrawableAttr ?: defaultInactiveDrawable

        recycle()
    }

    private fun setupDefaultDots() {
        // Placeholder count, shown until the real page count is set.
        val defaultPagerState = 3
        setPageCount(defaultPagerState)
    }

    fun setPageCount(pages: Int) {
        removeAllViews()
        // Clearing dots alongside the views keeps indices in dots aligned with page numbers for
        // setCurrentPage.
        dots.clear()
        for (page in 0 until pages) {
            val dot = PagerDotView(context)
            dot.pageIndex = page
            // Null drawables are skipped, leaving that dot view without a background.
            activeDrawable?.let {
                dot.setActiveDrawable(it)
            }
            inactiveDrawable?.let {
                dot.setInActiveDrawable(it)
            }
            dots.add(dot)
            addView(dot)
        }
    }

    fun setCurrentPage(page: Int) {
        // Out-of-range pages are ignored. With 3 dots, page 3 does nothing.
        if (page >= dots.size) return
        // Collects every dot that reports itself active, by flag or by finished visibility. More
        // than one can qualify while fades overlap, and all of them are cleared.
        val currentPageDots = dots.mapNotNull {
            when (it.isDotActive()) {
                true -> it
                else -> null
            }
        }

        currentPageDots.forEach(PagerDotView::deactivate)
        dots[page].activate()
    }
}
