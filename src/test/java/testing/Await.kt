package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Waits for async replies: idles the main looper (where Retrofit delivers callbacks) with short sleeps
 * until the condition holds; fails after the timeout.
 */
object Await {
    fun until(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $timeoutMillis ms")
            Thread.sleep(20)
        }
    }
}
