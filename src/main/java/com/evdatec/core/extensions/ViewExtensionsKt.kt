/*
 * View helpers for focus and the soft keyboard, visibility and margins. When the window lacks
 * focus, requestFocusAndShowKeyboard waits for the first window-focus gain before showing the
 * keyboard.
 */
package com.evdatec.core.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

fun View.requestFocusAndShowKeyboard() {
    requestFocus()
    if (this.hasWindowFocus()) {
        showKeyboardWhenFocused()
    } else {
        // This covers a view whose window is not focused yet. The listener removes itself after
        // the first focus gain, so later focus changes do not reopen the keyboard.
        this.viewTreeObserver.addOnWindowFocusChangeListener(
            object : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        showKeyboardWhenFocused()
                        viewTreeObserver.removeOnWindowFocusChangeListener(this)
                    }
                }
            }
        )
    }
}

private fun View.showKeyboardWhenFocused() {
    // The keyboard is shown only if the earlier requestFocus actually gave this view focus.
    if (isFocused) {
        // Posting defers the keyboard request until the current message finishes.
        post { showSoftKeyboard() }
    }
}

private fun View.showSoftKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Uses the passed context rather than the view's own context. If the cast yields null, nothing
 * happens.
 */
fun View.hideKeyboard(context: Context) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        windowToken,
        0
    )
}

fun View.isVisible() = visibility == View.VISIBLE

fun View.makeGone() {
    visibility = View.GONE
}

/**
 * The JvmName avoids a clash with the extension, which also compiles to a static makeGone(View).
 */
@JvmName("makeGoneOf")
fun makeGone(view: View) = view.makeGone()

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.setMargins2(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) {
    // When the layout params are not MarginLayoutParams, the call does nothing and does not
    // request a layout.
    if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = this.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(left, top, right, bottom)
        this.requestLayout()
    }
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

@JvmName("makeVisibleOf")
fun makeVisible(view: View) = view.makeVisible()

fun View.setVisible(visible: Boolean) {
    // Passing false sets GONE, not INVISIBLE, so the view gives up its space in the layout.
    if (visible) makeVisible() else makeGone()
}

fun View.toggleVisibility() {
    // An INVISIBLE view counts as not visible, so it toggles to VISIBLE.
    if (isVisible()) makeGone() else makeVisible()
}
