/*
 * Shows a user's reservations in a FrameLayout and acts as the view in a presenter pair. The
 * constructor builds a ReservationsPresenter3 from the app component's services and wraps it in a
 * ReservationActionPresenter that calls back into this layout. On each attach the layout inflates
 * its binding once and notifies the presenter. The presenter then drives the show and set methods
 * to switch between the list, empty, error and loading states. Taps from the adapter and from the
 * options dialog go to presenter methods, and most view updates do nothing while the layout is
 * detached from a window.
 */
package com.evdatec.ui.activities.page.reservations

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.account.mapping.ReservationMapper2
import app.account.mapping.VehicleMapper
import app.binding.ImageListBinding
import app.parking.flow.ParkingPage
import reservationlist.ReservationSectionType
import decoration.CreditCardItemDecoration
import app.ui.dialog.TitledDialog
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.data.dto.api.reservation.response.CancelAmendPolicyResponse
import com.evdatec.domain.model.reservation.UserReservationDomainModel
import com.evdatec.domain.model.reservation.VehicleDomainModel
import com.evdatec.ui.accountpage.accountaddvehicle.AccountAddVehicleActivity
import com.evdatec.ui.activities.page.extend.ExtendParkingActivity
import com.evdatec.ui.activities.promocode.PromoCodeScannerActivity
import com.evdatec.ui.dialog.ReservationOptionsDialog
import com.evdatec.ui.dialog.choosevehicle.ChooseVehicleDialogFactory

/**
 * reservationCanceledListener is called whenever the presenter reports a cancellation.
 * onMessageForUserListener receives string resource ids, and only while the layout is attached.
 */
