/*
 * Base for activities that, before the base context is attached, may swap in a configured locale
 * and wrap the context with ViewPump, then apply the app theme before framework creation begins.
 * It also offers a one-button message dialog. The locale step has to run inside attachBaseContext,
 * ahead of the super call, because that is where an override configuration can still take effect.
 */
package com.evdatec.ui.base

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog

import com.evdatec.Indigo
import com.evdatec.R

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {
    private val isLocaleOverrideEnabled: Boolean
        get() = Indigo.getAppComponent().getConfigManager().getAppConfig().isLocaleOverrideEnabled()

    /**
     * Copies the incoming context's configuration instead of changing it, so only this activity's
     * resources see the new locale. When resolveLocale returns null, the system locale stays in
     * place.
     */
    private fun applyLocale(context: Context) {
        if (isLocaleOverrideEnabled) {
            val locale = Indigo.getAppComponent().getConfigManager().getAppConfig().resolveLocale(Locale.getDefault())
            if (locale != null)  {
              val configuration = Configuration(context.resources.configuration)
              configuration.setLocale(locale)
              applyOverrideConfiguration(configuration)
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        applyLocale(newBase)
        val contextWrapper = ViewPumpContextWrapper.wrap(newBase)
        super.attachBaseContext(contextWrapper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate, so it is set before the framework's creation
        // work begins.
        Indigo.getInstance().applyTheme(this)
        super.onCreate(savedInstanceState)
    }

    protected fun showMessageRes(@StringRes resId: Int){
        showMessageDialog(getString(resId), null)
    }

    /**
     * The OK button only dismisses the dialog. The listener, if one is given, runs on every
     * dismissal, including a back press that cancels the dialog.
     */
    protected fun showMessageDialog(message: String?, listener: DialogInterface.OnDismissListener?){
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener(listener)
            .create()
            .show()
    }
}
