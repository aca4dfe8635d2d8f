/*
 * A no-title AlertDialog that asks one of three questions, chosen by AskUserType, with a decline
 * button and an accept button. The type only picks which title and button strings are shown. Both
 * buttons report to an optional AskUserListener and then close the dialog. The listener is read at
 * click time, so setListener may be called after construction.
 */
package com.evdatec.ui.dialog

import android.content.Context
import android.view.Window
import androidx.appcompat.app.AlertDialog
import app.binding.ColoredButtonsBinding
import com.evdatec.R

class AskUserDialog(
    context: Context,
    private val askUserType: AskUserType
) : AlertDialog(context) {

    /**
     * Callbacks for the two buttons: onAccept comes from the colored button and onDecline from the
     * secondary one.
     */
    interface AskUserListener {
        fun onAccept()
        fun onDecline()
    }

    enum class AskUserType {
        ASK_IF_USER_LIKES_APP,
        ASK_FOR_RATING,
        ASK_FOR_FEEDBACK
    }

    private var binding: ColoredButtonsBinding? = null
    private var listener: AskUserListener? = null

    init {
        initView()
    }

    private fun initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = ColoredButtonsBinding.inflate(layoutInflater, null, false)?.apply {
            configureForType()

            secondaryButton.setOnButtonClickListener { declineAndDismiss() }
            coloredButton.setOnButtonClickListener { acceptAndDismiss() }

            // Qualified with the dialog, because the receiver inside this block is the binding.
            this@AskUserDialog.setView(root)
        }
    }

    private fun ColoredButtonsBinding.configureForType() {
        // For example, ASK_FOR_RATING puts the dialogRateZeroPlayStore strings on the title and on
        // both buttons.
        when (askUserType) {
            AskUserType.ASK_IF_USER_LIKES_APP -> showLikesTexts()
            AskUserType.ASK_FOR_RATING        -> showRatingTexts()
            AskUserType.ASK_FOR_FEEDBACK      -> showFeedbackTexts()
        }
    }

    private fun acceptAndDismiss() {
        // The listener is called before dismiss; with no listener set, the click just closes the
        // dialog.
        listener?.onAccept()
        dismiss()
    }

    private fun declineAndDismiss() {
        listener?.onDecline()
        dismiss()
    }

    private fun ColoredButtonsBinding.showFeedbackTexts() {
        titleText.text = context.getString(R.string.dialogAskUserFeedback_titleText)
        secondaryButton.setText(context.getString(R.string.dialogAskUserFeedback_secondaryButton))
        coloredButton.setText(context.getString(R.string.dialogAskUserFeedback_coloredButton))
    }

    private fun ColoredButtonsBinding.showRatingTexts() {
        titleText.text = context.getString(R.string.dialogRateZeroPlayStore_titleText)
        secondaryButton.setText(context.getString(R.string.dialogRateZeroPlayStore_secondaryButton))
        coloredButton.setText(context.getString(R.string.dialogRateZeroPlayStore_coloredButton))
    }

    private fun ColoredButtonsBinding.showLikesTexts() {
        titleText.text = context.getString(R.string.dialogAskIfUserLikesApp_titleText)
        secondaryButton.setText(context.getString(R.string.dialogAskIfUserLikesApp_secondaryButton))
        coloredButton.setText(context.getString(R.string.dialogAskIfUserLikesApp_coloredButton))
    }

    fun setListener(listener: AskUserListener) {
        this.listener = listener
    }
}
