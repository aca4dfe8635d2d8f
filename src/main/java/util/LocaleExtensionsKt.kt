package util

import android.content.Context
import app.util.LocaleUtils
import java.util.Locale

/**
 * The locale the app shows its texts in (LocaleUtils.getLocale).
 */
fun Context.getLocale(): Locale = LocaleUtils.getLocale(this)
