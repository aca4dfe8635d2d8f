package com.evdatec.ui.signup.userinfo

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The first sign-up step as onboarding starts it. Its screen (UserInfoPresenter, UserInfoView) is
 * not built yet.
 */
class SignUpInfoActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, SignUpInfoActivity::class.java)
    }
}
