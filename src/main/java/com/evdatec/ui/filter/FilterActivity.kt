/*
 * Shows a screen of filter checkboxes and returns the checked ones to the caller as an activity
 * result. The caller's current selection arrives in the intent. createPresenter decodes it and
 * hands it to the interactor. When the presenter starts, it asks this activity to build one
 * checkbox per visible filter and then tick the selected ones. Toolbar and apply-button clicks go
 * to the presenter, which calls back here to set the result and finish.
 */
package com.evdatec.ui.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.CheckBox
import androidx.core.view.children
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.ui.base.BrightnessBaseActivity
import app.binding.SecondaryButtonToolbarBinding

class FilterActivity : BrightnessBaseActivity<FilterPresenter2>(), FilterResultsView {

    //region Fields
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SecondaryButtonToolbarBinding.inflate(layoutInflater)
    }
    //endregion

    //region Internal
    private fun createCheckBox(filterOption: FilterOption): CheckBox {
        return CheckBox(this).apply {
            setText(filterOption.title)
            // The enum name is stored as the tag so collectCheckedFilters can turn a checkbox back
            // into its FilterOption and showSelectedResults can find it with findViewWithTag.
            tag = filterOption.name
            setPadding(resources.getDimension(R.dimen.ind_margin_size).toInt(), 0, 0, 0)
        }
    }

    /**
     * Reads the checked boxes in container order; a tag that is not a FilterOption name makes
     * valueOf throw, which runCatching turns into null so that box is skipped.
     */
    private fun collectCheckedFilters(): List<FilterOption> {
        return binding
            .filtersContainer
            .children
            .filterIsInstance<CheckBox>()
            .filter { it.isChecked }
            .mapNotNull { runCatching { FilterOption.valueOf(it.tag.toString()) }.getOrNull() }
            .toList()
    }

    private fun setupApplyButton() {
        binding.secondaryButton.setOnButtonClickListener {
            presenter.onApply(collectCheckedFilters())
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setToolbarTitle(getString(R.string.filter_header_text))
            setCloseButtonVisibility(true)
            setOnCloseButtonClickListener {
                presenter.onCancel()
            }
            setClearButtonVisibility(true)
            setOnClearButtonClickListener {
                presenter.onClear()
            }
        }
    }
    //endregion

    //region FilterResultsView
    override fun showResults(filters: List<FilterOption>) {
        // The list travels in the result intent via putFilters; the presenter calls hideLoading
        // right after, which finishes the activity with this result.
        setResult(Activity.RESULT_OK, Intent().putFilters(filters))
    }

    override fun setupViews() {
        initPresenter(
            this,
            TAG,
            FilterPresenter2.tag
        )
    }

    /**
     * Looks boxes up by tag, so the boxes must already exist; onStart2 builds them through
     * applyFilters before resetFilters leads here.
     */
    override fun showSelectedResults(filters: List<FilterOption>) {
        filters.forEach { filterOption ->
            binding.filtersContainer
                .findViewWithTag<CheckBox>(filterOption.name)
                .isChecked = true
        }
    }

    /**
     * Unchecks every checkbox without removing any, so the user can choose again before applying.
     */
    override fun showEmptyResults() {
        with(binding.filtersContainer) {
            for (i in 0..childCount) {
                val view = getChildAt(i)
                if (view is CheckBox) {
                    view.isChecked = false
                }
            }
        }
    }

    override fun hideLoading() {
        // The closing step after a result is set; onApply and onCancel both call it last.
        finish()
    }

    override fun showFilterCount(filters: List<FilterOption>) {
        with(binding.filtersContainer) {
            // Clears old boxes first so a repeat call does not duplicate them; each new box starts
            // unchecked.
            removeAllViews()
            filters.forEach { filterOption ->
                addView(
                    createCheckBox(filterOption)
                )
            }
        }
    }

    override fun createPresenter(): FilterPresenter2 {
        val component = Indigo.appComponent
        val appConfigManager = component.getAppConfigManager()
        val flagController = component.getFeatureFlagController()

        val filterProvider = FilterProvider(
            appConfigManager = appConfigManager,
            featureFlagController = flagController
        )
        // The caller's current selection becomes the interactor's initial state, ticked when the
        // presenter starts.
        val selectedFilters = intent.getFilters()

        val filterInteractor = FilterInteractor(
            filterProvider = filterProvider,
            selectedFilters = selectedFilters
        )
        return FilterPresenterImpl(view = this, model = filterInteractor)
    }

    override fun showError() {
        // Reports cancel to the caller; the presenter then calls hideLoading to finish.
        setResult(Activity.RESULT_CANCELED)
    }
    //endregion

    //region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupApplyButton()
    }
    //endregion

    companion object {

        private val TAG = FilterActivity::class.java.simpleName

        private const val EXT_NAME_SELECTED_FILTERS = "ext.selected_filters"

        /**
         * Each option travels as its title and parameter; getFilters maps them back with
         * FilterParcelable.toFilter.
         */
        fun Intent.putFilters(selectedFilters: List<FilterOption>): Intent =
            putParcelableArrayListExtra(
                /* name = */ EXT_NAME_SELECTED_FILTERS,
                /* value = */ selectedFilters.map {
                    FilterParcelable(it)
                }.toCollection(ArrayList())
            )

        fun createIntent(context: Context, selectedFilters: List<FilterOption>): Intent =
            Intent(context, FilterActivity::class.java)
                .putFilters(selectedFilters)

        fun Intent.getFilters(): List<FilterOption> {
            // API 33 and later use the typed overload, older versions the untyped one; a missing
            // extra yields an empty list.
            val selectedFilters = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                getParcelableArrayListExtra<FilterParcelable>(EXT_NAME_SELECTED_FILTERS)
            } else {
                getParcelableArrayListExtra(EXT_NAME_SELECTED_FILTERS, FilterParcelable::class.java)
            }
            return (selectedFilters ?: emptyList()).map { filterParcelable -> filterParcelable.toFilter() }
        }
    }

}
