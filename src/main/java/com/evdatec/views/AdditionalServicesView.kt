/*
 * A custom ConstraintLayout that lists parking fees to pick from and a summary list of the picked
 * fees, and switches between an expanded and a collapsed state. Its init builds the presenter,
 * inflates the binding and attaches click listeners. Taps and adapter selection events go to the
 * presenter, while the contract overrides update the two RecyclerView adapters, the visibilities
 * and the column colour. The adapter-updating methods do nothing until
 * setupAdditionalServiceAdapters has created the adapters, because every adapter call is
 * null-safe.
 */
package com.evdatec.views

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.reservation.extras.AdditionalServicesContractView
import app.reservation.extras.AdditionalServicesContract.Presenter
import app.reservation.extras.AdditionalServicesPresenter2
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.ParkingFeeAdapter
import com.evdatec.adapter.SelectedServicesAdapter
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeInvisible
import com.evdatec.core.extensions.makeVisible
import com.evdatec.data.dto.api.reservation.response.ParkingFeeItemResponse
import app.binding2.ViewAdditionalServicesBinding
import java.util.ArrayList
import java.util.Currency

class AdditionalServicesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ParkingFeeAdapter.OnFeeSelectionListener,
    SelectedServicesAdapter.SelectedServicesChangeListener,
    AdditionalServicesContractView {

    /**
     * Every use of the binding is null-safe, so a call made before initBinding silently does
     * nothing.
     */
    private var binding: ViewAdditionalServicesBinding? = null
    // While set, removals from the selected list are ignored
    private var isClickLocked: Boolean = false
    /**
     * Assigned first in init, because the click lambdas and every forwarding method read it
     * without a check.
     */
    private lateinit var presenter: Presenter
    /**
     * Holds a single listener, so a later setOnExpandedListener call replaces the earlier one.
     */
    private var onExpandedCallback: (() -> Unit)? = null
    /**
     * Stays null until setupAdditionalServiceAdapters runs, and that call replaces it each time.
     */
    private var additionalServicesAdapter: ParkingFeeAdapter? = null
    private var selectedServicesAdapter: SelectedServicesAdapter? = null
    private var selectedItemsListener: SelectedItemsListChangeListener? = null

    /**
     * The listener is notified before the summary adapter is refreshed, so it runs while the old
     * rows are still shown.
     */
    var selectedItemsListChangeListener: SelectedItemsListChangeListener?
        get() = selectedItemsListener
        set(value) {
            selectedItemsListener = value
        }

    /**
     * initBinding must come before setupClickListeners, or binding is still null there and no
     * listener is attached.
     */
    init {
        createPresenter()
        initBinding(context)
        setupClickListeners()
    }

    interface SelectedItemsListChangeListener {
        fun onSelectedItemsAdded()
        fun onSelectedItemsRemoved()
    }

    private fun initBinding(context: Context) {
        binding = ViewAdditionalServicesBinding.inflate(LayoutInflater.from(context), this, true)
        // Animates size changes of backgroundRoot while its children switch between gone and
        // visible during expand and collapse.
        binding?.backgroundRoot?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        applyBottomPadding()
    }

    private fun applyBottomPadding(){
        // Converts the space_20 dimension to whole pixels; only the bottom edge is padded and the
        // other three edges are set to 0.
        val bottomPaddingValue = context.resources.getDimensionPixelSize(R.dimen.space_20)
        binding?.content?.setPadding(0,0,0,bottomPaddingValue)
    }
    private fun resetBottomPadding(){
        binding?.content?.setPadding(0,0,0,0)
    }

    private fun setupClickListeners() {
        binding?.let {
            it.viewCollapsedBackground.setOnClickListener {
                presenter.onToggle()
            }
            it.selectedItemsList.setOnClickListener {
                presenter.onToggle()
            }
            // A tap on the root collapses the view, while the two taps above toggle between
            // expanded and collapsed.
            it.backgroundRoot?.setOnClickListener {
                presenter.onCollapse()
            }
        }
    }

    private fun createPresenter() {
        presenter = AdditionalServicesPresenter2(this, Indigo.appComponent.reservationRepository())
    }

    /**
     * Both this method and the removal callback pass the complete current selection, not the
     * changed item, so the summary adapter is refilled from it.
     */
    override fun onSelectedItemsAdded(selectedItems: MutableList<ParkingFeeItemResponse>) {
        selectedItemsListener?.onSelectedItemsAdded()
        refreshSelectedItems(selectedItems)
    }

    override fun onSelectedItemsRemoved(selectedItems: MutableList<ParkingFeeItemResponse>) {
        selectedItemsListener?.onSelectedItemsRemoved()
        refreshSelectedItems(selectedItems)
    }


    /**
     * notifyDataSetChanged rebinds every row, which is simple for the short lists this view shows.
     */
    private fun refreshSelectedItems(selectedItems: MutableList<ParkingFeeItemResponse>) {
        selectedServicesAdapter?.updateItems(selectedItems)
        selectedServicesAdapter?.notifyDataSetChanged()
    }

    /**
     * Marks which rows of the full fee list appear as selected, without changing the rows
     * themselves.
     */
    override fun setSelectedItems(selectedItems: ArrayList<ParkingFeeItemResponse>) {
        additionalServicesAdapter?.setSelectedItems(selectedItems)
        additionalServicesAdapter?.notifyDataSetChanged()
    }

    override fun setItemsList(itemsList: ArrayList<ParkingFeeItemResponse>) {
        additionalServicesAdapter?.setItems(itemsList)
        additionalServicesAdapter?.notifyDataSetChanged()
    }

    /**
     * The callback set by setOnExpandedListener is invoked here, each time this state is shown,
     * never from showCollapsedSummary.
     */
    override fun showExpandedList() {

        binding?.let {
            it.coloredColumn.makeVisible()
            it.viewBackground.makeVisible()
            it.itemsList.makeVisible()

            it.selectedItemsList.makeGone()
            it.expandArrow.makeGone()
            it.collapseArrow.makeVisible()
            it.expandedTitle.makeVisible()

            it.collapsedTitle.makeInvisible()
            resetBottomPadding()

            onExpandedCallback?.invoke()
        }
    }

    /**
     * collapsedTitle is not touched here; only showCollapsedTitle makes it visible again after
     * showExpandedList hid it.
     */
    override fun showCollapsedSummary() {

        binding?.let {
            it.coloredColumn.makeInvisible()
            it.viewBackground.makeGone()
            it.itemsList.makeGone()

            it.selectedItemsList.makeVisible()
            it.expandArrow.makeVisible()
            it.collapseArrow.makeInvisible()
            it.expandedTitle.makeInvisible()
            // Restores the space_20 bottom padding that showExpandedList sets to 0.
            applyBottomPadding()
        }
    }

    /**
     * The colour is resolved through ContextCompat so that it follows the current theme and
     * configuration.
     */
    override fun setSelectedColumnColor() {
        binding?.coloredColumn?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.selected_column
            )
        )
    }

    override fun setDefaultColumnColor() {
        binding?.coloredColumn?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.default_column
            )
        )
    }

    override fun showCollapsedTitle() {
        binding?.collapsedTitle?.let { it.makeVisible() }
    }

    /**
     * This forwards to the presenter's onDismiss and not to onRefresh; resetSelections is the
     * method that calls onRefresh.
     */
    fun onRefreshRequested() {
        presenter.onDismiss()
    }

    override fun onFeeSelected(selected: ParkingFeeItemResponse) {
        presenter.onServiceAdded(selected)
    }

    override fun onFeeDeselected(item: ParkingFeeItemResponse) {
        presenter.onServiceRemoved(item)
    }

    /**
     * Taps in the summary list remove that fee, but only while clicks are not locked by
     * disableClicks.
     */
    override fun onItemSelected(item: ParkingFeeItemResponse) {
        if (!isClickLocked) {
            presenter.onServiceRemoved(item)
        }
    }

    /**
     * The lock and the collapsed background's clickability are always changed together, here and
     * in enableClicks.
     */
    fun disableClicks() {
        binding?.viewCollapsedBackground?.isClickable = false
        isClickLocked = true
    }

    fun enableClicks() {
        binding?.viewCollapsedBackground?.isClickable = true
        isClickLocked = false
    }

    /**
     * The summary list is emptied on the view first, and the presenter is told afterwards through
     * onRefresh.
     */
    fun resetSelections() {
        selectedServicesAdapter?.clearItems()
        selectedServicesAdapter?.notifyDataSetChanged()
        presenter.onRefresh()
    }

    /**
     * The list is handed to the presenter as it is; rows reach the adapter only through
     * setItemsList.
     */
    fun setupAdditionalServiceLists(itemsList: ArrayList<ParkingFeeItemResponse>) {
        presenter.onItemsLoaded(itemsList)
    }

    /**
     * The listener runs on every showExpandedList call that has a binding, including repeated
     * ones.
     */
    fun setOnExpandedListener(listener: () -> Unit) {
        onExpandedCallback = listener
    }

    override fun setupAdditionalServiceAdapters(currency: Currency) {
        binding?.run {
            // Both adapters start from the same empty list
            val tempList: ArrayList<ParkingFeeItemResponse> = ArrayList()
            itemsList.layoutManager = LinearLayoutManager(context)
            // This view serves as the selection listener; a second call builds new adapters and
            // drops the earlier ones.
            val adapter = ParkingFeeAdapter(tempList, currency, this@AdditionalServicesView, tempList)
            additionalServicesAdapter = adapter
            itemsList.adapter = adapter

            selectedItemsList.layoutManager = LinearLayoutManager(context)
            val selectedAdapter = SelectedServicesAdapter(tempList, currency, this@AdditionalServicesView)
            selectedServicesAdapter = selectedAdapter
            selectedItemsList.adapter = selectedAdapter
        }
    }
}
