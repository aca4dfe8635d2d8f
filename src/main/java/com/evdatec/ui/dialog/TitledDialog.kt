/*
 * A dialog with one text and one action button, which runs an optional callback and then closes.
 * onCreate inflates the layout first, because the bind steps after it do nothing while binding is
 * null.
 */
package com.evdatec.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import app.binding.ActionMessageBinding
import com.evdatec.R

class TitledDialog(
    context: Context,
    private val title: String? = null,
    private val message: String? = null,
    private var callback: (() -> Unit)? = null
) : Dialog(context, R.style.CustomDialogTheme) {

    private var binding: ActionMessageBinding? = null

    private fun bindMessage() {
        binding?.run {
            // A null message leaves the button label as the layout defines it.
            message?.let { actionButton.text = it }
        }
    }

    private fun inflateLayout() {
        binding = ActionMessageBinding.inflate(layoutInflater, null, false)?.also {
            setContentView(it.root)
        }
        // Set after setContentView, making the dialog full width and as tall as its content.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun bindClickListener() {
        binding?.run {
            actionButton.setOnClickListener {
                callback?.invoke()
                dismiss()
            }
        }
    }

    private fun bindTitle() {
        binding?.run {
            // The title goes into messageText, and a null title leaves it empty.
            messageText.text = title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout()
        bindTitle()
        bindClickListener()
        bindMessage()
    }
}
