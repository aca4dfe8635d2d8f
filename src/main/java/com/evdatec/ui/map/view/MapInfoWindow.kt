/*
 * A card view that shows one CarPark's name and address and one action button whose label, handler
 * and visibility depend on the map mode. The constructor inflates the card layout into this
 * FrameLayout and wires the footer tap. Callers should set the listener with setInfoWindowListener
 * and then call showCarPark for each car park. showCarPark keeps the car park so later taps can
 * send it to the listener. Taps do nothing until both a car park and a listener have been set.
 */
package com.evdatec.ui.map.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.CardInfoBinding
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.clearCompoundDrawables
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.core.extensions.setEndDrawableRes
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.model.mapper.CarParkDataMapper
import com.evdatec.ui.map.MapHelper
import com.evdatec.ui.map.MapMode

class MapInfoWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Always set in init. The nullable type only makes every access go through safe calls.
     */
    private var binding: CardInfoBinding? = null
    private var listener: InfoWindowListener? = null
    private var carPark: CarPark? = null

    init {
        binding = CardInfoBinding.inflate(LayoutInflater.from(context), this, true)
        initListeners()
    }

    private fun initListeners() {
        binding?.footerLayout?.setOnClickListener {
            notifyDetailsClicked()
        }
    }

    /**
     * The address goes into priceText, not a price. Calling this again replaces the stored car
     * park, so later taps report the newest one.
     */
    fun showCarPark(carPark: CarPark, mapMode: MapMode) {
        this.carPark = carPark

        binding?.detailText?.text = carPark.getName()
        binding?.priceText?.text = CarParkDataMapper.getCarParkAddress(carPark)
        updateActionButton(carPark, mapMode)
    }

    /**
     * Any mode other than the two handled here leaves the button views as the previous call set
     * them.
     */
    private fun updateActionButton(carPark: CarPark, mapMode: MapMode) {
        when (mapMode) {
            MapMode.BOOKABLE_MODE -> setupBookableActionButton(carPark)
            MapMode.SELECTABLE_MODE -> setupSelectableActionButton(carPark)
            else -> {}
        }
    }

    private fun setupSelectableActionButton(carPark: CarPark) {
        if (isSelectable(carPark)) {
            setupSelectableButton()
        } else showUnavailableMessage()
    }

    private fun setupBookableActionButton(carPark: CarPark) {
        // The checks run in this order, so a car park that passes the OPnGO check gets the OPnGO
        // button even if it is also bookable or has a season ticket.
        when {
            CarParkDataMapper.isOPnGOCarPark(carPark) -> setupOpngoButton()
            isBookable(carPark) -> setupBookableActions()
            CarParkDataMapper.isExternalSeasonTicket(carPark) -> setupSeasonTicketButton()
            else -> showBookingNotAvailable()
        }
    }

    /**
     * The OPnGO container is the only extra view that stays visible; the selectable and bookable
     * setups hide it.
     */
    private fun setupOpngoButton() {
        binding?.apply {
            infoWindowActionButtonTv.setText(R.string.drawer_oPnGO_path)
            infoWindowActionButton.setOnClickListener { notifyOpngoPathClicked() }
            infoWindowOpngoContainer.makeVisible()
        }
        // Runs after the label is set. It makes the button visible again and removes any arrow
        // left by a season-ticket car park shown earlier.
        resetActionViews()
    }

    private fun setupSelectableButton() {
        binding?.apply {
            infoWindowActionButtonTv.setText(R.string.select_car_park)
            infoWindowActionButton.setOnClickListener { notifyBookClicked() }
            infoWindowOpngoContainer.makeGone()
        }
        resetActionViews()
    }

    private fun setupBookableActions() {
        binding?.apply {
            infoWindowActionButtonTv.setText(R.string.book_action)
            infoWindowActionButton.setOnClickListener { notifyBookClicked() }
            infoWindowOpngoContainer.makeGone()
        }
        resetActionViews()
    }

    /**
     * This does not call resetActionViews, because that would clear the arrow added here. It sets
     * the same visibilities itself.
     */
    private fun setupSeasonTicketButton() {
        binding?.apply {
            infoWindowActionButtonTv.setText(R.string.season_ticket_action)
            infoWindowActionButton.setOnClickListener { notifySeasonTicketClicked() }
            infoWindowActionButtonTv.setEndDrawableRes(R.drawable.ic_arrow_right)
            infoWindowActionButton.makeVisible()
            infoWindowBookingNotAvailable.makeGone()
            infoWindowOpngoContainer.makeGone()
        }
    }

    /**
     * In selectable mode the unavailable view gets its own text first. The bookable path shows
     * that view without changing its text.
     */
    private fun showUnavailableMessage() {
        binding?.infoWindowBookingNotAvailable?.setText(R.string.select_car_park_action_unavailable)
        showBookingNotAvailable()
    }

    private fun showBookingNotAvailable() {
        binding?.apply {
            infoWindowActionButton.makeGone()
            infoWindowBookingNotAvailable.makeVisible()
            infoWindowOpngoContainer.makeGone()
        }
    }

    fun setInfoWindowListener(listener: InfoWindowListener) {
        this.listener = listener
    }

    /**
     * Eligibility depends on the current app config as well as the car park itself.
     */
    private fun isBookable(carPark: CarPark): Boolean =
        MapHelper
            .isEligibleCarPark(carPark, Indigo.getAppComponent().appConfigManager.appConfig)

    private fun isSelectable(carPark: CarPark): Boolean =
        MapHelper
            .hasCarParkGrsId(carPark)

    private fun notifyBookClicked() {
        carPark?.let { listener?.onBookClicked(it) }
    }

    private fun notifySeasonTicketClicked() {
        carPark?.let { listener?.onSeasonTicketClicked(it) }
    }

    private fun notifyDetailsClicked() {
        carPark?.let { listener?.onDetailsClicked(it) }
    }

    /**
     * Unlike the other callbacks, this one passes only the car park's OPnGO path string.
     */
    private fun notifyOpngoPathClicked() {
        carPark?.let { listener?.onOpngoPathClicked(it.getOPnGOPath()) }
    }

    /**
     * This undoes what the season-ticket and unavailable states changed, so a reused window does
     * not keep their state.
     */
    private fun resetActionViews() {
        binding?.apply {
            infoWindowActionButton.makeVisible()
            infoWindowBookingNotAvailable.makeGone()
            infoWindowActionButtonTv.clearCompoundDrawables()
        }
    }

    interface InfoWindowListener {
        fun onBookClicked(carPark: CarPark)
        fun onDetailsClicked(carPark: CarPark)
        fun onOpngoPathClicked(opngoPath: String)
        fun onSeasonTicketClicked(carPark: CarPark)
    }
}
