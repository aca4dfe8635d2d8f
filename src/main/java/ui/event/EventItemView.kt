/*
 * Row view that inflates a parking details layout into itself. Adapters fill it with five strings
 * for one event.
 */
package ui.event

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ParkingDetailsBinding

/**
 * Row view showing the details of a single event.
 */
class EventItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding : ParkingDetailsBinding? = ParkingDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    fun setAmount(amount: String) {
        binding?.priceText?.text = amount
    }

    fun setDate(date: String) {
        // The date goes into the duration field. Likewise the event name, location and rate below
        // go into the layout's zone, address and status fields.
        binding?.durationText?.text = date
    }

    fun setEventName(eventName: String) {
        binding?.zoneText?.text = eventName
    }

    fun setLocationName(locationName: String) {
        binding?.addressText?.text = locationName
    }

    fun setRateName(rateName: String) {
        binding?.statusText?.text = rateName
    }

}
