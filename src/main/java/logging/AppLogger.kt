/*
 * Sends the app's log calls to Timber, with several names mapped to the same Timber level. It can
 * also install a Koin logger that forwards Koin's messages by level.
 */
package logging

import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import timber.log.Timber

/**
 * The app's log: every call goes to Timber, and timber() sends Koin's own log there too.
 */
object AppLogger {

    /**
     * Returns the object itself, so Java code can write AppLogger.getLogger() and reach the same
     * calls.
     */
    @JvmStatic
    val logger: AppLogger
        get() = this

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun log(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun error(throwable: Throwable, message: String, vararg args: Any?) = Timber.e(throwable, message, *args)

    /**
     * Same as error(message, args). Both log at Timber's error level.
     */
    @JvmStatic
    fun logError(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun e(message: String) = Timber.e(message)

    /**
     * Logs through Timber.wtf, the level Timber keeps for conditions that should never happen.
     */
    @JvmStatic
    fun f(message: String) = Timber.wtf(message)

    fun timber(koinApplication: KoinApplication) {
        // The Logger is created at Level.INFO, the threshold Koin compares a message's level
        // against before it reaches display.
        koinApplication.logger(object : Logger(Level.INFO) {
            override fun display(level: Level, msg: String) {
                when (level) {
                    Level.DEBUG -> Timber.d(msg)
                    Level.INFO -> Timber.i(msg)
                    Level.WARNING -> Timber.w(msg)
                    Level.ERROR -> Timber.e(msg)
                    // Messages at NONE are dropped.
                    Level.NONE -> Unit
                }
            }
        })
    }
}
