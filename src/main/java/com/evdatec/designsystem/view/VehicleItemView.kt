/*
 * Displays a reservation vehicle's license plate and reports taps together with that vehicle. The
 * click handler is installed once at construction. It reads the vehicle and listener fields only
 * at tap time, so either can be set or replaced later without reinstalling it.
 */
package com.evdatec.designsystem.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding2.ViewVehicleBinding
import app.storage2.ReservationVehicle

class VehicleItemView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var binding: ViewVehicleBinding? = null
    private var vehicle: ReservationVehicle? = null
    private var onVehicleClickListener: ((ReservationVehicle) -> Unit)? = null

    init {
        binding = ViewVehicleBinding.inflate(LayoutInflater.from(context), this, true)
        setupClickListener()
    }

    private fun setupClickListener() {
        binding?.container?.setOnClickListener {
            // A tap before a vehicle is set, or with no listener, does nothing.
            vehicle?.let { vehicle ->
                onVehicleClickListener?.invoke(vehicle)
            }
        }
    }

    fun setVehicle(vehicle: ReservationVehicle?) {
        this.vehicle = vehicle
        // Null clears the stored vehicle, which stops clicks from reporting, but the last plate
        // text stays on screen.
        vehicle?.let { item ->
            binding?.licensePlateText?.text = item.licensePlate
        }
    }

    fun getOnVehicleClickListener() = onVehicleClickListener

    fun setOnVehicleClickListener(listener: ((ReservationVehicle) -> Unit)?) {
        onVehicleClickListener = listener
    }
}
