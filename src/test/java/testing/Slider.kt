package testing

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.evdatec.R

/**
 * The user drags a PurchaseSlider to its end, once its animations are loaded. Robolectric never tells the
 * animations that the window is shown, as a device does, so they are shown here.
 */
fun swipeToEnd(slider: View) {
    val animations = listOf(R.id.animation_arrow, R.id.animation_loader, R.id.animation_check)
        .map { slider.findViewById<LottieAnimationView>(it) }
    Await.until { animations.all { it.composition != null } }
    animations.forEach { it.drawable.setVisible(true, false) }
    val button = slider.findViewById<View>(R.id.button)
    val t = SystemClock.uptimeMillis()
    button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100000f, 10f, 0))
    button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100000f, 10f, 0))
}
