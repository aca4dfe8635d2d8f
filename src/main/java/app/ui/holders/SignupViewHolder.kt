/*
 * Shows a signup prompt whose first part is a clickable span that runs the supplied callback,
 * followed by a space and the register text, which is not clickable. The text is built once in
 * init. LinkMovementMethod makes the span receive taps. The span draws in the red color without an
 * underline and falls back to the view's current text color if no link color is given.
 */
package app.ui.holders

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.SecondaryTextViewBinding
import com.evdatec.R

class SignupViewHolder(binding: SecondaryTextViewBinding, onSignupClick: () -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.movementMethod = LinkMovementMethod.getInstance()
        binding.root.text =
            buildSignupText(
                binding.root.context,
                ContextCompat.getColor(binding.root.context, R.color.red),
                binding.root.currentTextColor,
                onSignupClick
            )

    }

    private fun buildSignupText(
        context: Context,
        @ColorInt linkColor: Int?,
        @ColorInt defaultColor: Int,
        onSignupClick: (() -> Unit)?,
    ): CharSequence {
        val signupTxt = context.getString(R.string.signup_first_part_text)
        val registerTxt = context.getString(R.string.register_text)
        val text = SpannableStringBuilder()
        val clickableSpan = SignupSpan(onSignupClick, linkColor, defaultColor)
        // setSpan's arguments are evaluated left to right, so start is the empty builder's length
        // 0, and the append then makes end equal the signup text length; for a 6-character text
        // the span covers 0 to 6.
        text.setSpan(
            clickableSpan,
            text.length,
            text.append(signupTxt).length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        text.append(" ").append(registerTxt)
        return text
    }

    class SignupSpan(
        private val signupAction: (() -> Unit)?,
        @ColorInt private val linkColor: Int?,
        @ColorInt private val defaultColor: Int
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            signupAction?.invoke()
        }

        override fun updateDrawState(drawState: TextPaint) {
            super.updateDrawState(drawState)
            drawState.isUnderlineText = false
            drawState.color = linkColor ?: defaultColor
        }
    }
}
