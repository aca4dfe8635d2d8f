/*
 * Runs the screen for extending a parking reservation: it reads a reservation ID from its launch
 * intent, asks the presenter to load that reservation, and forwards each new end time from the
 * duration picker and each tap on the pay button to the presenter. The presenter calls back
 * through the ExtendView methods to fill in dates, location, licence and card, to show or hide the
 * price rows, and to switch the pay button between loading, disabled and ready states.
 * createPresenter wires a RateInteractor, built from app-component services and the device's date
 * pattern and locale, into the presenter. Confirming the payment dialog closes the screen.
 */
package com.evdatec.ui.activities.page.extend

import org.threeten.bp.ZonedDateTime
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.binding.DurationPickerBinding3
import app.di2.psp
import app.util.DateUtils
import app.util.LocaleUtils
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.designsystem.view.durationpicker.DurationSinglePicker
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.dialog.SingleButtonDialog

public class ExtendParkingActivity : BrightnessBaseActivity<ExtendParkingPresenter>(), ExtendView, SingleButtonDialog.ConfirmListener {

  /**
   * Inflated on first access from the main thread only, so no lazy locking is used; onCreate
   * touches it first through setContentView.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    DurationPickerBinding3.inflate(layoutInflater)
  }

  /**
   * Builds the payment flow from the reservations API and the account view, then hands it to a
   * RateInteractor together with the date-time pattern and locale used when formatting reservation
   * dates.
   */
  protected override fun createPresenter(): ExtendParkingPresenter {
    val appComponent = Indigo.getAppComponent()
    val paymentFlow =
      appComponent.psp
        .createPaymentFlow(appComponent.reservationsApi(),
          appComponent.accountView())
    val rateInteractor = RateInteractor(appComponent.realmStorage(),
      appComponent.reservationsApi(),
      paymentFlow,
      appComponent.accountView(),
      DateUtils.getDateTimePattern(baseContext),
      LocaleUtils.getLocale(baseContext),
      Handler(),
      appComponent.analytics())
    return BasePresenter(this, rateInteractor)
  }

  protected override fun setupViews() {
    // The presenter tag comes from ExtendParkingPresenter's companion, not from this activity, so
    // both tags are passed here.
    initPresenter(this, TAG, ExtendParkingPresenter.getTag())
  }

