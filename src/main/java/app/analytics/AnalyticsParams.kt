/*
 * Turns string-keyed Serializable values gathered by a Builder into an Android Bundle. build()
 * passes the map to the private constructor, whose init block copies each entry across.
 */
package app.analytics

import android.os.Bundle
import java.io.Serializable

class AnalyticsParams private constructor(map: Map<String, Serializable>) {

    class Builder {

        private val params: MutableMap<String, Serializable> = HashMap()

        fun put(key: String, value: Serializable): Builder {
            params[key] = value
            return this
        }

        fun build(): Bundle {
            return AnalyticsParams(params).bundle
        }

    }

    private val bundle: Bundle = Bundle()

    companion object Factory {

        fun userLoggedIn(value: Boolean): Builder {
            return Builder().put("user_is_logged_in", value)
        }
    }

    /**
     * This runs after bundle is initialised, because Kotlin applies property initialisers and init
     * blocks in declaration order.
     */
    init {
        copyToBundle(bundle, map)
    }

    private fun copyToBundle(bundle: Bundle, map: Map<String, Serializable>) {
        for (key in map.keys) {
            bundle.putSerializable(key, map[key])
        }
    }

}
