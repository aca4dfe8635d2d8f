/*
 * Hosts the screen where the user picks one event-priced parking product for a car park. Every
 * click goes to the presenter built in createPresenter, and this activity carries out the
 * presenter's view callbacks. The presenter gets this activity as its view, an EventChooserModel
 * built from the app component's reservations API, account manager and analytics, the car park id
 * from the intent, and the reservation manager. Date filtering runs through a CalendarActivity
 * launched for an interval, and its result comes back through setParkingTime. Read each callback's
 * body rather than its name: showLoading opens the calendar, showSpinner sets RESULT_OK and
 * hideSpinner finishes the activity.
 */
package com.evdatec.ui.reservation.eventchooser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.CalendarAdapter
import com.evdatec.adapter.EventAdapter2
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.event.Event
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.reservation.calendar.CalendarActivity
import app.binding.CoordinatorListBinding
import formatter.DateRangeFormatter

class EventChooserActivity : BrightnessBaseActivity<EventChooserPresenter2>(), ParkingTimeView, EventAdapter2.EventSelectionListener {

  override fun createPresenter(): EventChooserPresenter2 {
    // Null when the intent lacks the extra, and then the presenter never requests events.
    val carParcId = intent.getStringExtra(EXTRA_NAME_CAR_PARK_ID)
    val indigo = Indigo.getAppComponent()
    return EventChooserPresenterImpl(
      this,
      EventChooserModel(
        indigo.getReservationsApi(),
        indigo.getAccountManager(),
        indigo.getAnalytics()
      ),
      carParcId,
      indigo.getReservationManager()
    )
  }

  /**
   * Inflated on first access, which is setContentView in onCreate. NONE skips synchronisation, so
   * the binding must be read from one thread only.
   */
  private val binding: CoordinatorListBinding by lazy(LazyThreadSafetyMode.NONE) {
    CoordinatorListBinding.inflate(layoutInflater)
  }

  /**
   * Null until setupRecyclerView runs in onCreate. Callers use ?. so adapter calls made before
   * then do nothing.
   */
  private var adapter: EventAdapter2? = null
  private val presenter: EventChooserPresenter2
    get() = getPresenter()

  /**
   * Registered as a field so that it exists before the activity starts, as AndroidX requires. Only
   * RESULT_OK results are forwarded, so backing out of the calendar leaves the current filter
   * unchanged.
   */
  private val resultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
    if (result.resultCode == RESULT_OK) {
      handleParkingTimeResult(result.data)
    }
  }

  /**
   * Processes the parking time from the activity result.
   */
  private fun handleParkingTimeResult(intent: Intent?) {
    // When getParkingTimeFromIntent returns null, nothing is passed on and the filter stays as it
    // was.
    CalendarActivity.getParkingTimeFromIntent(intent)?.let { parkingTime ->
      presenter.setParkingTime(parkingTime)
    }
  }

  /**
   * Sets up the primary action buttons.
   */
  private fun setupButtons() {
    binding.secondaryButton.setOnButtonClickListener {
      // Passes null when nothing is selected; the presenter still shows the progress indicator in
      // that case.
      presenter.confirmEvent(adapter?.getSelectedEvent())
    }

    // A chip click asks the presenter for the calendar, which comes back through showLoading.
    // Clearing drops the filter and reloads events without dates.
    binding.filterChipButton.setListeners(
      clickListener = {
        presenter.requestCalendar()
      },
      clearListener = {
        presenter.clearParkingTime()
      }
    )
  }

  /**
   * Sets up the RecyclerView for the event list.
   */
  private fun setupRecyclerView() {
    val recyclerView = binding.eventChooserList
    recyclerView.setHasFixedSize(true)

    // This activity is both the context and the selection listener, so taps arrive in
    // onEventSelected.
    adapter = EventAdapter2(this, this)
    recyclerView.adapter = adapter
  }

  /**
   * Sets up the toolbar.
   */
  private fun setupToolbar() {
    val toolbar = binding.toolbar
    toolbar.setBackButtonVisibility(true)
    toolbar.setOnBackButtonClickListener { handleBackClick(it) }

    toolbar.setToolbarTitle(getString(R.string.reservation_title_select_product))
  }

  /**
   * Handles the back button click event.
   */
  private fun handleBackClick(view: View) {
    presenter.cancelSelection()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(binding.root)

    setupToolbar()
    setupRecyclerView()
    setupButtons()
  }

  override fun showDialog() {
    // Hides the prompt text and shows the progress indicator while a request runs; showContent
    // undoes only the indicator.
    binding.eventChooserInfo.makeGone()
    binding.eventChooserLoading.makeVisible()
  }

  override fun showContent() {
    binding.eventChooserLoading.makeGone()
  }

  override fun showEmptyState() {
    // Reached from the presenter's showLoading, which the model calls on network errors.
    showMessageRes(R.string.no_available_events)
  }

  override fun showRetry() {
    adapter?.clearSelection()
  }

  override fun setupViews() {
    initPresenter(this, TAG, EventChooserPresenter2.TAG)
  }

  override fun showLoading() {
    // Runs when the presenter handles requestCalendar; the chosen interval returns through
    // resultLauncher.
    resultLauncher.launch(CalendarActivity.createIntent(this, CalendarAdapter.SelectionType.INTERVAL))
  }

  override fun showEventList(eventList: List<Event>) {
    binding.eventChooserList.makeVisible()
    adapter?.setEvents(eventList)
  }

  override fun navigateNext() {
    // Reached from the presenter's showEmptyState, which the model calls on failures and on blank
    // API error messages.
    showMessageRes(R.string.no_event_available_taxes)
  }

  override fun onEventSelected(event: Event) {
    presenter.selectEvent(event)
  }

  override fun showSelectedTime(parkingTime: ParkingTime) {
    // The chip text changes only when both ends of the range are set; a half-set range keeps the
    // previous text.
    parkingTime.chosenFromDateTime?.let { startDate ->
      parkingTime.chosenToDateTime?.let { endDate ->
        val dateRangeText = DateRangeFormatter.format(this, startDate, endDate)
        binding.filterChipButton.setSelectedText(dateRangeText)
      }
    }
  }

  override fun setContinueButton(buttonState: ButtonState) {
    binding.secondaryButton.setButtonState(buttonState)
  }

  override fun hideLoading() {
    // Used for an empty result and after some errors: the list is hidden and the prompt is shown
    // in its place.
    binding.eventChooserList.makeGone()
    binding.eventChooserInfo.setText(getString(R.string.event_selection_prompt))
    binding.eventChooserInfo.makeVisible()
  }

  override fun showError(errorMessage: String) {
    showConfirmationText(errorMessage)
  }

  override fun showSpinner() {
    // Sets RESULT_OK for the caller; the presenter calls hideSpinner right after to finish.
    setResult(RESULT_OK)
  }

  override fun hideSpinner() {
    // Finishes with whichever result showSpinner or onBack set last.
    finish()
  }

  override fun onBack() {
    // Marks the result as cancelled; the presenter follows with hideSpinner, which finishes the
    // activity.
    setResult(RESULT_CANCELED)
  }

  companion object IntentFactory {
    private const val EXTRA_NAME_CAR_PARK_ID = "extra:car_park_id"

    private val TAG = EventChooserActivity::class.java.simpleName

    /**
     * createPresenter reads the car park id back under the same key.
     */
    fun createIntent(context: Context, carParkId: String): Intent {
      return Intent(context, EventChooserActivity::class.java).apply {
        putExtra(EXTRA_NAME_CAR_PARK_ID, carParkId)
      }
    }
  }

}
