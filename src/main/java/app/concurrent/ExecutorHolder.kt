/*
 * Runs each submitted task later on the main thread's looper.
 */
package app.concurrent

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object ExecutorHolder {
    val MAIN_THREAD: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
