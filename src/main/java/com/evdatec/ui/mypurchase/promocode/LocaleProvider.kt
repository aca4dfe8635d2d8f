package com.evdatec.ui.mypurchase.promocode

import com.evdatec.Indigo
import java.util.Locale

/**
 * Resolves the locale from the app configuration, falling back to the device default.
 */
internal object LocaleProvider : () -> Locale {
    override fun invoke(): Locale {
        // Needs the app component to be initialised before the first call.
        return Indigo.getAppComponent().getConfigManager().getConfig().getLocale(Locale.getDefault())
    }
}
