package assets

import android.content.Context
import app.assets.AssetParseTask
import org.threeten.bp.zone.ZoneRulesInitializer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Loads the time-zone rules from the app's assets (org/threeten/bp/TZDB.dat) the first time
 * threetenbp needs them. Only the first call in a process registers.
 */
object AssetLoader {
    private const val TZDB_ASSET = "org/threeten/bp/TZDB.dat"
    private val initialized = AtomicBoolean()

    @JvmStatic
    fun load(context: Context) {
        if (initialized.getAndSet(true)) {
            return
        }
        ZoneRulesInitializer.setInitializer(AssetParseTask(context, TZDB_ASSET))
    }
}
