/*
 * Feeds MessagingService a push built from notification keys and checks that exactly one
 * notification is posted, carrying the pushed title. Its tap intent must target MainActivity.
 * Starting MainActivity from that same intent, with no one signed in, must then start
 * LoginActivity.
 */
package com.evdatec.service.messaging

import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import com.evdatec.ui.mainpage.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    @get:Rule
    val backend = BackendStandIn()

    /** A push shows a notification whose tap opens MainActivity, which (logged out) sends the user to login. */
    @Test
    fun pushNotificationOpensMainThenLogin() {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        // The gcm.n.title and gcm.n.body keys are how a RemoteMessage bundle carries a
        // notification's title and body.
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.title" to "Your session", "gcm.n.body" to "ends soon")))

        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Your session", shadowOf(notification).contentTitle)
        // savedIntent is the intent held by the notification's PendingIntent; it is reused below
        // to launch the activity.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals("com.evdatec.ui.login.LoginActivity", shadowOf(main).nextStartedActivity.component!!.className)
    }
}