  protected override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setupToolbar()
    // The reservation is requested before the picker listener is attached.
    readReservationExtra()
    setupDurationPicker()
    binding.secondaryButton.setOnButtonClickListener {
      presenterOf(this).onExtendClicked()
    }
  }

  /**
   * Without the extra nothing is loaded, so prices and dates stay empty; createIntent always sets
   * it.
   */
  private fun readReservationExtra() {
    if (intent.hasExtra(PARKING_RESERVATION)) {
      val reservationId = intent.getStringExtra(PARKING_RESERVATION)
      presenterOf(this).loadReservation(reservationId)
    }
  }

  private fun setupDurationPicker() {
    binding.durationPicker.setPickerListener(object : DurationSinglePicker.PickerListener {
      override fun onDateTimeChanged(dateTime: ZonedDateTime) {
        presenterOf(this@ExtendParkingActivity).onDateTimeSelected(dateTime)
      }
    })
  }

  private fun setupToolbar() {
    binding.toolbar.setCloseButtonVisibility(true)
    binding.toolbar.setOnCloseButtonClickListener {
      this.onCloseClicked(it)
    }
    binding.toolbar.setToolbarTitle(getString(R.string.manage_parking_reservation_title))
  }

  private fun onCloseClicked(view: View) {
    finish()
  }

  public override fun showExtensionPrice(price: String) {
    binding.labelView6.text = getString(R.string.reservation_recepit_subtotal_price, price)
    binding.labelView6.visibility = View.VISIBLE
  }

  public override fun showDiscount(price: String) {
    binding.labelView8.text = getString(R.string.reservation_recepit_discount_price, price)
    binding.labelView8.visibility = View.VISIBLE
  }

  /**
   * The total row and its subtitle are always shown together; hidePriceViews hides both.
   */
  public override fun showTotalPrice(price: String) {
    binding.labelView7.text = price
    binding.labelView7.visibility = View.VISIBLE
    binding.subtitleView.visibility = View.VISIBLE
  }

  public override fun hidePriceViews() {
    // The subtotal and discount rows become INVISIBLE and keep their layout space, while the total
    // and its subtitle become GONE and collapse.
    binding.labelView6.visibility = View.INVISIBLE
    binding.labelView8.visibility = View.INVISIBLE
    binding.subtitleView.visibility = View.GONE
    binding.labelView7.visibility = View.GONE
  }

  public override fun showDates(startDateTime: String, endDateTime: String) {
    binding.labelView2.text = getString(R.string.reservation_list_start, startDateTime)
    binding.labelView5.text = getString(R.string.reservation_list_end, endDateTime)
  }

  public override fun showParkingLocation(parkingLocation: String) {
    binding.labelView4.text = parkingLocation
  }

  public override fun showParkingLicense(parkingLicense: String) {
    binding.labelView3.text = parkingLicense
  }

  public override fun showCardLast4(cardLast4: String) {
    binding.labelView1.text = getString(R.string.reservation_details_payment_method,
      cardLast4)
  }

  public override fun showError(errorMessage: String) {
    showConfirmationText(errorMessage)
  }

  public override fun showErrorRes(errorMessage: Int) {
    showMessageRes(errorMessage)
  }

  public override fun showProgress() {
    // titleView is also hidden by showUpdating, so this brings it back after an update.
    binding.titleView.visibility = View.VISIBLE
  }

  /**
   * Disables the pickers as well as the button; showPaymentReady is the call that enables both
   * again.
   */
  public override fun startLoading() {
    val buttonState =
      ButtonState.ButtonStateBuilder().setLoading(true).setEnabled(false).build()
    binding.secondaryButton.setButtonState(buttonState)
    binding.durationPicker.disablePickers()
  }

  public override fun disablePayButton() {
    val buttonState =
      ButtonState.ButtonStateBuilder().setLoading(false).setEnabled(false).build()
    binding.secondaryButton.setButtonState(buttonState)
  }

  /**
   * Puts the button into loading state and replaces the price rows with the "updating" text until
   * showPaymentReady hides it.
   */
  public override fun showUpdating() {
    val buttonState =
      ButtonState.ButtonStateBuilder().setLoading(true).setEnabled(false).build()
    binding.secondaryButton.setButtonState(buttonState)
    hidePriceViews()
    binding.titleView.visibility = View.INVISIBLE
    binding.valueView.text = getString(R.string.reservation_extension_updating)
    binding.valueView.visibility = View.VISIBLE
  }

  /**
   * The pay button is disabled before the dialog opens, and a touch outside does not dismiss the
   * dialog, so the screen only closes through onConfirmed.
   */
  public override fun showPaymentDialog() {
    disablePayButton()
    val dialog = SingleButtonDialog(this)
    dialog.setListener(this)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
  }

  public override fun showPaymentReady() {
    val buttonState =
      ButtonState.ButtonStateBuilder().setLoading(false).setEnabled(true).build()
    binding.secondaryButton.setButtonState(buttonState)
    binding.valueView.visibility = View.GONE
    binding.durationPicker.enablePickers()
  }

  /**
   * The picker's end time is set from the presenter's earliest allowed extended time in the given
   * time zone.
   */
  public override fun setPickerRange(extendedMinDateTime: ZonedDateTime, timeZoneId: String) {
    binding.durationPicker.setEndDateTime(extendedMinDateTime, timeZoneId)
  }

  public override fun onConfirmed() {
    finish()
  }

  public companion object {

    private val TAG = ExtendParkingActivity::class.java.simpleName

    /**
     * Intent extra key shared by createIntent and readReservationExtra.
     */
    private const val PARKING_RESERVATION = "parking_reservation"

    public fun createIntent(context: Context, reservationId: String): Intent {
      val intent = Intent(context, ExtendParkingActivity::class.java)
      intent.putExtra(PARKING_RESERVATION, reservationId)
      return intent
    }

    /**
     * Casts the stored presenter; this matches the type returned by createPresenter.
     */
    private fun presenterOf(activity: ExtendParkingActivity): ExtendParkingPresenter {
      return activity.getPresenter() as ExtendParkingPresenter
    }
  }
}
