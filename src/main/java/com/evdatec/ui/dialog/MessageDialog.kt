/*
 * Shows a title and a message in a ConfirmDialog; when onConfirm is called, it runs
 * positiveCallback and then closes.
 */
package com.evdatec.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import dialogbase.ConfirmDialog
import app.binding2.DialogConfirmationBinding

class MessageDialog(
    context: Context,
    private val title: String,
    private val message: String,
    private val positiveCallback: () -> Unit
) : ConfirmDialog(context) {

    /**
     * Inflated when the dialog is constructed, so the three view overrides can hand out its views
     * before onCreate runs.
     */
    private val binding = DialogConfirmationBinding.inflate(layoutInflater, null, false)

    override val dismissView: View
        get() = binding.btnNegative

    override val confirmView: View
        get() = binding.btnPositive

    override val contentView: View
        get() = binding.root

    override fun onConfirm() {
        onPositiveClicked()
    }

    private fun onPositiveClicked() {
        positiveCallback.invoke()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The texts are set after super.onCreate, and the window is then sized to wrap its
        // content.
        binding.dialogTitle.text = title
        binding.dialogMessage.text = message

        window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
