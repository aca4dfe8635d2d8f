/*
 * Car park header view that shows an availability indicator, a pin icon, a title and a subtitle.
 * It inflates its header layout into itself once, and every method then updates child views
 * through that binding. The indicator takes one of two forms: showAvailability shows free/total
 * text and hides the image, while setAvailability shows a status image and hides the text. The pin
 * icon is shared by resetIcon, both icon setters and the pin click listener, so the last call
 * decides what it shows.
 */
package app.parking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.HeaderBinding
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.domain.model.carparkdata.CarParkSiteStatus

class CarParkAvailabilityView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent set to true, so the header layout becomes this view's child.
     */
    private var binding: HeaderBinding? = HeaderBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
    )

    fun hideAvailability() {
        binding?.availabilityContainer?.makeGone()
    }

    fun showAvailability(free: String, total: String) {
        binding?.let {
            it.availabilityContainer.makeVisible()
            it.availabilityImageView.makeGone()
            it.availabilityTextView.makeVisible()
            it.availabilityTextView.text = context.getString(R.string.parking_lot_capacity, free, total)
        }
    }

    fun resetIcon() {
        binding?.checkIcon?.setImageResource(R.drawable.ic_pin_blue_small)
    }

    fun setAvailability(carParkSiteStatus: CarParkSiteStatus) {
        binding?.let {
            it.availabilityContainer.makeVisible()
            it.availabilityImageView.makeVisible()
            it.availabilityTextView.makeGone()
            // This when is an expression over the enum with no else branch. A new
            // CarParkSiteStatus constant therefore needs a drawable here, or the code will not
            // compile.
            val resId = when(carParkSiteStatus) {
                CarParkSiteStatus.RED -> R.drawable.ic_header_full
                CarParkSiteStatus.GREEN -> R.drawable.ic_header_available
                CarParkSiteStatus.AMBER -> R.drawable.ic_header_alternate
            }
            it.availabilityImageView.setImageResource(resId)
        }
    }

    fun setAvailabilityIconForCarPark(isAvailable: Boolean) {
        binding?.checkIcon?.setImageResource(
                if (isAvailable) {
                    R.drawable.ic_checked
                } else {
                    R.drawable.ic_alert_light
                }
        )
    }

    fun setAvailabilityIconForWestParkCarPark(isAvailable: Boolean) {
        binding?.checkIcon?.setImageResource(
                if (isAvailable) {
                    R.drawable.ic_gray_checked
                } else {
                    R.drawable.ic_gray_alert_light
                }
        )
    }

    fun setInfoIconClickListener(listener: OnClickListener) {
        binding?.arrowIcon?.setOnClickListener(listener)
    }

    fun setPinIconClickListener(listener: OnClickListener) {
        binding?.checkIcon?.setOnClickListener(listener)
    }

    fun setSubtitle(subtitleText: String) {
        binding?.labelText?.text = subtitleText
    }

    fun setTitle(titleText: String) {
        binding?.valueText?.text = titleText
    }
}
