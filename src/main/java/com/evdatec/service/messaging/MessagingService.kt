/*
 * Handles Firebase Cloud Messaging callbacks: messages with a notification payload are shown as a
 * system notification, and refreshed registration tokens go to the app's token holder. Showing one
 * builds it on the channel named by a string resource, ensures that channel exists on Android O
 * and later, then posts it under a fixed ID with a tap intent that opens MainActivity.
 */
package com.evdatec.service.messaging

import notifications.ChannelSupport
import channels.CalendarUi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.ui.mainpage.MainActivity

class MessagingService : FirebaseMessagingService() {

    companion object {

        private const val NOTIFICATION_ID = 1
        private const val EXTRA_NOTIFICATION = "NOTIFICATION_EXTRA"
    }

    private fun createContentIntent(): PendingIntent {
        val intent: Intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(EXTRA_NOTIFICATION, NOTIFICATION_ID)
        }

        // FLAG_ONE_SHOT lets this intent be sent only once, and FLAG_IMMUTABLE stops the sender
        // from changing its extras.
        return PendingIntent.getActivity(
            this,
            NOTIFICATION_ID,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )
    }

    private fun createChannel(
        channelId: String,
        notificationManager: NotificationManager
    ) {
        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the builder's channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSupport.prepare()

            val notificationChannel: NotificationChannel = CalendarUi.createChannel(
                channelId,
                channelId,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    private fun showNotification(notification: RemoteMessage.Notification) {
        val channelId: String = getString(R.string.notification_chanel_id)
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setColor(ContextCompat.getColor(this, R.color.color_white))
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setPriority(0)
            .setAutoCancel(true)
            .setContentIntent(createContentIntent())

        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Re-creating an existing channel is harmless, so this runs on every notification; on API
        // 26 and later it must come before notify, or the notification is not shown.
        createChannel(channelId, notificationManager)
        // Reusing NOTIFICATION_ID makes each new message replace the one still showing instead of
        // stacking.
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Data-only messages have no notification part and are ignored.
        message.notification?.let(this::showNotification)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Indigo.getAppComponent().tokenHolder().setToken(token)
    }
}
