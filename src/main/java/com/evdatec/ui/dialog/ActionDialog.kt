/*
 * A no-title AlertDialog with two buttons whose click actions are set after construction, open for
 * subclassing.
 */
package com.evdatec.ui.dialog

import android.content.Context
import android.view.Window
import androidx.appcompat.app.AlertDialog
import app.binding.GuidelineButtonsBinding

open class ActionDialog(context: Context) : AlertDialog(context) {

    private var primaryCallback: (() -> Unit)? = null
    private var secondaryCallback: (() -> Unit)? = null
    private var binding: GuidelineButtonsBinding? = null

    init {
        initView()
    }

    private fun initView() {
        // Window features must be requested before content is added, so this comes before the view
        // is inflated and set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = GuidelineButtonsBinding.inflate(layoutInflater, null, false)?.apply {
            bindClickListeners()
            setView(root)
        }
    }

    private fun GuidelineButtonsBinding.bindClickListeners() {
        // Callbacks are read at click time, so they can be set any time before the click; unset, a
        // click does nothing, and neither button dismisses the dialog.
        firstButton.setOnClickListener { primaryCallback?.invoke() }
        secondButton.setOnClickListener { secondaryCallback?.invoke() }
    }

    fun setPrimaryCallback(listener: () -> Unit) {
        primaryCallback = listener
    }

    fun setSecondaryCallback(listener: () -> Unit) {
        secondaryCallback = listener
    }
}
