/*
 * AlertDialog built in its constructor with no title and a single button from
 * SecondaryButtonBinding. A click on that button goes to handleConfirm, which calls the
 * ConfirmListener if one was set through setListener.
 */
package com.evdatec.ui.dialog

import android.content.Context
import android.view.Window
import androidx.appcompat.app.AlertDialog
import app.binding.SecondaryButtonBinding

class SingleButtonDialog(context: Context) : AlertDialog(context) {

    interface ConfirmListener {
        fun onConfirmed()
    }

    private var listener: ConfirmListener? = null
    private var binding: SecondaryButtonBinding? = null

    init {
        initView()
    }

    private fun initView() {
        // Requested before the view is set, as window features must be.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = SecondaryButtonBinding.inflate(layoutInflater, null, false)
        binding?.apply {
            secondaryButton.setOnButtonClickListener { handleConfirm() }
            setView(root)
        }
    }

    private fun handleConfirm() {
        listener?.onConfirmed()
            ?: dismiss()
    }

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }
}
