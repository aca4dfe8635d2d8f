/*
 * Holds the string resource ids and format arguments that buildPromptInfo turns into the biometric
 * dialog. A null subtitle or description leaves that field off the dialog.
 */
package app.biometric

import androidx.annotation.StringRes

data class AuthenticationDialogText (
        @StringRes val title: Int,
        @StringRes val negativeButtonText: Int,
        @StringRes val subTitle: Int? = null,
        @StringRes val description: Int? = null,
        val titleFormatArgs: Array<Any> = emptyArray(),
        val subTitleFormatArgs: Array<Any> = emptyArray(),
        val descriptionFormatArgs: Array<Any> = emptyArray()
)
