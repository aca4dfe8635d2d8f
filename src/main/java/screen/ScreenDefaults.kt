package screen

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

/**
 * The app has one light theme: the activity is kept in day mode whatever the system setting, set
 * before onCreate so no recreation follows.
 */
fun applyDefaults(activity: AppCompatActivity) {
    activity.delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
}
