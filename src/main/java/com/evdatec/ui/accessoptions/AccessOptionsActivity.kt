/*
 * Lets the user pick an access option and returns its id to the calling screen. Intent extras
 * configure the view model first. Its state flow then drives a single recycler that shows a count
 * header above the option list, along with the loading view and the confirm button. List clicks
 * are forwarded to the view model. Navigation comes back as an event inside the state: it either
 * finishes with a result or opens address sign-up, and a RESULT_OK return from sign-up triggers a
 * reload.
 */
package com.evdatec.ui.accessoptions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.ui.accessoptions.list.AccessOptionListAdapter
import com.evdatec.ui.accessoptions.list.AccessOptionListMapper
import com.evdatec.ui.accessoptions.list.AccessOptionsCountAdapter
import com.evdatec.ui.accessoptions.list.ResultCount
import com.evdatec.ui.base.BaseActivity
import com.evdatec.ui.signup.address.SignUpAddressActivity
import app.binding.RecyclerToolbarBinding2
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccessOptionsActivity : BaseActivity() {

    /**
     * Unsynchronized lazy is enough because the binding is only touched from lifecycle callbacks
     * and UI collection.
     */
    private val binding: RecyclerToolbarBinding2 by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerToolbarBinding2.inflate(layoutInflater)
    }

    private val viewModel: AccessOptionsViewModel by viewModel()

    private val headerAdapter = AccessOptionsCountAdapter()
    private val accessOptionsAdapter = AccessOptionListAdapter()
    /**
     * The header adapter comes first, so the count row always sits above the options in one
     * recycler.
     */
    private val concatAdapter = ConcatAdapter(headerAdapter, accessOptionsAdapter)

    // Reloads the options when the launched screen returns RESULT_OK
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.reload()
            }
        }

    /**
     * The layout is set before views are wired. The view model is configured from the intent
     * before state collection starts.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        readIntentExtras()
        setupViews()
        observeUiState()
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            // Collection stops when the screen stops and restarts on each return to started, so
            // the latest state is rendered again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    renderState(state)
                    handleNavigationEvent(state.navigationEvent)
                }
            }
        }
    }

    private fun readIntentExtras() {
        viewModel.configure(
            credentialTypes = getCredentialTypes(intent),
            locationId = getLocationId(intent),
            selectedOptionId = getSelectedOptionId(intent),
            accessOptionId = getAccessOptionId(intent)
        )
    }

    /**
     * After handling any event, consumeEvent is called on every emission, including emissions that
     * carry no event.
     */
    private fun handleNavigationEvent(event: AccessOptionsEvent?) {
        when (event) {
            is AccessOptionsEvent.Selected -> {
                // The chosen id goes back to the caller under the extra key written here, and the
                // screen then closes.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("extra_access_option", event.accessOptionId)
                })
                finish()
            }
            // This does not finish the screen. Sign-up opens in subscription mode, and the
            // launcher reloads options if it returns RESULT_OK.
            AccessOptionsEvent.Back -> {
                resultLauncher.launch(
                    SignUpAddressActivity.createIntent(
                        context = this,
                        isSubscriptionFlow = true
                    )
                )
            }
            null -> Unit
        }
        viewModel.consumeEvent()
    }

    private fun setupViews() {
        binding.toolbar.apply {
            setBackButtonVisibility(true)
            // Back finishes without calling setResult, so the caller receives the default canceled
            // result.
            setOnBackButtonClickListener { finish() }
        }

        // Whether this button is enabled is decided in renderState, not here.
        binding.secondaryButton.setOnButtonClickListener { viewModel.emitSelectedItem() }

        accessOptionsAdapter.apply {
            onItemClicked = viewModel::onListItemClicked
            onAccessOptionClicked = viewModel::onAccessOptionItemClicked
            onAddNewAddressClicked = viewModel::onAddNewAddressClicked
        }

        binding.recyclerView.adapter = concatAdapter
    }

    private fun renderState(state: AccessOptionsUiState) {
        binding.loadingView.visibility = if (state.isLoading) View.VISIBLE else View.GONE

        binding.secondaryButton.setButtonState(
            ButtonState.ButtonStateBuilder().apply {
                // The button is enabled only when not loading and an item is selected. For
                // example, isLoading true with isItemSelected true leaves it disabled.
                setEnabled(!state.isLoading && state.isItemSelected)
            }.build()
        )

        // Every state emission maps the whole list again. The activity is passed as context for
        // the mapper.
        accessOptionsAdapter.submitList(state.accessOptionsList.map { item ->
            AccessOptionListMapper.toListItem(
                item = item,
                context = this
            )
        })
        // The count is the number of groups, not inner options: two items holding three options
        // each give ResultCount(2).
        headerAdapter.setItem(ResultCount(state.accessOptionsList.size))
    }

    companion object IntentHelper {
        private const val EXTRA_CREDENTIAL_TYPE_LIST = "extra_credential_type_list"
        private const val EXTRA_LOCATION_ID = "extra_location_id"
        private const val EXTRA_SELECTED_OPTION_ID = "extra_selected_option_id"
        const val EXTRA_ACCESS_OPTION_ID = "extra_access_option_id"

        /**
         * Null ids are stored as null extras, which read back as null.
         */
        fun createIntent(
            context: Context,
            credentialTypeList: List<String>,
            locationId: String?,
            selectedOptionId: String?,
            accessOptionId: String?
        ): Intent {
            return Intent(context, AccessOptionsActivity::class.java).apply {
                // The list is copied into an ArrayList because the extra requires that type.
                putStringArrayListExtra(EXTRA_CREDENTIAL_TYPE_LIST, ArrayList(credentialTypeList))
                putExtra(EXTRA_LOCATION_ID, locationId)
                putExtra(EXTRA_SELECTED_OPTION_ID, selectedOptionId)
                putExtra(EXTRA_ACCESS_OPTION_ID, accessOptionId)
            }
        }

        private fun getAccessOptionId(intent: Intent): String? {
            return intent.getStringExtra(EXTRA_ACCESS_OPTION_ID)
        }

        private fun getCredentialTypes(intent: Intent): List<String> {
            // A missing list becomes empty rather than null.
            return intent.getStringArrayListExtra(EXTRA_CREDENTIAL_TYPE_LIST) ?: emptyList()
        }

        private fun getLocationId(intent: Intent): String? {
            return intent.getStringExtra(EXTRA_LOCATION_ID)
        }

        private fun getSelectedOptionId(intent: Intent): String? {
            return intent.getStringExtra(EXTRA_SELECTED_OPTION_ID)
        }
    }
}
