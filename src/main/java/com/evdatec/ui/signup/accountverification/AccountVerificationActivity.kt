package com.evdatec.ui.signup.accountverification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evdatec.R
import com.evdatec.ui.login.LoginActivity

/**
 * The end of a sign-up whose account must be verified first: it asks the user to confirm the
 * e-mail address, then to log in with the new account.
 */
class AccountVerificationActivity : AppCompatActivity(), AccountVerificationView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_verification)
        findViewById<Button>(R.id.account_verification_login_button).setOnClickListener {
            startActivity(LoginActivity.createIntent(this, withAuthenticate = true))
            finish()
        }
        showVerificationResult()
    }

    override fun showVerificationResult() {
        findViewById<TextView>(R.id.account_verification_message_text).setText(R.string.account_verification_message)
    }

    override fun goBack() = finish()

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, AccountVerificationActivity::class.java)
    }
}
