package channels

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Builds the notification channel that MessagingService registers (API 26+).
 */
object CalendarUi {

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(id: String, name: CharSequence, importance: Int): NotificationChannel =
        NotificationChannel(id, name, importance)
}
