/*
 * Runs a button through idle, progress, error and success looks, driven by the state property,
 * whose private setter calls applyState. Callers must go from idle to startProgress, then to
 * showError or showSuccess, then reset back to idle; any other order throws IllegalStateException.
 * Progress hides the text and plays the loader. Error and success attach a one-shot listener, so
 * at the loader's next repeat the loader is hidden and the error or check animation plays. reset
 * cancels running animations, hides all three and shows the text again.
 */
package com.evdatec.designsystem.view.button

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evdatec.core.extensions.getStyledAttributes
import com.evdatec.designsystem.R
import app.binding2.ViewStatefulButtonBinding

/**
 * Button which can have different states and has following custom properties:
 * - text - which will be shown at `STATE_IDLE` (or accepted by setText method);
 * - textAllCaps - display text of button on all cap or not.
 */
class StatefulButton @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, set, defStyleAttr) {

    enum class ButtonState {
        STATE_IDLE,
        STATE_PROGRESS,
        STATE_ERROR,
        STATE_SUCCESS
    }

    /**
     * Set in inflateBinding before applyStyledAttributes runs, because the text and textAllCaps
     * setters dereference it and would throw while it is uninitialised.
     */
    private lateinit var binding: ViewStatefulButtonBinding

    /**
     * Every assignment reruns applyState, even when the value is unchanged, so reset while idle
     * repeats the idle cleanup.
     */
    var state: ButtonState = ButtonState.STATE_IDLE
        private set(value) {
            field = value
            applyState(value)
        }

    var text: String? = null
        set(value) {
            field = value
            binding.buttonText.text = value
        }

    var textAllCaps = true
        set(value) {
            field = value
            binding.buttonText.isAllCaps = value
        }

    init {
        inflateBinding(context)
        applyStyledAttributes(set)
    }

    private fun inflateBinding(context: Context) {
        binding = ViewStatefulButtonBinding.inflate(LayoutInflater.from(context), this, true)
        binding.buttonText.isActivated = true
    }

    private fun applyState(state: ButtonState) {
        when (state) {
            ButtonState.STATE_IDLE -> showIdleAnimation()
            ButtonState.STATE_PROGRESS -> showProgressAnimation()
            ButtonState.STATE_ERROR -> showErrorAnimation()
            ButtonState.STATE_SUCCESS -> showSuccessAnimation()
        }
    }

    private fun applyStyledAttributes(set: AttributeSet?) {
        context.getStyledAttributes(set, R.styleable.StatefulButton) {
            text = getString(R.styleable.StatefulButton_android_text)
            // text is assigned twice from the same attribute. The value that stays is the second
            // read, which comes from a separately obtained array that the finally block recycles.
            val styledAttributes = context.obtainStyledAttributes(
                set, R.styleable.StatefulButton,
                0, 0
            )
            try {
                textAllCaps =
                    styledAttributes.getBoolean(R.styleable.StatefulButton_android_textAllCaps, true)
                text = styledAttributes.getString(R.styleable.StatefulButton_android_text)
            } finally {
                styledAttributes.recycle()
            }
        }
    }

    private fun showIdleAnimation() {
        binding.apply {
            buttonText.visibility = View.VISIBLE
            // Detaches any pending error or success listener, so a reset before the loader repeats
            // stops the late switch to the error or check animation.
            animationLoader.removeAllAnimatorListeners()
            listOf(animationLoader, animationCheck, animationError).forEach {
                it.visibility = View.GONE
                if (it.isAnimating()) {
                    it.cancelAnimation()
                }
            }
        }
    }

    private fun showProgressAnimation() {
        binding.apply {
            // INVISIBLE, not GONE, keeps the text measured, so the button keeps its size while the
            // loader plays.
            buttonText.visibility = View.INVISIBLE
            animationLoader.visibility = View.VISIBLE
            animationLoader.playAnimation()
        }
    }

    private fun showErrorAnimation() {
        binding.apply {
            // The loader keeps playing, and the switch happens in ErrorAnimationListener at the
            // loader's next repeat, so the error appears only after a full loader cycle.
            animationLoader.addAnimatorListener(ErrorAnimationListener(binding))
        }
    }

    private fun showSuccessAnimation() {
        binding.apply {
            animationLoader.addAnimatorListener(SuccessAnimationListener(binding))
        }
    }

    fun startProgress() {
        if (state != ButtonState.STATE_IDLE) {
            throw IllegalStateException("Button should have STATE_IDLE before starting progress")
        }
        state = ButtonState.STATE_PROGRESS
    }

    fun showError() {
        if (state != ButtonState.STATE_PROGRESS) {
            throw IllegalStateException("Button should have STATE_PROGRESS before showing error")
        }
        state = ButtonState.STATE_ERROR
    }

    fun showSuccess() {
        if (state != ButtonState.STATE_PROGRESS) {
            throw IllegalStateException("Button should have STATE_PROGRESS before showing success")
        }
        state = ButtonState.STATE_SUCCESS
    }

    /**
     * No check is made, so this is allowed from any state, including idle.
     */
    fun reset() {
        state = ButtonState.STATE_IDLE
    }

    /**
     * FrameLayout does not pass the enabled flag to its children, so the inner text view is
     * updated by hand.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.buttonText.isEnabled = enabled
    }

    /**
     * Removes itself on the first repeat, so it fires once: it hides the loader, then shows and
     * starts the error animation.
     */
    private class ErrorAnimationListener(private val binding: ViewStatefulButtonBinding) : AnimatorListenerAdapter() {
        override fun onAnimationRepeat(animation: Animator) {
            binding.apply {
                animationLoader.removeAnimatorListener(this@ErrorAnimationListener)
                animationLoader.visibility = View.GONE
                animationError.apply {
                    visibility = View.VISIBLE
                    playAnimation()
                }
            }
        }
    }

    /**
     * Follows the same one-shot pattern as the error listener, but reveals and plays the check
     * animation.
     */
    private class SuccessAnimationListener(private val binding: ViewStatefulButtonBinding) : AnimatorListenerAdapter() {
        override fun onAnimationRepeat(animation: Animator) {
            binding.apply {
                animationLoader.removeAnimatorListener(this@SuccessAnimationListener)
                animationLoader.visibility = View.GONE
                animationCheck.apply {
                    visibility = View.VISIBLE
                    playAnimation()
                }
            }
        }
    }
}
