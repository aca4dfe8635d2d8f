package com.evdatec.ui.debugmenu.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evdatec.R
import com.evdatec.designsystem.view.toolbar.IndigoToolbar
import org.koin.androidx.fragment.android.setupKoinFragmentFactory as applyActivityDefaults

class DebugMenuActivity: AppCompatActivity() {

    private lateinit var layout: View

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so whatever defaults it applies are in place before the
        // activity itself is created.
        applyActivityDefaults()
        super.onCreate(savedInstanceState)
        // Inflated without a parent and then passed to setContentView, which attaches it as the
        // content view.
        layout = LayoutInflater.from(this).inflate(R.layout.activity_debugmenu, null, false)
        setContentView(layout)
        setupToolbar()
    }

    private fun setupToolbar() {
        val toolbar = layout.findViewById<IndigoToolbar>(R.id.toolbar)
        toolbar.setToolbarTitle(toolbar.resources.getString(R.string.debug_menu_title))
        toolbar.setBackButtonVisibility(true)
        // The toolbar back button behaves like the system back press.
        toolbar.setOnBackButtonClickListener { onBackPressed() }
    }
}
