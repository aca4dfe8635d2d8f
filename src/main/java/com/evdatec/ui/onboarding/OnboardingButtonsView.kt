/*
 * Row of two buttons inflated into itself on construction. The bordered button is forwarded to the
 * listener's skip action and the secondary button to its next action.
 */
package com.evdatec.ui.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.ColoredButtonBinding

class OnboardingButtonsView(
    context: Context,
    private val listener: OnboardingCallbacks
) : RelativeLayout(context) {

    // ===========================================================
    // Fields
    // ===========================================================

    private var binding: ColoredButtonBinding? = null

    // ===========================================================
    // Constructors
    // ===========================================================

    init {
        // The binding must be inflated first, since bindButtonListeners does nothing while binding
        // is null.
        initBinding()
        bindButtonListeners()
    }

    // ===========================================================
    // Private methods
    // ===========================================================

    private fun initBinding() {
        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding = ColoredButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun bindButtonListeners() {
        binding?.let {
            // Listeners are attached once here, and the listener is fixed at construction.
            it.coloredBorderButton.setOnButtonClickListener {
                listener.onSkipClicked()
            }

            it.secondaryButton.setOnButtonClickListener {
                listener.onNextClicked()
            }
        }
    }

}
