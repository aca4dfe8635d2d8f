/*
 * Abstract FrameLayout built from a Context alone, whose subclasses must implement refresh.
 */
package ui.widget

import android.content.Context
import android.widget.FrameLayout

abstract class BaseFrameLayout(context: Context) : FrameLayout(context) {

    abstract fun refresh()
}
