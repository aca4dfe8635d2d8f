package com.evdatec.ui.invoicespage

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.evdatec.R

/**
 * Explains why storage access is needed; allowing runs onAllow (the permission request).
 */
class AllowDialog(context: Context, onAllow: () -> Unit) : AlertDialog(context) {

    init {
        setMessage(context.getString(R.string.storage_permission_message))
        setButton(BUTTON_POSITIVE, context.getString(R.string.storage_permission_allow)) { _, _ -> onAllow() }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { dialog, _ -> dialog.dismiss() }
    }
}
