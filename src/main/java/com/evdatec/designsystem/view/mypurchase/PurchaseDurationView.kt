/*
 * Inflates the purchase duration layout and exposes thin setters for the view's clickability, the
 * expand icon's visibility and the icon image. It also forwards a ParkingTime and its index to the
 * inner duration view.
 */
package com.evdatec.designsystem.view.mypurchase

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.DurationPurchaseBinding
import com.evdatec.core.extensions.makeInvisible
import com.evdatec.core.extensions.makeVisible
import com.evdatec.domain.model.reservation.ParkingTime

class PurchaseDurationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var binding: DurationPurchaseBinding? = DurationPurchaseBinding.inflate(LayoutInflater.from(context), this, true)

    fun disableClick() {
        isClickable = false
    }

    fun enableClick() {
        isClickable = true
    }

    // Second names used by the purchase screen.
    fun disable() = disableClick()

    fun enable() = enableClick()

    /**
     * clearParkingTime only hides the expand icon and showDefaultParkingTime only shows it;
     * neither changes what the duration view has bound.
     */
    fun clearParkingTime() = hideIcon()

    fun showDefaultParkingTime() = showIcon()

    fun hideIcon() {
        binding?.expandImageView?.makeInvisible()
    }

    fun setParkingTime(parkingTime: ParkingTime, index: Int) {
        // The third argument is always 0 here; only parkingTime and index vary.
        binding?.durationView?.bind(parkingTime, index, 0)
    }

    fun showIcon() {
        binding?.expandImageView?.makeVisible()
    }

    fun setIcon(@DrawableRes icon: Int) {
        binding?.iconImageView?.setImageResource(icon)
    }
}
