package setup

import androidx.fragment.app.FragmentActivity
import org.koin.androidx.fragment.android.KoinFragmentFactory

/**
 * Lets Koin build the activity's fragments, which take their view models in their constructors (as
 * SingleActivity sets it up); must run before super.onCreate restores or inflates any fragment.
 */
fun FragmentActivity.applyActivityDefaults() {
    supportFragmentManager.fragmentFactory = KoinFragmentFactory()
}
