/*
 * Implements Analytics by forwarding calls to FirebaseAnalytics. setUserId passes the id through,
 * and logEvent attaches a Bundle holding a single user_is_logged_in flag built through
 * AnalyticsParams.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

internal class FirebaseAnalyticsTracker(context: Context) :
    Analytics {

    companion object Provider {

        private var instance: FirebaseAnalyticsTracker? = null

        // The instance is never stored here, so a new tracker is created on each call
        @Synchronized
        fun provide(context: Context): Analytics {
            return instance ?: FirebaseAnalyticsTracker(context)
        }
    }

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun setUserId(userId: String) {
        analytics.setUserId(userId)
    }

    override fun logEvent(eventName: String, isUserLoggedIn: Boolean) {
        analytics.logEvent(
            eventName,
            toBundle(
                AnalyticsParams.Factory.userLoggedIn(isUserLoggedIn)
            )
        )
    }

    /**
     * A null builder yields a null Bundle, but logEvent always passes the non-null builder that
     * userLoggedIn returns.
     */
    private fun toBundle(params: AnalyticsParams.Builder?): Bundle? {
        return params?.build()
    }

}
