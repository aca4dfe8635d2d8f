/*
 * Shows the account's vehicles as a list of rows, or an add-vehicle panel when there are none, and
 * acts as the view side of AccountVehiclesPresenter. On attach it sets up the toolbar and the
 * floating button and asks the presenter for vehicles. The presenter then drives loading, error
 * dialogs, navigation and the list through the VehiclesActions methods here. Tapping a row opens
 * DeleteVehicleDialog, whose confirmation goes back through presenter.deleteVehicle, and the
 * refreshed list arrives again through showVehicles.
 */
package com.evdatec.ui.accountpage.accountvehicles

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.designsystem.view.VehicleItemView
import com.evdatec.ui.accountpage.accountaddvehicle.AccountAddVehicleActivity
import com.evdatec.ui.dialog.TitledDialog
import app.binding.ListProgressBinding
import flow.Flow
import app.storage2.ReservationVehicle

internal class AccountVehiclesLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attributeSet, defStyleAttr), VehiclesActions {

    private var binding: ListProgressBinding? = null
    /**
     * Assigned in init, so it is set from construction onward.
     */
    internal var presenter: AccountVehiclesPresenter

    init {
        binding = ListProgressBinding.inflate(LayoutInflater.from(context), this, true)
        // The presenter and model are built here rather than injected, with their dependencies
        // taken from the app component. Constructing the presenter also registers it with the
        // model through setView.
        presenter = AccountVehiclesPresenter(
            this,
            AccountVehiclesModel(
                Indigo.getAppComponent().accountManager(),
                Indigo.getAppComponent().accountApi(),
                Indigo.getAppComponent().configManager(),
                Indigo.getAppComponent().reservationManager(),
                Indigo.getAppComponent().preferenceStorage()
            )
        )
    }

    private fun showEmptyState() {
        binding?.apply {
            vehiclesScrollView.visibility = View.GONE
            addVehiclesLayout.visibility = View.VISIBLE
        }
    }

    private fun showVehicleList(items: List<ReservationVehicle>?) {
        binding?.apply {
            vehiclesScrollView.visibility = View.VISIBLE
            addVehiclesLayout.visibility = View.GONE
            // Rows are cleared first, so each refresh after a delete replaces the list instead of
            // appending to it.
            listContainer.removeAllViews()

            // A null or empty list adds no rows but still leaves the scroll view visible;
            // showVehicles sends those cases to showEmptyState instead.
            items?.takeIf {
                it.isNotEmpty()
            }?.forEach { vehicle ->
                listContainer.addView(VehicleItemView(context).also {
                    it.setVehicle(vehicle)
                    // Each row opens a delete confirmation, and only confirming calls the
                    // presenter, which shows loading and starts the deactivation request.
                    it.setOnVehicleClickListener { clickedVehicle ->
                        DeleteVehicleDialog(
                            context,
                            clickedVehicle,
                            object : DeleteVehicleDialog.DeleteVehicleDialogListener {
                                override fun onDeleteConfirmed() {
                                    presenter.deleteVehicle(vehicle)
                                }
                            }
                        ).show()
                    }
                })
            }
        }
    }

    override fun hideLoading() {
        binding?.loadingLayout?.visibility = View.GONE
    }

    override fun showLoading() {
        binding?.loadingLayout?.visibility = View.VISIBLE
    }

    override fun navigateBack() {
        // Back navigation goes through Flow history, looked up from this view's context.
        Flow.get(this).goBack()
    }

    override fun showGenericError(messageResId: Int) {
        AlertDialog.Builder(context).apply {
                 setMessage(messageResId)
                 setPositiveButton(R.string.ok) { dialog, _ ->
                     dialog.dismiss()
                 }
             }
            .create()
            .show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding?.apply {
            toolbar.apply {
                setToolbarTitle(resources.getString(R.string.title_vehicles))
                setBackButtonVisibility(true)
                setOnBackButtonClickListener {
                    presenter.onBackClicked()
                }
            }
            // Runs on every attach, so the list is rebuilt from the account's stored vehicles each
            // time the layout is attached to a window again.
            presenter.requestVehicles()
            floatingButton.setOnClickListener {
                presenter.onAddVehicleClicked()
            }
        }
    }

    override fun showInfoDialog() {
        TitledDialog(context, context.getString(R.string.account_vehicles_dialog)).show()
    }

    override fun showError(errorMessage: String) {
        AlertDialog.Builder(context).apply {
                 setMessage(errorMessage)
                 setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
             }
             .create().show()
    }

    override fun showVehicles(items: List<ReservationVehicle>) {
        // An empty list shows the add-vehicle panel; for example, deleting the last vehicle
        // returns an empty list and switches the screen to that panel.
        if (items.isNullOrEmpty()) showEmptyState()
        else showVehicleList(items)
    }

    override fun openAddVehicle() {
        // Adding a vehicle happens in a separate activity, and this layout only starts it.
        context.startActivity(Intent(context, AccountAddVehicleActivity::class.java))
    }
}
