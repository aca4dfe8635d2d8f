/*
 * Shows a pickable list of countries or of one country's states, chosen by the integer request
 * code in the launch intent, and returns the pick to the caller as an activity result.
 * createIntent stores the request code and an optional country as extras. onCreate reads the code
 * to choose the toolbar title, then builds the matching adapter. Picking a row sets RESULT_OK with
 * the chosen country or state code plus the original request code, and finishes. A request code
 * other than 881–885 throws during onCreate.
 */
package com.evdatec.ui.signup.address.location

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ListAdapter
import app.binding.ListToolbarBinding
import states.CountryStateProvider
import com.evdatec.R
import com.evdatec.adapter.CountryListAdapter
import com.evdatec.adapter.StateListAdapter
import com.evdatec.domain.model.location.Country
import com.evdatec.model.parcel.location.State
import com.evdatec.ui.base.BrightnessBaseActivity

class LocationItemListActivity : BrightnessBaseActivity<LocationBasePresenter>(), LocationView {

    /**
     * Lazy with no synchronization, which is sound only while the binding is touched from one
     * thread, as it is from these lifecycle callbacks.
     */
    private val binding: ListToolbarBinding by lazy(LazyThreadSafetyMode.NONE) {
        ListToolbarBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        initPresenter(this, TAG, LocationBasePresenter.tag)
    }

    override fun createPresenter(): LocationBasePresenter {
        return LocationPresenter2(this, LocationPresenterImpl())
    }

    /**
     * Held as a field so the state adapter gets a single listener; any state selection ends the
     * activity at once.
     */
    private val stateSelectionListener = object : StateListAdapter.OnStateSelectedListener {
        override fun onStateSelected(state: State) {
            returnSelectedState(state)
        }
    }

    companion object {
        private val TAG = LocationItemListActivity::class.java.simpleName

        /**
         * A country is required whenever requestCode selects states (883–885), because
         * createListAdapter casts that extra to a non-null Country and throws if it is absent.
         */
        fun createIntent(
            context: Context,
            requestCode: Int,
            country: Country? = null
        ): Intent {
            return Intent(context, LocationItemListActivity::class.java).apply {
                putExtra("extra_request_code", requestCode)
                putExtra("bundle_extra_selected_country", country)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This is null only when the intent has no extras at all; a missing key inside existing
        // extras makes getInt return 0, which also falls into the throwing else branch.
        val requestCode = intent.extras?.getInt("extra_request_code")
        setupToolbar(getTitleResId(requestCode))
        setupListView()
    }

    /**
     * For example, 882 maps to R.string.country_title and 884 to R.string.address_state, while
     * null, 0 or 886 throws, so the screen never opens without a defined list.
     */
    private fun getTitleResId(requestCode: Int?): Int {
        return when (requestCode) {
            // Country selection
            881, 882 -> R.string.country_title

            // State selection
            883, 884, 885 -> R.string.address_state

            else -> throw (Exception("Unsupported requestCode"))
        }
    }

    private fun setupListView() {
        binding.listView.apply {
            isFastScrollEnabled = true
            adapter = createListAdapter()
        }
    }

    private fun createListAdapter(): ListAdapter {
        // The request code is read again rather than passed in from onCreate, so this switch and
        // getTitleResId must list the same codes or a code could get a title and then throw here.
        return when (intent.extras?.getInt("extra_request_code")) {
            // Country selection
            881, 882 ->
                CountryListAdapter(this).apply {
                    setOnCountrySelectedListener { country ->
                        returnSelectedCountry(country)
                    }
                }

            // State selection for the country passed in the extras
            883, 884, 885 -> {
                val country = intent.extras?.getSerializable(
                    "bundle_extra_selected_country"
                ) as Country

                val states = CountryStateProvider
                    .getStates(country)
                StateListAdapter(states.toList(), stateSelectionListener)
            }

            else -> throw (Exception("Unsupported requestCode"))
        }
    }

    private fun setupToolbar(titleResId: Int) {
        binding.toolbar.apply {
            setCloseButtonVisibility(true)
            setOnCloseButtonClickListener {
                onBackPressed()
            }
            setToolbarTitle(getString(titleResId))
        }
    }

    /**
     * getIntent() is needed because the local val named intent shadows the activity's own intent
     * property; echoing the request code lets the caller tell which request this result answers.
     */
    private fun returnSelectedCountry(country: Country) {
        val intent = Intent().apply {
            putExtra("bundle_extra_selected_country", country)
            putExtra(
                "extra_request_code",
                getIntent().extras?.getInt("extra_request_code")
            )
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Only the state's code is returned, under its own extra key, not the State object, together
     * with the echoed request code.
     */
    private fun returnSelectedState(state: State) {
        val intent = Intent().apply {
            putExtra(
                "bundle_extra_selected_state_code",
                state.stateCode
            )
            putExtra(
                "extra_request_code",
                getIntent().extras?.getInt("extra_request_code")
            )
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
