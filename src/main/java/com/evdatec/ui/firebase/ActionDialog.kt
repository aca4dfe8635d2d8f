/*
 * Shows a full-width dialog built from a title, a message, an image URL and up to two optional
 * in-app messaging actions. The binding is inflated when the dialog is constructed. onCreate sets
 * it as the content view, then fills in text, image and buttons, hiding each view whose input is
 * empty or null. Tapping a button passes that button's Action to the matching callback.
 */
package com.evdatec.ui.firebase

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import app.binding.ButtonPanelBinding
import com.google.firebase.inappmessaging.model.Action

class ActionDialog(
    private val ownerContext: Context,
    private val title: String,
    private val message: String,
    private val imageUrl: String,
    private val primaryAction: Action? = null,
    private val secondaryAction: Action? = null,
    private val onPrimaryActionClicked: (Action) -> Unit = {},
    private val onSecondaryActionClicked: (Action) -> Unit = {}
) : Dialog(ownerContext, 2132082997) { // dialog theme style resource

    // Created with no parent view, so the window size comes from inflateLayout rather than from a
    // container.
    private var binding: ButtonPanelBinding = ButtonPanelBinding.inflate(layoutInflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout()
        // Runs after inflateLayout, so the views are already the dialog's content when they are
        // filled in.
        bindContent()
    }

    private fun bindContent() = with(binding) {
        titleText.isVisible = title.isNotEmpty()
        titleText.text = title
        subtitleText.isVisible = message.isNotEmpty()
        subtitleText.text = message
        bindIcon()
        bindPrimaryButton()
        bindSecondaryButton()
    }

    private fun bindSecondaryButton() {
        secondaryAction?.let {
            binding.transparentButton.isVisible = true
            with(binding.transparentButton) {
                // A missing button or missing text data gives an empty label instead of failing.
                setText(it.button?.text?.text.orEmpty())

                setOnButtonClickListener {
                    onSecondaryActionClicked.invoke(secondaryAction)
                }
            }
        } ?: run {
            binding.transparentButton.isVisible = false
        }
    }

    private fun bindPrimaryButton() {
        primaryAction?.let {
            // The primary action drives the view named secondaryButton, while the secondary action
            // drives transparentButton.
            binding.secondaryButton.isVisible = true

            with(binding.secondaryButton) {
                setText(it.button?.text?.text.orEmpty())

                setOnButtonClickListener {
                    onPrimaryActionClicked.invoke(primaryAction)
                }
            }
        } ?: run {
            binding.secondaryButton.isVisible = false
        }
    }

    private fun bindIcon() {
        // An empty URL hides the image view and sends no load request.
        if (imageUrl.isNotEmpty()) {
            with(binding.imageView) {
                isVisible = true
                val request = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .target(this)
                    .build()
                // Coil loads the image asynchronously and sets it on this view when ready; the
                // dialog opens without waiting for it.
                context.imageLoader.enqueue(request)
            }
        }
        else binding.imageView.isVisible = false
    }

    private fun inflateLayout() {
        setContentView(binding.root)

        // Full screen width, with height fitted to the content.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
