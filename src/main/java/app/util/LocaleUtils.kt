package app.util

import android.content.Context
import com.evdatec.core.R
import java.util.Locale

object LocaleUtils {

    /**
     *  Returns locale if user device locale is the same to app using one
     *  else define new locale for app.
     *  @return locale instance
     */
    @JvmStatic
    fun getLocale(context: Context): Locale {
        val languageCode = context.resources.getString(R.string.language)
        // When the device language matches, the full default locale is returned with its country.
        // Otherwise the result is a language-only Locale.
        return if (isDeviceLanguage(context)) Locale.getDefault()
        else try {
            Locale(languageCode)
        } catch (e: Exception) {
            timber.log.Timber.e("No locale for code: %s", languageCode)
            Locale.ENGLISH
        }
    }

    private fun isDeviceLanguage(context: Context): Boolean {
        val languageCode = context.resources.getString(R.string.language)
        val deviceLanguage = Locale.getDefault().language
        // This is a prefix match, so a device language that starts with the resource code counts
        // as the same language.
        return deviceLanguage.startsWith(languageCode)
    }

    /**
     * The comparison ignores case. A null or blank region is never Brazil.
     */
    fun isBrazil(regionCode: String?): Boolean {
        return AndroidUtils.equalsIgnoreCaseNonBlank(regionCode, "BR")
    }
}
