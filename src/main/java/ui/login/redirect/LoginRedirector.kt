/*
 * Sends the user to the login screen as a forced login, starting it in a new task and clearing the
 * existing one so earlier screens are gone.
 */
package ui.login.redirect

import android.content.Context
import android.content.Intent
import app.network2.LogoutInterceptor
import com.evdatec.ui.login.LoginActivity

class LoginRedirector(
    private val context: Context
) : LogoutInterceptor {

    override fun redirectToLogin() {
        with(context) {
            LoginActivity.createIntent(this, actionForceLogin = true).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }.also { startActivity(it) }
        }
    }
}
