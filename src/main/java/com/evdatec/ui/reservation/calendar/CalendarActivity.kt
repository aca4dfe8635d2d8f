/*
 * Hosts a calendar for picking one date or a date range, while a CalendarPresenter makes the
 * decisions and this activity renders what it is told. The selection type, the subscription flags
 * and an optional earlier ParkingTime arrive as intent extras written by the companion factories.
 * onCreate reads them to build the adapter and toolbar and to hand any stored time to the
 * presenter. Taps from CalendarAdapter callbacks, the toolbar and the action button go to the
 * presenter, which answers through the CalendarScreenView methods. Results return to the caller
 * through setResult, and a product chooser can be launched whose OK result is forwarded to the
 * presenter.
 */
package com.evdatec.ui.reservation.calendar

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.CalendarAdapter
import com.evdatec.adapter.CalendarAdapter.CalendarListener
import com.evdatec.adapter.CalendarAdapter.SelectionType
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.dialog.ActionDialog
import com.evdatec.ui.reservation.productchooser.ProductChooserActivity
import app.binding.ListScreenBinding
import org.threeten.bp.ZonedDateTime
import app.util.DateUtils
import app.util.LocaleUtils

class CalendarActivity : BrightnessBaseActivity<CalendarPresenter>(), CalendarScreenView, CalendarListener {

    /**
     * Lazy without locking, since it is only touched on the main thread; its first use is
     * setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ListScreenBinding.inflate(layoutInflater) }
    private val tag: String = CalendarActivity::class.java.simpleName
    /**
     * Kept so that clearSelection can dismiss the dialog opened by showDateError.
     */
    private var actionDialog: ActionDialog? = null
    /**
     * Null until setupCalendar runs, and it stays null when the intent has no selection type;
     * every adapter call goes through ?. and is then skipped.
     */
    private var adapter: CalendarAdapter? = null

