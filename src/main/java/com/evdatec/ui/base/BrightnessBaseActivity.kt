/*
 * Presenter-backed activity base with the same locale and ViewPump context setup as the plain base
 * activity. It adds a brightness boost and restore pair, and shows in-app messages on every
 * resume. Message callbacks are routed into three empty hooks that subclasses override. The
 * showMessage family all ends in one OK-only AlertDialog.
 */
package com.evdatec.ui.base

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import app.mvp.PresenterActivity
import app.mvp.PresenterDelegate
import app.util.AndroidUtils

import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.manager.InAppMessagingHandler

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import java.util.Locale

abstract class BrightnessBaseActivity<P : PresenterDelegate<*, *>> : PresenterActivity<P>() {
    private val mainManager: InAppMessagingHandler
        get() = Indigo.getAppComponent().inAppMessagingHandler()

    /**
     * Holds the window brightness seen at the last boost. If restoreBrightness runs before any
     * boost, it applies 0.9.
     */
    private var savedBrightness : Float = 0.9f

    private val isLocaleOverrideEnabled: Boolean
        get() = Indigo.getAppComponent().appConfigManager.getAppConfig().isLocaleOverrideEnabled()

    private fun applyLocale(context: Context) {
        if (isLocaleOverrideEnabled) {
            val locale = Indigo.getAppComponent().appConfigManager.getAppConfig().resolveLocale(Locale.getDefault())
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
        super.onCreate(savedInstanceState)
    }

    /**
     * display is called on each resume. The link callback opens the URL only when it is non-empty,
     * then calls onLinkHandled in both cases, while the other two callbacks go straight to the
     * primary and secondary hooks.
     */
    override fun onResume() {
        super.onResume()

        mainManager.display(this, { url ->
            if (url.isNotEmpty()) {
                AndroidUtils.openUrl(this, url)
            }

            onLinkHandled()
        }, {
            onPrimaryAction()
        }, {
            onSecondaryAction()
        })
    }

    protected fun showMessageRes(@StringRes resId: Int){
        showMessageDialog(getString(resId), null)
    }

    protected fun showMessageResDialog(@StringRes resId: Int, listener: DialogInterface.OnDismissListener?){
        showMessageDialog(getString(resId), listener)
    }

    protected open fun showConfirmationText(message: String?) {
        showMessageDialog(message, null)
    }

    /**
     * Both showMessage and showConfirmationText end in showMessageDialog, so overriding
     * showConfirmationText also changes what showMessage shows.
     */
    protected open fun showMessage(message: String) = showConfirmationText(message)

    protected fun showMessageDialog(message: String?, listener: DialogInterface.OnDismissListener?){
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener(listener)
            .create()
            .show()
    }

    protected open fun restoreBrightness() {
        val lp = window.attributes
        lp.screenBrightness = savedBrightness
        //apply brightness values
        window.attributes = lp
    }

    /**
     * Meant to be paired with restoreBrightness, because the current value is saved first. A
     * second boost before restoring records 1.0 as the saved value. A window with no brightness
     * override reports -1, so restoring it hands brightness back to the system setting.
     */
    protected open fun boostBrightness() {
        val lp = window.attributes
        savedBrightness = lp.screenBrightness
        lp.screenBrightness = 1.0f
        window.attributes = lp
    }

    protected open fun onPrimaryAction() {

    }

    protected open fun onSecondaryAction() {

    }

    protected open fun onLinkHandled() {

    }
}
