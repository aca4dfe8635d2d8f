/*
 * A no-title AlertDialog that turns a two-button choice into one Boolean for the listener given at
 * construction.
 */
package com.evdatec.ui.dialog

import android.content.Context
import android.view.Window
import androidx.appcompat.app.AlertDialog
import app.binding.RelativeButtonsBinding

class BooleanChoiceDialog(
    context: Context,
    private val listener: BooleanChoiceListener
) : AlertDialog(context) {

    interface BooleanChoiceListener {
        fun onResult(result: Boolean)
    }

    private var binding: RelativeButtonsBinding? = null

    init {
        initView()
    }

    private fun initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = RelativeButtonsBinding.inflate(layoutInflater, null, false)?.apply {
            secondButton.setOnClickListener {
                // The second button reports true and the first reports false; each then dismisses.
                listener.onResult(true)
                this@BooleanChoiceDialog.dismiss()
            }
            firstButton.setOnClickListener {
                listener.onResult(false)
                this@BooleanChoiceDialog.dismiss()
            }
            // Cancelling, for example with back, also reports false; dismiss does not fire the
            // cancel listener, so a button click reports only once.
            setOnCancelListener { listener.onResult(false) }
            setView(root)
        }
    }
}
