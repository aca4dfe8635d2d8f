/*
 * An immutable set of three button flags that can only be built through ButtonStateBuilder, since
 * the constructor is private. The builder starts as enabled, not loading and active. Two states
 * are equal when all three flags match.
 */
package com.evdatec.designsystem.view.button

class ButtonState private constructor(
    val isEnabled: Boolean, val isLoading: Boolean,
    val isActive: Boolean
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Requires the exact class, so instances of any other class are never equal.
        if (o == null || ButtonState::class.java != o.javaClass) return false
        val that = o as ButtonState
        return isEnabled == that.isEnabled &&
                isLoading == that.isLoading &&
                isActive == that.isActive
    }

    override fun hashCode(): Int {
        // Enabled adds 527*47, loading adds 47 and active adds 1, so all eight combinations
        // differ. For example, all true gives 528*47+1 = 24817.
        var result = (if (isEnabled) 1 else 0) * 527 + (if (isLoading) 1 else 0)
        result = result * 47 + (if (isActive) 1 else 0)
        return result
    }

    class ButtonStateBuilder {
        private var isEnabled = true
        private var isLoading = false
        private var isActive = true

        /**
         * Each setter returns the same builder for chaining, and build can be called more than
         * once.
         */
        fun setEnabled(enabled: Boolean): ButtonStateBuilder {
            isEnabled = enabled
            return this
        }

        fun setLoading(loading: Boolean): ButtonStateBuilder {
            isLoading = loading
            return this
        }

        fun setActive(active: Boolean): ButtonStateBuilder {
            isActive = active
            return this
        }

        fun build(): ButtonState = ButtonState(isEnabled, isLoading, isActive)
    }
}
