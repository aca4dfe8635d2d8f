package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.BackendStandIn
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android does: the launcher Activity named in the manifest (the Application,
 * com.evdatec.Indigo, comes from the manifest too), then each Activity it starts, until one stays;
 * returns that one. The splash waits for the backend stand-in's replies (other threads) and its
 * 2.5 s timeout, so the main looper is idled against the real clock and advanced with it.
 */
fun launchApp(): Activity {
    val context = RuntimeEnvironment.getApplication()
    var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
    var activity: Activity? = null
    while (intent != null) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        activity = Robolectric.buildActivity(type, intent).setup().get()
        intent = awaitStartedActivity(activity)
    }
    return activity!!
}

private fun awaitStartedActivity(activity: Activity): Intent? {
    val looper = shadowOf(Looper.getMainLooper())
    repeat(100) {
        looper.idleFor(Duration.ofMillis(100))
        shadowOf(activity).nextStartedActivity?.let { return it }
        Thread.sleep(50)
    }
    return null
}

/**
 * The start command (README, "Start"). Its name matches none of surefire's default includes, so
 * `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @get:Rule
    val backend = BackendStandIn()

    @Test
    fun start() {
        val activity = launchApp()
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Start reached ${activity.javaClass.name}; screenshot ${file.absolutePath}")
    }
}
