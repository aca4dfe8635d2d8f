package appcontext

import android.content.Context

/**
 * Holds the application context from the moment the Application attaches its base context.
 */
object AppContextHelper {
    @JvmStatic
    lateinit var context: Context
        private set

    @JvmStatic
    fun attach(application: Context) {
        context = application
    }
}
