/*
 * Context helpers for resource dimensions, styled attributes and a scale-up activity transition.
 */
package com.evdatec.core.extensions

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.app.ActivityOptionsCompat

fun Context.getDimensionFromRes(@DimenRes id: Int): Float {
    return resources.getDimension(id)
}

/**
 * Both overloads compile to static methods taking (Context, Int). The JvmName gives this one a
 * distinct name so the two signatures do not clash.
 */
@JvmName("getDimensionFromResOf")
fun getDimensionFromRes(context: Context, @DimenRes id: Int): Float = context.getDimensionFromRes(id)

fun Context.getStyledAttributes(
    set: AttributeSet?,
    styleArray: IntArray,
    block: TypedArray.() -> Unit
) {
    // With defStyleAttr and defStyleRes both 0, only the attribute set and the theme supply
    // values. useAndRecycle recycles the array even if block throws.
    obtainStyledAttributes(set, styleArray, 0, 0)
        .useAndRecycle(block)
}

fun Context.startActivityWithTransition(
    intent: Intent,
    view: View
) {
    // The new activity scales up from the view's own bounds: offset 0,0 and the view's full width
    // and height.
    val options = ActivityOptionsCompat.makeScaleUpAnimation(
        view,
        0,
        0,
        view.width,
        view.height
    ).toBundle()

    startActivity(intent, options)
}
