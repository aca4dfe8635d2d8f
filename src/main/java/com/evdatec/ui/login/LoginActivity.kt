package com.evdatec.ui.login

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The login screen as its callers start it. Its screen (LoginPresenter3, LoginView) is not built
 * yet; the flags travel as extras for it.
 */
class LoginActivity : AppCompatActivity() {

    companion object {
        fun createIntent(
            context: Context,
            withBack: Boolean = false,
            withAuthenticate: Boolean = false,
            isMainFlow: Boolean = false,
            getRate: Boolean = false,
            actionForceLogin: Boolean = false
        ): Intent = Intent(context, LoginActivity::class.java)
            .putExtra("EXTRA_WITH_BACK", withBack)
            .putExtra("EXTRA_WITH_AUTHENTICATE", withAuthenticate)
            .putExtra("EXTRA_IS_MAIN_FLOW", isMainFlow)
            .putExtra("EXTRA_GET_RATE", getRate)
            .putExtra("EXTRA_ACTION_FORCE_LOGIN", actionForceLogin)
    }
}
