package validation

import androidx.annotation.StringRes
import com.evdatec.domain.model.account.SignUpUserInfo

/**
 * Checks the sign-up form's second e-mail entry: it must repeat the e-mail address.
 */
class CreditCardValidator(@StringRes private val errorRes: Int) {
    fun isValid(info: SignUpUserInfo): Boolean = info.confirmationEmail == info.email

    /** The error text id for the form, or -1 when it is valid. */
    @StringRes
    fun getError(info: SignUpUserInfo): Int = if (isValid(info)) -1 else errorRes
}