class ReservationsLayout(
  context: Context,
  private val pageType: ParkingPage,
  private val reservationCanceledListener: () -> Unit,
  private val onMessageForUserListener: (Int) -> Unit
) : FrameLayout(context), ReservationDetailsView {

  /**
   * The scanner screen gets the reservation id, the time window, the location and the rate, all
   * passed through unchanged.
   */
  override fun openPromoCodeScanner(reservationId: String, fromDate: String, toDate: String, locationId: String, rateId: String) {
    context.startActivity(PromoCodeScannerActivity.createIntent(context, reservationId, fromDate, toDate, locationId, rateId))
  }

  override fun openExtendParking(reservationId: String) {
    context.startActivity(ExtendParkingActivity.createIntent(context, reservationId))
  }

  override fun goBack() {
    TODO("Not yet implemented")
  }

  /**
   * Resolving the resource here sends it through showMessage, so it gets the same attach check and
   * OK dialog.
   */
  override fun showMessageRes(messageRes: Int) {
      showMessage(context.getString(messageRes))
  }

  /**
   * The header container serves as the loading indicator, and setActionsVisible also toggles it,
   * so whichever of the two runs last sets its visibility.
   */
  override fun setLoadingVisible(visible: Boolean) {
    if (isAttachedToWindow) {
      binding?.headerContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }
  }

  /**
   * These fields are nullable because the dialogs exist only while shown, the binding is created
   * on first attach and the adapter on the first showReservations.
   */
  private var detailsDialog: ReservationOptionsDialog? = null
  private var vehicleDialog: TitledDialog? = null
  private var binding: ImageListBinding?= null
  private var adapter: ReservationsAdapter? = null

  /**
   * Assigned in init, so it is set before any attach callback can reach onAttachedToWindow.
   */
  private lateinit var presenter: ReservationsPresenter2

  /**
   * Runs during construction and takes every dependency from the global Indigo.appComponent. One
   * VehicleMapper instance is shared by ReservationMapper2 and the presenter.
   */
  init {
    val appComponent = Indigo.appComponent
    val vehicleMapper = VehicleMapper()
    val reservationPresenter = ReservationsPresenter3(
      pageType,
      appComponent.reservationsApi,
      appComponent.accountManager,
      appComponent.realmStorage,
      appComponent.analytics,
      ReservationMapper2(
        vehicleMapper,
        appComponent.featureFlagController
      ),
      vehicleMapper
    )
    // Passing this as the view lets the presenter call the overrides below.
    presenter = ReservationActionPresenter(
      this,
      reservationPresenter
    )
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // binding is null only on the first attach, so a later re-attach keeps the inflated views, the
    // adapter and the list contents.
    if (binding == null) {
      initBinding()
    }

    // Runs on every attach, not only the first, so the presenter is notified each time the layout
    // returns to a window.
    presenter.onViewAttached()
  }

  private fun initBinding() {
    binding = ImageListBinding.inflate(LayoutInflater.from(context), this, true)
    // The guard stops setupRecyclerView from adding a second CreditCardItemDecoration if the views
    // already have a layout manager.
    if (!hasLayoutManager()) {
      setupRecyclerView()
    }
  }

  override fun showReservationList() {
    binding?.run {
      if (isAttachedToWindow) {
        footerContainer.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
      }
    }
  }

  override fun showMessage(message: String) {
    if (isAttachedToWindow) {
      AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(R.string.txt_ok) { dialog, _ -> dialog.dismiss() }
        .create()
        .show()
    }
  }

  /**
   * Unlike most show methods, this one has no attach check. The dialog is kept in a field so that
   * showReservations can cancel it when fresh data arrives.
   */
  override fun showReservationDetails(reservation: UserReservationDomainModel, timeState: ReservationSectionType) {
    detailsDialog = ReservationOptionsDialog(context, reservation, timeState).apply {
      setActionListener(detailsListener)
    }
    detailsDialog!!.show()
  }

  fun openAddVehicle() = context.startActivity(Intent(context, AccountAddVehicleActivity::class.java))

  override fun showErrorState() {
    binding?.run {
      if (isAttachedToWindow) {
        titleText.text = context.getString(R.string.reservations_empty_error)
        footerContainer.visibility = View.VISIBLE
        headerContainer.visibility = View.GONE
        linearContainer.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
      }
    }
  }

  /**
   * The first call creates and wires the adapter. Later calls reuse it and post the new list to
   * it. Any open options dialog is closed first, because it may refer to stale data.
   */
  override fun showReservations(reservations: List<UserReservationDomainModel>) {
    if (isAttachedToWindow) {
      dismissDetailsDialog()
      if (hasAdapter()) {
        updateReservationsWhenReady(reservations)
      } else {
        setupListViewWithReservations(reservations)
      }
    }
  }

  override fun showEmptyState() {
    binding?.run {
      if (isAttachedToWindow) {
        titleText.text = context.getString(R.string.reservations_empty)
        footerContainer.visibility = View.VISIBLE
        headerContainer.visibility = View.GONE
        linearContainer.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
      }
    }
  }

  /**
   * Public entry point that lets the host ask for a reload without touching the presenter.
   */
  fun requestRefresh() {
    presenter.refresh()
  }

  override fun refreshList() {
    if (isAttachedToWindow) {
      // Posting defers hideFooter to the view's message queue, so any layout pass in progress
      // finishes before the adapter changes.
      binding?.recyclerView?.post {
        adapter?.run {
          hideFooter()
        }
      }
    }
  }

  override fun showChooseVehicleDialog(
    reservation: UserReservationDomainModel,
    vehicleList: List<VehicleDomainModel>,
    selectedVehicles: List<VehicleDomainModel>,
    count: Int
  ) {
    // The first lambda is the add-vehicle action: it closes this dialog before launching
    // AccountAddVehicleActivity. The trailing lambda receives the vehicles the user picked and
    // hands them to the presenter along with the reservation.
    vehicleDialog = ChooseVehicleDialogFactory.createDomainVehicleDialog(
      context,
      vehicleList,
      selectedVehicles,
      count,
      {
        dismissVehicleDialog()
        openAddVehicle()
      }
    ) { chosenVehicles ->
      dismissVehicleDialog()
      presenter.onVehiclesChosen(reservation, chosenVehicles)
    }
    vehicleDialog?.show()
  }

  override fun showCancelPolicy(
    policy: CancelAmendPolicyResponse,
    @StringRes messageRes: Int,
    refundAmount: String,
    detail: String?
  ) {
    if (isAttachedToWindow) {
      // refundAmount and detail fill the format arguments of messageRes, and a null detail is
      // passed to the formatter as is.
      val message = resources.getString(messageRes, refundAmount, detail)

      // The positive button only closes the dialog. Only the negative button confirms the
      // cancellation and forwards the policy to the presenter.
      AlertDialog.Builder(context)
        .setTitle(R.string.cancel_cancel_reservation_text)
        .setMessage(message)
        .setPositiveButton(R.string.btn_dont_cancel_reservation) { dialog, _ -> dialog.dismiss() }
        .setNegativeButton(R.string.btn_cancel_my_reservation) { dialog, _ ->
          dialog.dismiss()
          presenter.onCancelPolicyConfirmed(policy)
        }
        .create()
        .show()
    }
  }

  /**
   * Maps the options dialog's actions to presenter calls as written: onRenew goes to
   * onAmendRequested, onStopRenewal to onCancelRequested and onCancel to onViewDetailsRequested.
   */
  private val detailsListener = object : ReservationOptionsDialog.ActionListener {

    override fun onRenew(reservation: UserReservationDomainModel) {
      presenter.onAmendRequested(reservation)
    }

    override fun onStopRenewal(reservation: UserReservationDomainModel) {
      presenter.onCancelRequested(reservation)
    }

    override fun onCancel(reservation: UserReservationDomainModel) {
      presenter.onViewDetailsRequested(reservation)
    }
  }

  /**
   * Used for wallet links from the adapter. If no installed app can handle ACTION_VIEW for the
   * URL, the user sees the general error instead of a crash.
   */
  private fun openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    try {
      context.startActivity(intent)
    } catch (exception: ActivityNotFoundException) {
      showMessageRes(R.string.general_error)
    }
  }

  /**
   * true shows the footer and the header and hides the linear container. false hides only the
   * header and leaves the other two as they were.
   */
  override fun setActionsVisible(visible: Boolean) {
    binding?.run {
      if (isAttachedToWindow) {
        if (visible) {
          footerContainer.visibility = View.VISIBLE
          linearContainer.visibility = View.GONE
          headerContainer.visibility = View.VISIBLE
        } else {
          headerContainer.visibility = View.GONE
        }
      }
    }
  }

  override fun onMessageForUser(messageRes: Int) {
    if (isAttachedToWindow) {
      onMessageForUserListener(messageRes)
    }
  }

  private fun dismissVehicleDialog() = vehicleDialog?.dismiss()

  /**
   * Dialog.cancel runs any cancel listener before dismissing, unlike the plain dismiss used for
   * the vehicle dialog.
   */
  private fun dismissDetailsDialog() {
    detailsDialog?.run {
      if (this.isShowing) {
        this.cancel()
      }
    }
  }

  private fun hasAdapter() = adapter != null

  private fun hasLayoutManager() = binding?.recyclerView?.layoutManager != null

  private fun setupRecyclerView() {
    binding?.run {
      val manager = LinearLayoutManager(context)
      recyclerView.layoutManager = manager
      recyclerView.addItemDecoration(CreditCardItemDecoration(context))
    }
  }

  /**
   * Posting defers the update until the RecyclerView's queued work has run.
   */
  private fun updateReservationsWhenReady(reservations: List<UserReservationDomainModel>) {
    binding?.recyclerView?.post {
      adapter?.updateReservations(reservations)
    }
  }

  /**
   * The adapter's footer action is treated as the list being scrolled to its end, and the
   * presenter is told through onListScrolled.
   */
  private fun setAdapterScrollListener(reservationsAdapter: ReservationsAdapter) {
    reservationsAdapter.setFooterListener(object : ReservationsAdapter.FooterListener {

      override fun onFooterAction() {
        presenter.onListScrolled()
      }
    })
  }

  private fun setAddToWalletListener(reservationsAdapter: ReservationsAdapter) {
    reservationsAdapter.setGoogleWalletListener { openUrl(it) }
  }

  /**
   * Both callbacks ignore a null model, and a time edit also needs a non-null timeState.
   */
  private fun setEditReservationListener(reservationsAdapter: ReservationsAdapter) {
    reservationsAdapter.setClickListener(object : ReservationsAdapter.ReservationClickListener {
      override fun onReservationSelected(model: UserReservationDomainModel?, timeState: ReservationSectionType?) {
        model?.run {
          timeState?.let {
            presenter.onEditReservationTime(this, timeState)
          }
        }
      }

      override fun onReservationDetails(model: UserReservationDomainModel?) {
        model?.let { presenter.onEditReservation(it) }
      }
    })
  }

  private fun setExtendListener(reservationsAdapter: ReservationsAdapter) {
    reservationsAdapter.setReservationIdListener { presenter.onExtendRequested(it) }
  }

  private fun setPromoCodeListener(reservationsAdapter: ReservationsAdapter) {
    reservationsAdapter.setReservationListener { presenter.onPromoCodeRequested(it) }
  }

  /**
   * Every adapter callback is wired before the adapter is attached. Afterwards, change animations
   * are turned off so that in-place item updates redraw without a cross-fade.
   */
  private fun setupListViewWithReservations(list: List<UserReservationDomainModel>) {
    val reservationsAdapter = ReservationsAdapter(context, list, pageType).apply {
      setAdapterScrollListener(this)
      setEditReservationListener(this)
      setExtendListener(this)
      setPromoCodeListener(this)
      setAddToWalletListener(this)
    }
    adapter = reservationsAdapter
    binding?.recyclerView?.adapter = reservationsAdapter

    (binding?.recyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
  }

  /**
   * Relays the presenter's cancellation event to the host's callback.
   */
  override fun onReservationCanceled() {
    reservationCanceledListener()
  }
}