    /**
     * Registered as a property initializer because the activity result API needs registration
     * before the activity starts. Only RESULT_OK is acted on; other result codes are ignored.
     */
    private val productChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> presenter.onProductChooserResultOk()
        }
    }

    /**
     * Casts the base class's presenter, which is the CalendarPresenter2 built in createPresenter.
     */
    private val presenter: CalendarPresenter
        get() = getPresenter() as CalendarPresenter

    // Subscription flows use the configured limit, all other flows MAX_DAYS.
    private val maxDays: Int
        get() = when (isSubscriptionFlow() || isSubscriptionUpdateFlow()) {
            true -> Indigo.getAppComponent().appConfigManager.getAppConfig()
                .getSubscriptionSettings().getMaxCalendarDays()
            false -> MAX_DAYS
        }

    /**
     * API 33 and later use the typed getter; older versions use the deprecated one with a safe
     * cast, so a missing or mistyped extra gives null.
     */
    private fun getSelectionType(): SelectionType? =
        when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true -> intent.getSerializableExtra(CALENDAR_SELECTION_TYPE_KEY, SelectionType::class.java)
            false -> @Suppress("DEPRECATION") intent
                .getSerializableExtra(CALENDAR_SELECTION_TYPE_KEY) as? SelectionType
        }

    /**
     * Gives day number, full month name and four-digit year, in the locale returned by LocaleUtils
     * for baseContext.
     */
    private fun CalendarActivity.formatDate(date: ZonedDateTime) =
        DateUtils.formatDateTime(date,"d MMMM yyyy", LocaleUtils.getLocale(baseContext))


    /**
     * The interactor gets reservations API, reservation manager, account view and analytics from
     * the app component; the presenter gets the reservation manager and app config manager.
     */
    override fun createPresenter(): CalendarPresenter =
        Indigo.getAppComponent().let { appComponent ->
            val interactor = DisplayRateInteractor(
                appComponent.getReservationsApi(),
                appComponent.getReservationManager(),
                appComponent.getAccountView(),
                appComponent.getAnalytics()
            )

            CalendarPresenter2(
                this,
                interactor,
                appComponent.getReservationManager(),
                appComponent.getAppConfigManager()
            )
        }

    override fun setupViews() {
        initPresenter(this, tag, CalendarPresenter.getTag())
    }

    override fun showDateError() {
        // Dismisses any earlier dialog first, so only one discard dialog is open, and the new one
        // replaces it in actionDialog.
        clearSelection()

        ActionDialog(this).apply {
            setPrimaryCallback { presenter.onDiscardConfirmed() }
            setSecondaryCallback { presenter.onDiscardCancelled() }
            setCanceledOnTouchOutside(true)
            actionDialog = this
            show()
        }
    }

    override fun onRangeSelected(startDate: ZonedDateTime, endDate: ZonedDateTime) {
        presenter.onRangeSelected(startDate, endDate)
    }

    override fun onSingleDateSelected(date: ZonedDateTime) {
        presenter.onDateSelected(date)
    }

    override fun setDateRange(startDate: ZonedDateTime, endDate: ZonedDateTime) {
        adapter?.setSelectedRange(startDate, endDate)
    }

    /**
     * Only closes the dialog; the adapter's own selection is cleared by showMonthView.
     */
    override fun clearSelection() {
        actionDialog?.dismiss()
    }

    override fun setParkingTimeResult(startDate: ZonedDateTime?, endDate: ZonedDateTime?) {
        // This sets the result without finishing the activity; closing is a separate closeScreen
        // call from the presenter. Either date may be null.
        val intent = Intent().apply {
            putExtra(CALENDAR_PARKING_TIME_KEY, ParkingTime(startDate, endDate))
        }
        setResult(Activity.RESULT_OK, intent)
    }

    override fun setContinueEnabled(enabled: Boolean) {
        // The enabled flag drives the toolbar's clear button, not the action button.
        binding.toolbar.apply {
            when (enabled) {
                true -> enableClearButton()
                false -> disableClearButton()
            }
        }
    }

    override fun setButtonState(buttonState: ButtonState) {
        binding.actionButton.setButtonState(buttonState)
    }

    override fun showTitle(message: String) {
        showConfirmationText(message)
    }

    override fun showMessage(messageResId: Int) {
        showMessageRes(messageResId)
    }

    override fun setReservationType(reservationType: ReservationType) {
        ProductChooserActivity.createIntent(this, reservationType).also { intent ->
            productChooserLauncher.launch(intent)
        }
    }

    override fun setStartDate(startDate: ZonedDateTime) {
        binding.startDateLayout.makeVisible()
        // The start date is written to footerText, while showEndDate writes titleText.
        binding.footerText.text = startDate.let { date ->  formatDate(date) }
    }

    override fun selectStartDate(date: ZonedDateTime) {
        adapter?.setSelectedStartDate(date)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // The flags reach the presenter before any view setup. The adapter is still null here, so
        // adapter calls such as setDateRange or selectStartDate made during onViewCreated do
        // nothing.
        presenter.onViewCreated(isSubscriptionFlow(), isSubscriptionUpdateFlow())

        setupToolbar()
        // The calendar is built before restoreParkingTime, so the presenter's replies to a
        // restored time reach an existing adapter.
        setupCalendar()
        setupActionButton()
        restoreParkingTime()
    }

    override fun onScrollToMonth(position: Int) {
        binding.recyclerView.scrollToPosition(position)
    }

    override fun showWeekView() {
        binding.startDateLayout.makeGone()
        binding.endDateLayout.makeGone()
    }

    override fun showDatePicker() {
        binding.endDateLayout.makeGone()
    }

    override fun closeScreen() {
        finish()
    }

    override fun setResultOk() {
        setResult(Activity.RESULT_OK)
    }

    override fun showTimePicker() {
        // Both the OK button and cancelling the dialog finish the activity, so the screen never
        // stays open after this warning.
        AlertDialog.Builder(this)
            .setTitle(R.string.subscription_update_minimum_date_warning_title)
            .setMessage(R.string.subscription_update_minimum_date_warning_body)
            .setPositiveButton(R.string.input_active_timeout_ok) { dialog, _ ->
                dialog?.dismiss()
                finish()
            }
            .setOnCancelListener {
                finish()
            }
            .create()
            .show()
    }

    override fun showEndDate(endDate: ZonedDateTime) {
        binding.endDateLayout.makeVisible()
        binding.titleText.text = formatDate(endDate)
    }

    override fun setResult0() {
        setResult(Activity.RESULT_CANCELED)
    }

    override fun showMonthView() {
        adapter?.clearSelection()
    }

    /**
     * Back is left to the presenter, which decides whether to finish. The toolbar back button
     * only notifies the presenter as well.
     */
    @Suppress("MissingSuperCall")
    override fun onBackPressed() {
        presenter.onBackRequested()
    }

    private fun setupCalendar() {
        // Without a selection type, no adapter is built and the presenter is never given a
        // selection type.
        getSelectionType()?.let { selectionType ->
            adapter = CalendarAdapter(selectionType, maxDays, this)
            binding.recyclerView.adapter = adapter
            presenter.setSelectionType(selectionType)
        }
    }

    private fun isSubscriptionFlow(): Boolean {
        // Both flags default to false, which is what createIntent produces since it does not write
        // them.
        return intent.getBooleanExtra(CALENDAR_IS_SUBSCRIPTION_FLOW_KEY, false)
    }

    private fun isSubscriptionUpdateFlow(): Boolean {
        return intent.getBooleanExtra(CALENDAR_IS_SUBSCRIPTION_UPDATE_FLOW_KEY, false)
    }

    private fun setupActionButton() {
        binding.actionButton.setOnButtonClickListener {
            presenter.onActionButtonClicked()
        }
    }

    private fun restoreParkingTime() {
        // Only createIntentWithOptions with a non-null parkingTime writes this extra; a value that
        // cannot be read as ParkingTime is skipped by ?.also.
        when (intent.hasExtra(CALENDAR_PARKING_TIME_KEY)) {
            true -> getParkingTimeExtra()?.also { presenter.onParkingTimeRestored(it) }
            false -> Unit
        }
    }

    private fun setupToolbar() {
        setupToolbarTitle()
        binding.toolbar.apply {
            setBackButtonVisibility(true)
            setOnBackButtonClickListener { presenter.onBackRequested() }
            // The clear button is hidden only in the subscription flow, not in the subscription
            // update flow.
            setClearButtonVisibility(!isSubscriptionFlow())
            setOnClearButtonClickListener { presenter.onClearRequested() }
        }
    }

    private fun setupToolbarTitle() {
        // A missing selection type leaves the toolbar title unset.
        when (getSelectionType()) {
            SelectionType.SINGLE -> binding.toolbar.setToolbarTitle(getString(R.string.calendar_title_single))
            SelectionType.INTERVAL -> binding.toolbar.setToolbarTitle(getString(R.string.calendar_title_interval))
            else -> Unit
        }
    }

    private fun getParkingTimeExtra(): ParkingTime? =
        when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true -> intent.getSerializableExtra(CALENDAR_PARKING_TIME_KEY, ParkingTime::class.java)
            false -> @Suppress("DEPRECATION") intent
                .getSerializableExtra(CALENDAR_PARKING_TIME_KEY) as? ParkingTime
        }

    companion object {
        private const val MAX_DAYS = 13
        private const val CALENDAR_IS_SUBSCRIPTION_FLOW_KEY = "CALENDAR_IS_SUBSCRIPTION_FLOW_KEY"
        private const val CALENDAR_IS_SUBSCRIPTION_UPDATE_FLOW_KEY = "CALENDAR_IS_SUBSCRIPTION_UPDATE_FLOW_KEY"
        private const val CALENDAR_SELECTION_TYPE_KEY = "CALENDAR_SELECTION_TYPE_KEY"
        private const val CALENDAR_PARKING_TIME_KEY = "CALENDAR_PARKING_TIME_KEY"

        fun createIntent(
            context: Context,
            calendarSelectionType: SelectionType,
        ): Intent {
            return Intent(context, CalendarActivity::class.java).apply {
                putExtra(CALENDAR_SELECTION_TYPE_KEY, calendarSelectionType)
            }
        }

        fun createIntentWithOptions(
            context: Context,
            calendarSelectionType: SelectionType,
            parkingTime: ParkingTime?,
            isSubscriptionFlow: Boolean = false,
            isSubscriptionUpdateFlow: Boolean = false,
        ): Intent {
            return Intent(context, CalendarActivity::class.java).apply {
                putExtra(CALENDAR_SELECTION_TYPE_KEY, calendarSelectionType)
                putExtra(CALENDAR_IS_SUBSCRIPTION_FLOW_KEY, isSubscriptionFlow)
                putExtra(CALENDAR_IS_SUBSCRIPTION_UPDATE_FLOW_KEY, isSubscriptionUpdateFlow)
                parkingTime?.also {
                    putExtra(CALENDAR_PARKING_TIME_KEY, it)
                }
            }
        }

        /**
         * Reads a ParkingTime from a returned result intent, in the form written by
         * setParkingTimeResult; a null intent or null extras give null.
         */
        fun getParkingTimeFromIntent(intent: Intent?): ParkingTime? =
            intent?.extras?.let { getParkingTime(it) }

        private fun getParkingTime(bundle: Bundle): ParkingTime =
            @Suppress("DEPRECATION") bundle.getSerializable(CALENDAR_PARKING_TIME_KEY) as ParkingTime
    }
}
