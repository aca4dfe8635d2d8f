/*
 * Lazily builds a single persistent cookie jar, an in-memory cookie set backed by
 * SharedPreferences, and shares it with every later caller.
 */
package app.network

import android.content.Context
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor

object CookieJarProvider {
    private var cookieJar: ClearableCookieJar? = null

    /**
     * The context is used only on the first call. Later calls ignore it and return the cached jar.
     */
    fun getCookieJar(context: Context): ClearableCookieJar {
        if (cookieJar == null) {
            cookieJar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))
        }

        return cookieJar!!
    }
}
