/*
 * A FrameLayout that shows a parking period as separate start and end date and time texts, with
 * optional arrows between them. Attributes read at construction set a default order and style, but
 * bind replaces both and does the work: it inflates one of four layouts into the binding's frame,
 * looks up the text views, formats the ParkingTime's chosen from and to values with the context's
 * locale and patterns, and writes the texts. Only the my-purchase style looks up and toggles the
 * arrow views. hideEndDateTime and clear touch lateinit views, so they must follow a bind.
 */
package com.evdatec.designsystem.view.mypurchase

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding2.DurationBinding
import app.util.DateUtils
import app.util.LocaleUtils
import com.evdatec.core.extensions.getStyledAttributes
import com.evdatec.designsystem.R
import com.evdatec.domain.model.reservation.ParkingTime
import org.threeten.bp.format.DateTimeFormatter
import kotlin.jvm.JvmOverloads

class DurationView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {

  private val inflater = LayoutInflater.from(context)

  private var dateTimeOrder: Int = 0
  private var durationStyle: Int = 0
  private var parkingTime: ParkingTime? = null
  private var startDateText: String? = null
  private var startTimeText: String? = null
  private var endDateText: String? = null
  private var endTimeText: String? = null
  private lateinit var startDateTv: TextView
  private lateinit var dateArrowIv: ImageView
  private lateinit var endDateTv: TextView
  private lateinit var startTimeTv: TextView
  private lateinit var timeArrowIv: ImageView
  private lateinit var endTimeTv: TextView
  /**
   * Built during property initialization, so it is attached before init reads the attributes.
   */
  private var binding: DurationBinding? = DurationBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    readAttributes(attrs)
  }

  private fun inflateContent() {
    binding?.run {
      // Clearing first means a second bind replaces the earlier content instead of stacking it,
      // and the lookups below find the new views.
      durationFrame.removeAllViews()
      // Only DURATION_STYLE_PRICE_BREAKDOWN picks the breakdown layouts. Any other int gets a
      // my-purchase layout, but arrows are bound only for exactly DURATION_STYLE_MY_PURCHASE.
      val view = inflater.inflate(
        if (durationStyle == DURATION_STYLE_PRICE_BREAKDOWN) getPriceBreakdownView() else getMyPurchaseView()
        , durationFrame, true
      )
      startDateTv = view.findViewById(R.id.start_date_text_view)
      startTimeTv = view.findViewById(R.id.start_time_text_view)
      endDateTv = view.findViewById(R.id.end_date_text_view)
      endTimeTv = view.findViewById(R.id.end_time_text_view)
      if (durationStyle == DURATION_STYLE_MY_PURCHASE) {
        bindArrowViews()
      }
    }
  }

  private fun formatDateTimes() {
    val locale = LocaleUtils.getLocale(context)
    val datePattern = DateUtils.getDatePattern(context)
    val dateFormatter = DateTimeFormatter.ofPattern(datePattern, locale)
    val timePattern = DateUtils.getTimePattern(context)
    val timeFormatter = DateTimeFormatter.ofPattern(timePattern, locale)

    // The same from and to instants feed both formatters, so each side is split into a date string
    // and a time string.
    startDateText = dateFormatter.format(parkingTime?.chosenFromDateTime)
    startTimeText = timeFormatter.format(parkingTime?.chosenFromDateTime)
    endDateText = dateFormatter.format(parkingTime?.chosenToDateTime)
    endTimeText = timeFormatter.format(parkingTime?.chosenToDateTime)
  }

  private fun updateArrowVisibility() {
    when {
      // Example: from and to on the same day give equal date strings, so the end date is hidden
      // and only the time arrow shows. On different days the order picks the arrow, and an order
      // value other than 0 or 1 leaves the arrows as the layout set them.
      endDateText.equals(startDateText) -> {
        endDateTv.visibility = View.GONE
        showTimeArrow()
      }

      else -> {
        endDateTv.visibility = View.VISIBLE
        when (dateTimeOrder) {
          DATE_TIME_ORDER_DATE_TIME -> showDateArrow()

          DATE_TIME_ORDER_TIME_DATE -> showTimeArrow()
        }
      }
    }
  }

  private fun readAttributes(attrs: AttributeSet?) {
    context.getStyledAttributes(attrs, R.styleable.DurationView) {
      dateTimeOrder = getInt(R.styleable.DurationView_date_time_order, DATE_TIME_ORDER_DATE_TIME)
      durationStyle = getInt(R.styleable.DurationView_duration_style, DURATION_STYLE_MY_PURCHASE)
    }
  }

  private fun getMyPurchaseView() = run {
    if (dateTimeOrder == DATE_TIME_ORDER_DATE_TIME) {
      R.layout.view_duration_date_time_purchase
    } else {
      R.layout.view_duration_time_date_purchase
    }
  }

  private fun getPriceBreakdownView() = run {
    if (dateTimeOrder == DATE_TIME_ORDER_DATE_TIME) {
      R.layout.view_duration_date_time_price_breakdown
    } else {
      R.layout.view_duration_time_date_price_breakdown
    }
  }

  private fun bindArrowViews() {
    // Searches this view's whole tree, which holds the content just inflated into the frame.
    dateArrowIv = findViewById(R.id.arrow_date_image_view)
    timeArrowIv = findViewById(R.id.arrow_time_image_view)
  }

  private fun updateTexts() {
    startDateTv.text = startDateText
    startTimeTv.text = startTimeText
    endDateTv.text = endDateText
    endTimeTv.text = endTimeText
  }

  private fun showDateArrow() {
    dateArrowIv.visibility = View.VISIBLE
    timeArrowIv.visibility = View.GONE
  }

  private fun showTimeArrow() {
    dateArrowIv.visibility = View.GONE
    timeArrowIv.visibility = View.VISIBLE
  }

  /**
   * Valid only after bind, since both views are lateinit and assigned during inflation.
   */
  // Second names used by the price breakdown screen.
  fun clear() = hideEndDateTime()

  /**
   * Same as bind with the same arguments.
   */
  fun setParkingTime(parkingTime: ParkingTime, dateTimeOrder: Int, durationStyle: Int) =
    bind(parkingTime, dateTimeOrder, durationStyle)

  /**
   * Arrows are left as they are. A later bind re-inflates, so the end texts show again.
   */
  fun hideEndDateTime() {
    endDateTv.visibility = View.GONE
    endTimeTv.visibility = View.GONE
  }

  fun bind(parkingTime: ParkingTime, dateTimeOrder: Int, durationStyle: Int) {
    this.dateTimeOrder = dateTimeOrder
    this.durationStyle = durationStyle
    this.parkingTime = parkingTime
    inflateContent()
    formatDateTimes()
    updateTexts()
    // Must match the check in inflateContent. For the price-breakdown style the arrow fields are
    // never assigned, and touching them would throw.
    if (durationStyle == DURATION_STYLE_MY_PURCHASE) {
      updateArrowVisibility()
    }
  }

  companion object {
    // attr value of date_time_order
    const val DATE_TIME_ORDER_DATE_TIME = 0
    const val DATE_TIME_ORDER_TIME_DATE = 1

    // attr value of duration_style
    const val DURATION_STYLE_MY_PURCHASE = 0
    const val DURATION_STYLE_PRICE_BREAKDOWN = 1
  }
}
