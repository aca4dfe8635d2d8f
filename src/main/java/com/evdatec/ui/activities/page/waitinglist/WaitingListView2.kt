/*
 * A FrameLayout that inflates the waiting-list layout, sets up a RecyclerView with
 * WaitingListAdapter, and builds its own model and presenter from the app component while it is
 * being constructed. Adapter actions go to the presenter. The presenter then drives the loading
 * and no-items layouts, the dialogs and navigation through the WaitingListCallbacks methods.
 * Attaching to the window starts a load and detaching stops model updates. Most callbacks check
 * isAttachedToWindow and do nothing when detached.
 */
package com.evdatec.ui.activities.page.waitinglist

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.WaitingListAdapter
import com.evdatec.domain.model.waitinglist.SerializableWaitingList
import com.evdatec.ui.mypurchase.MyPurchaseActivity
import io.realm.RealmList
import app.storage2.WaitingListEntry
import decoration.CreditCardItemDecoration

class WaitingListView2(
        viewContext: Context
) : FrameLayout(viewContext), WaitingListCallbacks, WaitingListAdapter.WaitingListAdapterListener {

    lateinit var presenter: WaitingListItemListener
    private lateinit var recyclerView: RecyclerView
    private lateinit var noItemsLayout: FrameLayout
    private lateinit var loadingLayout: FrameLayout
    private var adapter: WaitingListAdapter? = null
    private var dialog: AlertDialog? = null

    /**
     * The order is required: bindViews needs the inflated layout, setupRecyclerView needs
     * recyclerView, and initPresenter runs last.
     */
    init {
        inflateLayout()
        bindViews()
        setupRecyclerView()
        initPresenter()
    }

    private fun bindViews() {
        recyclerView = findViewById(R.id.recycler_list_waiting_list)
        noItemsLayout = findViewById(R.id.no_items_layout)
        loadingLayout = findViewById(R.id.loading_layout)
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.activity_waiting_list, this, true)
    }

    /**
     * The presenter receives this view as its callbacks; the model gets the presenter as its view
     * inside the presenter's init.
     */
    private fun initPresenter() {
        val appComponent = Indigo.getAppComponent()
        val model = WaitingListModel(
                appComponent.reservationsApi,
                appComponent.accountManager,
                appComponent.realmStorage,
                appComponent.salesforceService
        )
        presenter =
                WaitingListPresenter2(this, model, appComponent.reservationManager,
                        appComponent.accountManager)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(CreditCardItemDecoration(context))
        // Tells the RecyclerView that its size does not depend on adapter contents, so item
        // changes do not force a relayout of the list itself.
        recyclerView.setHasFixedSize(true)
        adapter = WaitingListAdapter(this)
        recyclerView.adapter = adapter
    }

    /**
     * Called when the list has entries.
     */
    override fun onItemClicked() {
        if (isAttachedToWindow) {
            noItemsLayout.visibility = View.GONE
        }
    }

    /**
     * Called for a null or empty list, and shows the no-items text.
     */
    override fun onRefreshClicked() {
        if (isAttachedToWindow) {
            noItemsLayout.visibility = View.VISIBLE
            noItemsLayout.findViewById<TextView>(R.id.no_items_text).text =
                    context.getString(R.string.no_items_to_show)
        }
    }

    /**
     * The single OK button just dismisses the dialog.
     */
    override fun onDeleteClicked(errorMessage: String) {
        if (isAttachedToWindow) {
            AlertDialog.Builder(context)
                    .setMessage(errorMessage)
                    .setNegativeButton(R.string.ok) { di: DialogInterface, i: Int ->
                        onCloseDialog(di, i)
                    }
                    .create().show()
        }
    }

    /**
     * Takes a string resource id for the message. The click lambda's own parameter i shadows it.
     */
    override fun onPositionChanged(i: Int) {
        if (isAttachedToWindow) {
            AlertDialog.Builder(context)
                    .setMessage(i)
                    .setNegativeButton(R.string.ok) { di: DialogInterface, i: Int ->
                        onOkDialog(di, i)
                    }
                    .create().show()
        }
    }

    /**
     * The presenter calls this to hide the loading layout.
     */
    override fun onBackClicked() {
        if (isAttachedToWindow) {
            loadingLayout.visibility = View.GONE
        }
    }

    /**
     * Shows the loading layout while a request runs.
     */
    override fun onRetryClicked() {
        if (isAttachedToWindow) {
            loadingLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The buy action goes to the swipe path, which requests the waiting list and, on success,
     * prepares the purchase.
     */
    override fun onProceedToBuy(waitingListEntry: SerializableWaitingList) {
        presenter.onItemSwiped(waitingListEntry)
    }

    /**
     * Removal is not sent straight away; the presenter first routes back to onItemDeleted for
     * confirmation.
     */
    override fun onRemoveFromList(waitingListEntry: SerializableWaitingList) {
        presenter.onItemBound(waitingListEntry)
    }

    /**
     * The dialog is kept in a field so that onDetachedFromWindow can cancel it.
     */
    override fun onItemDeleted(waitingListEntry: SerializableWaitingList) {
        if (!isAttachedToWindow) {
            return
        }
        // "Yes" calls presenter.onItemRecycled, which sends a leave-waiting-list request for
        // this entry.
        dialog = AlertDialog.Builder(context)
                .setMessage(R.string.waiting_list_remove_confirmation)
                .setPositiveButton(android.R.string.yes) { di: DialogInterface, i: Int ->
                    onDeleteConfirmed(waitingListEntry, di, i)
                }
                .setNegativeButton(android.R.string.no) { di: DialogInterface, i: Int ->
                    onCancelDialog(di, i)
                }
                .show()
    }

    override fun onResultsChanged(waitingList: RealmList<WaitingListEntry>) {
        if (isAttachedToWindow) {
            adapter?.submitWaitingList(waitingList)
        }
    }

    /**
     * Reached after the presenter has selected the car park.
     */
    override fun onScrolled() {
        if (isAttachedToWindow) {
            context.startActivity(MyPurchaseActivity.createIntent(context))
        }
    }

    /**
     * Unlike the other callbacks, this runs without an attach check.
     */
    override fun onViewCreated() {
        noItemsLayout.visibility = View.VISIBLE
        noItemsLayout.findViewById<TextView>(R.id.no_items_text).text =
                context.getString(R.string.network_error)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onAttachedToWindow()
    }

    /**
     * Cancels an open confirmation dialog so it does not outlive the view, and tells the presenter
     * last so the model stops its updates.
     */
    override fun onDetachedFromWindow() {
        if (dialog?.isShowing == true) {
            dialog?.cancel()
            dialog = null
        }
        super.onDetachedFromWindow()
        presenter.onDetachedFromWindow()
    }

    private fun onCloseDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun onOkDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * No explicit dismiss is needed because a positive-button click dismisses an AlertDialog by
     * default.
     */
    private fun onDeleteConfirmed(waitingListEntry: SerializableWaitingList, di: DialogInterface, i: Int) {
        presenter.onItemRecycled(waitingListEntry)
    }

    private fun onCancelDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

}
