package com.evdatec.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evdatec.Indigo
import com.evdatec.R
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import org.koin.androidx.fragment.android.KoinFragmentFactory
import screen.applyDefaults

class SingleActivity : AppCompatActivity() {

    override fun attachBaseContext(base: Context?) {
        // Wrapping lets ViewPump intercept view inflation. A null base is passed on unchanged.
        super.attachBaseContext(base?.let { ViewPumpContextWrapper.wrap(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Defaults and theme go before super.onCreate and setContentView so the inflated layout
        // picks them up.
        applyDefaults(this)
        Indigo.getInstance().applyTheme(this)
        // The layout names SplashFragment, which takes its view model in its constructor: Koin
        // builds it (SplashModule), so its factory must be set before the layout is inflated.
        supportFragmentManager.fragmentFactory = KoinFragmentFactory()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_indigo_theme)
    }
}
