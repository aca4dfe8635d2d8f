/*
 * Shows a rating dialog whose texts come from the arguments bundle built by newInstance and are
 * read back in onViewCreated, which then wires the rating view and two buttons. Picking a rating
 * stores it in rating and enables one button. A click on that button passes the rating and the
 * typed text to onSubmit, and the other button calls onCancel. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.evdatec.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.binding.NpsFeedbackBinding
import com.evdatec.designsystem.view.button.ButtonState

class RatingDialogFragment :
    DialogFragment() {
    /**
     * Non-null only while the view exists; cleared in onDestroyView so the fragment does not keep
     * the old view hierarchy.
     */
    private var binding: NpsFeedbackBinding? = null
    /**
     * Stays null until the rating view reports a selection, so the submit path does nothing before
     * a rating is picked.
     */
    private var rating: Int? = null
    /**
     * Callers assign these after newInstance; they are not kept in arguments, so a recreated
     * fragment starts with the no-op defaults.
     */
    var onSubmit: (Int, String) -> Unit = { _, _ -> }
    var onCancel: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NpsFeedbackBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            arguments?.apply {
                footerText.text = getString(ARG_TITLE)
                hintText.text = getString(ARG_RATING_TEXT)
                labelText.text = getString(ARG_EXPLANATION)
                val question = getString(ARG_QUESTION)
                questionTextView.text = question
                // Bundle.getString returns null for a null value, so newInstance with question =
                // null hides both the question text and its input field.
                questionTextView.isVisible = (question != null)
                questionTextInput.hint = getString(ARG_QUESTION_HINT)
                questionTextInput.isGone = question == null
            }

            setupRatingListener(this)
            setupButtons(this)
        }
    }

    private fun setupRatingListener(binding: NpsFeedbackBinding) {
        binding.ratingView.onRatingSelected = { rating ->
            this@RatingDialogFragment.rating = rating
            binding.cancelButton.setButtonState(
                ButtonState.ButtonStateBuilder()
                    .setEnabled(true)
                    .build()
            )
        }
    }

    private fun setupButtons(binding: NpsFeedbackBinding) {
        binding.submitButton.setOnClickListener {
            onCancel()
        }
        binding.cancelButton.setOnButtonClickListener {
            // Without a stored rating the click is ignored; the text sent along is read from
            // inputEdit when the button is pressed.
            rating?.let { it1 -> onSubmit(it1, "${binding.inputEdit.text}") }
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            // Done here because the dialog window exists by onResume; the dialog spans the screen
            // width and is as tall as its content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private val TAG: String = RatingDialogFragment::class.java.simpleName

        fun getTag() = TAG

        fun newInstance(
            title: String,
            ratingText: String,
            explanation: String,
            question: String?,
            questionHint: String?
        ) =
            RatingDialogFragment().apply {
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_RATING_TEXT to ratingText,
                    ARG_EXPLANATION to explanation,
                    ARG_QUESTION to question,
                    ARG_QUESTION_HINT to questionHint
                )
            }

        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_RATING_TEXT = "ARG_RATING_TEXT"
        private const val ARG_EXPLANATION = "ARG_EXPLANATION"
        private const val ARG_QUESTION = "ARG_QUESTION"
        private const val ARG_QUESTION_HINT = "ARG_QUESTION_HINT"
    }
}
