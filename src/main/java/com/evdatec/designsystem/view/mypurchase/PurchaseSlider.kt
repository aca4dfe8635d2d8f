/*
 * A swipe-to-confirm control: the finger drags the button layout wider, and releasing it at the
 * far end starts a chain of Lottie animations that ends either back at idle or in a success state.
 * Widths are measured once after the first layout; after that, touches resize the button, and a
 * release either slides it back or disables it. Disabling plays the arrow, then shows the looping
 * loader and reports loading. The caller ends loading with finishLoading or finishSuccess, which
 * take effect at the loader's next repeat, and SwipeListener receives each stage through four
 * events that fan out to alias callbacks.
 */
package com.evdatec.designsystem.view.mypurchase

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.evdatec.designsystem.R
import app.binding2.PurchaseSliderBinding

class PurchaseSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

  companion object {

    /**
     * Length in milliseconds of the slide back to minimumSliderWidth.
     */
    private const val DURATION = 300L
  }

  /**
   * Both widths stay 0 until the first global layout, and touch handling is bound only after they
   * are set.
   */
  var minimumSliderWidth = 0
  var maximumSliderWidth = 0

  private var listener: SwipeListener? = null

  // Button text string resources
  private var enabledTextRes = R.string.my_purchase_slider_swipe
  private var disabledTextRes = R.string.my_purchase_slider_swipe_inactive

  private var binding: PurchaseSliderBinding? = null

  init {
    binding = PurchaseSliderBinding.inflate(LayoutInflater.from(context), this, true)

    // The listener removes itself so the widths are measured only once. rootView is the top of the
    // view hierarchy, so the maximum is that view's width minus the button's starting width; for
    // example, a root of 1080 px and a button of 160 px give a minimum of 160 and a maximum of
    // 920.
    rootView.viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        minimumSliderWidth = binding?.buttonLayout?.layoutParams?.width ?: 0
        maximumSliderWidth = rootView.width - minimumSliderWidth
        bindTouch()
      }
    })
  }

  private fun bindTouch() {
    binding?.let {
      // rawX is the finger's screen x, and it is used directly as the new button width rather than
      // as an offset from where the drag began. Every event is consumed by returning true, and
      // events other than move and up only invalidate.
      it.button.setOnTouchListener { view, motionEvent ->
        val currentPosition = motionEvent.rawX
        when (motionEvent.action) {
          android.view.MotionEvent.ACTION_MOVE -> swipeTo(currentPosition)
          android.view.MotionEvent.ACTION_UP -> onSwipeRelease()
        }
        invalidate()
        true
      }
    }
  }

  /**
   * The stage after a full swipe: once the arrow ends it is hidden and the loader takes its place.
   * The listener removes itself so that a later arrow replay in playIdleAnimation does not start
   * loading again.
   */
  private fun playArrowAnimation() {
    binding?.animationArrow?.addAnimatorListener(object : AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
        // no-op
      }

      override fun onAnimationEnd(animation: Animator) {
        binding?.animationArrow?.removeAnimatorListener(this)
        binding?.animationArrow?.visibility = View.GONE
        binding?.animationLoader?.visibility = View.VISIBLE
        showLoading()
      }

      override fun onAnimationCancel(animation: Animator) {
        // no-op
      }

      override fun onAnimationRepeat(animation: Animator) {
        // no-op
      }
    })

    binding?.animationArrow?.playAnimation()
  }

  private fun showLoading() {
    listener?.onLoadingStarted()

    binding?.apply {
      animationLoader.visibility = View.VISIBLE
      textStatus.setText(R.string.my_purchase_slider_loading)
      textStatus.visibility = View.VISIBLE
      animationLoader.playAnimation()
    }
  }

  /**
   * Plays the arrow in reverse. When it ends, the listener restores forward speed, hides the
   * status text, slides the button back and re-enables it for another swipe.
   */
  private fun playIdleAnimation() {
    binding?.apply {
      animationArrow.visibility = View.VISIBLE
      animationArrow.reverseAnimationSpeed()
      animationArrow.addAnimatorListener(object : AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
          // no-op
        }

        override fun onAnimationEnd(animation: Animator) {
          textStatus.visibility = View.INVISIBLE
          animationArrow.removeAnimatorListener(this)
          animationArrow.reverseAnimationSpeed()
          animateToMinimum()
          button.isEnabled = true
        }

        override fun onAnimationCancel(animation: Animator) {
          // no-op
        }

        override fun onAnimationRepeat(animation: Animator) {
          // no-op
        }
      })
      animationArrow.playAnimation()
    }
  }

  private fun showSuccess() {
    binding?.apply {
      animationCheck.visibility = View.VISIBLE
      textStatus.setText(R.string.my_purchase_slider_success)
      // Success is reported on both end and cancel, so the listener hears onSuccessFinished even
      // if the check animation is cut short.
      animationCheck.addAnimatorListener(object : AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
          // no-op
        }

        override fun onAnimationEnd(animation: Animator) {
          animationCheck.removeAnimatorListener(this)
          listener?.onSuccessFinished()
        }

        override fun onAnimationCancel(animation: Animator) {
          animationCheck.removeAnimatorListener(this)
          listener?.onSuccessFinished()
        }

        override fun onAnimationRepeat(animation: Animator) {
          // no-op
        }
      })
      animationCheck.playAnimation()
    }
  }

  private fun animateToMinimum() {
    binding?.let {
      // Animates from whatever width the drag left down to the minimum. Each frame rewrites the
      // width and reassigns layoutParams so that the new size is laid out.
      val slideAnimator =
        ValueAnimator.ofInt(it.buttonLayout.layoutParams.width, minimumSliderWidth).apply {
          addUpdateListener { valueAnimator ->
            val newValue = valueAnimator.animatedValue as Int
            val layoutParams = binding?.buttonLayout?.layoutParams
            layoutParams?.width = newValue
            binding?.buttonLayout?.layoutParams = layoutParams
          }
        }
      slideAnimator.duration = DURATION
      slideAnimator.start()
      // Reported as soon as the slide starts, not when it finishes.
      listener?.onAnimationStarted()
    }
  }

  private fun disableButton() {
    binding?.button?.isEnabled = false
    playArrowAnimation()
  }

  private fun setSliderWidth(value: Float) {
    val layoutParams = binding?.buttonLayout?.layoutParams
    layoutParams?.width = value.toInt()
    binding?.buttonLayout?.layoutParams = layoutParams
  }

  private fun applyInactiveStyle() {
    binding?.apply {
      button.isEnabled = false
      sliderText.setText(disabledTextRes)
      sliderText.setTextColor(ContextCompat.getColor(context,
          R.color.purchase_slider_inactive_text_color))
      activeButtonMiddle.setBackgroundResource(R.color.purchase_slider_inactive_button_color)
      activeButtonCircleLeft.setBackgroundResource(R.drawable.purchase_slider_inactive_circle_left)
      activeButtonCircleRight.setBackgroundResource(R.drawable.purchase_slider_inactive_circle_right)
    }
  }

  private fun applyActiveStyle() {
    binding?.apply {
      button.isEnabled = true
      sliderText.setTextColor(ContextCompat.getColor(context, R.color.purchase_slider_active_text))
      sliderText.setText(enabledTextRes)
      activeButtonMiddle.setBackgroundResource(R.color.purchase_slider_active_color)
      activeButtonCircleLeft.setBackgroundResource(R.drawable.purchase_slider_active_circle_left)
      activeButtonCircleRight.setBackgroundResource(R.drawable.purchase_slider_active_circle_right)
    }
  }

  private fun swipeTo(value: Float) {
    listener?.onSwipeMoved()
    // Positions below the minimum are ignored, so the button never shrinks below its start size
    // while dragging, and there is no upper clamp here.
    if (value >= minimumSliderWidth) {
      setSliderWidth(value)
    }
  }

  private fun onSwipeRelease() {
    binding?.let {
      val xPosition = it.buttonLayout.layoutParams.width
      // With a minimum of 160 and a maximum of 920, a release at 500 or 919 slides back, a release
      // at 920 or beyond disables the button and starts loading, and a release at 160 or less does
      // nothing.
      if (xPosition <= maximumSliderWidth - 1 && minimumSliderWidth + 1 <= xPosition) {
        animateToMinimum()
      } else if (xPosition >= maximumSliderWidth) {
        disableButton()
      }
    }
  }

  /**
   * Stored so that applyInactiveStyle reuses it, while the text is also shown at once whatever the
   * current state.
   */
  fun setDisabledText(@StringRes text: Int) {
    disabledTextRes = text
    binding?.sliderText?.setText(disabledTextRes)
  }

  /**
   * Calls super first so isEnabled reflects the new value; each style then swaps the text, colours
   * and backgrounds and sets the inner button's enabled flag.
   */
  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    if (enabled) {
      applyActiveStyle()
    } else {
      applyInactiveStyle()
    }
  }

  fun setEnabledText(@StringRes text: Int) {
    enabledTextRes = text
    binding?.sliderText?.setText(enabledTextRes)
  }

  /**
   * The listener acts only on onAnimationRepeat, so the return to idle happens only while the
   * loader is looping, and the listener then removes itself.
   */
  fun finishLoading() {
    binding?.apply {
      // Switches over once the current loader cycle completes
      animationLoader?.addAnimatorListener(object : AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
          binding?.animationLoader?.removeAnimatorListener(this)
          binding?.animationLoader?.visibility = View.GONE
          playIdleAnimation()
        }

        override fun onAnimationEnd(animation: Animator) {
          // no-op
        }

        override fun onAnimationCancel(animation: Animator) {
          // no-op
        }

        override fun onAnimationStart(animation: Animator) {
          // no-op
        }
      })
    }
  }

  /**
   * The same hand-off as finishLoading, except that after the loader's next repeat it shows the
   * success check instead of returning to idle.
   */
  fun finishSuccess() {
    binding?.apply {
      animationLoader?.addAnimatorListener(object : AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
          binding?.animationLoader?.removeAnimatorListener(this)
          binding?.animationLoader?.visibility = View.GONE
          showSuccess()
        }

        override fun onAnimationEnd(animation: Animator) {
          // no-op
        }

        override fun onAnimationCancel(animation: Animator) {
          // no-op
        }

        override fun onAnimationStart(animation: Animator) {
          // no-op
        }
      })
    }
  }

  fun setListener(listener: SwipeListener?) {
    this.listener = listener
  }

  /** Back to idle once loading ends (finishLoading), under the name the screens use. */
  fun reset() = finishLoading()

  /** The success state (finishSuccess), under the name the price breakdown uses. */
  fun complete() = finishSuccess()

  /** The success state (finishSuccess) once the purchase is paid; its end reports onSuccessFinished. */
  fun showSwipeHint() = finishSuccess()

  /**
   * Each event hands over to the names the screens implement (purchase, price breakdown,
   * subscription preview, ticket); a screen overrides only its own.
   */
  interface SwipeListener {

    // Fired whenever the slide back to the minimum starts, both after a short release and at the
    // end of the idle return.
    fun onAnimationStarted() {
      onSwipeReleased()
      onSwipeEnd()
      onDragEnded()
    }

    // Fired on every ACTION_MOVE, including moves below the minimum that do not resize the button.
    fun onSwipeMoved() {
      onSwipeCaptured()
      onSwipeStarted()
      onSwipeStart()
      onDragStarted()
    }

    // Fired when the loader appears after a full swipe.
    fun onLoadingStarted() {
      onSwipeCancelled()
      onSwipeCompleted()
      onSwipeAbort()
      onSwipeFinished()
    }

    // Fired when the check animation ends or is cancelled.
    fun onSuccessFinished() {
      onSwipeConfirmed()
      onTapped()
      onSwipeComplete()
      onSliderSwiped()
    }

    // These alias callbacks have empty defaults, so an implementer overrides only the ones it
    // uses.
    fun onSwipeReleased() {}

    fun onSwipeEnd() {}

    fun onDragEnded() {}

    fun onSwipeCaptured() {}

    fun onSwipeStarted() {}

    fun onSwipeStart() {}

    fun onDragStarted() {}

    fun onSwipeCancelled() {}

    fun onSwipeCompleted() {}

    fun onSwipeAbort() {}

    fun onSwipeFinished() {}

    fun onSwipeConfirmed() {}

    fun onTapped() {}

    fun onSwipeComplete() {}

    fun onSliderSwiped() {}
  }
}
