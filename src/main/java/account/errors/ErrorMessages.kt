package account.errors

import android.text.TextUtils
import app.util.AndroidUtils
import com.evdatec.Indigo
import com.evdatec.data.dto.api.apierror.ApiException

/**
 * Utilities for account api error message display.
 */
object ErrorMessages {
    /**
     * Get user displayable error message.
     *
     * @param apiException Error API exception.
     *
     * @return Error message to display to the user.
     */
    fun getErrorMessage(apiException: ApiException): String? {
        val error = apiException.error
        val displayError = error?.displayError
        val code = error?.code
        // A non-empty displayError from the server wins. Otherwise the code is looked up, and with
        // no code the generic_error string is used.
        if (displayError.isNullOrEmpty()) {
            return if (!code.isNullOrEmpty()) {
                lookupErrorMessage(code)
            } else {
                AndroidUtils.getStringByName("generic_error", Indigo.getInstance())
            }
        }
        return displayError
    }

    /**
     * Helper method that looks for an error message by its string resource name.
     */
    fun lookupErrorMessage(stringName: String?): String? {
        val context = Indigo.getInstance() ?: return ""
        if (stringName == null || stringName.isEmpty()) return ""

        // The code is first tried as a resource name exactly as given; "ABC" then falls back to
        // "RESPONSE_ABC".
        var message = AndroidUtils.getStringByName(stringName, context)

        if (TextUtils.isEmpty(message)) {
            message = if (stringName == "no_network_connection") {
                AndroidUtils.getStringByName("error_no_network_connection", context)
            } else {
                AndroidUtils.getStringByName("RESPONSE_$stringName", context)
            }
        }

        return message
    }
}
