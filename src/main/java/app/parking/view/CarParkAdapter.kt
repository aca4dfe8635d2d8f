/*
 * Shows a list section of car parks, or one placeholder text row in their place, and reports taps
 * to a CarParkListener. Callers fill the list with setCarParks and switch the placeholder with
 * setPlaceholderVisible and setPlaceholderTextRes. getCount, getView and the click handler all
 * read the same placeholder flag, so while it is set the section has exactly one row. Each car
 * park row fills a reused or new CarParkAvailabilityView with a title, an address, an icon and
 * availability. Whether a car park counts as enabled depends on the map mode, and that decides
 * which listener method a row tap calls.
 */
package app.parking.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.CarParkAdapter.CarParkListener
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.model.mapper.CarParkDataMapper
import com.evdatec.ui.map.MapHelper
import com.evdatec.ui.map.MapMode
import app.di.AppConfig
import ui.section.AdapterSection
import section.SectionType

/**
 * Adapter section listing car parks, or a placeholder header in their place.
 */
class CarParkAdapter private constructor(
    private val context: Context,
    private val sectionTitle: String?,
    private val carParks: MutableList<CarPark>,
    private val listener: CarParkListener?,
    private val sectionType: SectionType,
    private val mapMode: MapMode,
) : AdapterSection() {

    /**
     * Starts with an empty list that setCarParks fills later.
     */
    constructor(
        context: Context,
        title: String?,
        listener: CarParkListener,
        sectionType: SectionType,
        mapMode: MapMode,
    ) : this(context, title, arrayListOf(), listener, sectionType, mapMode)

    /**
     * Takes the caller's list as the held list and fixes the section type to SEARCH.
     */
    constructor(
        context: Context,
        sectionTitle: String?,
        carParks: MutableList<CarPark>,
        listener: CarParkListener,
        mapMode: MapMode,
    ) : this(context, sectionTitle, carParks, listener,  SectionType.SEARCH, mapMode)

    /**
     * This is the placeholder text. It stays the event search text until setPlaceholderTextRes
     * replaces it.
     */
    private var placeholderTextResId = R.string.event_list_search_text
    private var isPlaceholderVisible = false

    override fun getTitle(): String? {
        return sectionTitle
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        return if (isPlaceholderVisible) createPlaceholderView(parent)
        else bindCarParkView(position, convertView)
    }

    private fun createPlaceholderView(parent: ViewGroup): View? {
        val inflater = LayoutInflater.from(context)
        val view  =inflater.inflate(R.layout.no_search_result_header, parent, false) as TextView
        view.setText(placeholderTextResId)

        return view
    }

    private fun bindCarParkView(position: Int, convertView: View?): View {
        // Position indexes carParks directly, so this path needs the placeholder off and a
        // position from 0 to carParks.size - 1.
        val carPark = carParks[position]
        val theConvertView = reuseCarParkView(convertView)

        theConvertView.apply {
            setTitle(carPark.name)
            setSubtitle(CarParkDataMapper.getCarParkAddress(carPark))
            setInfoIconClickListener {
                // The favourite callback looks the car park up by position when the icon is
                // tapped, not when the row is bound.
                listener?.onCarParkFavourite(carParks[position])
            }
            setPinIconClickListener { _ ->
                listener?.onSearchTapped()
            }

            bindAvailabilityIcon(this, carPark)

            // Counts are shown only when free and total spaces are both non-blank. Otherwise the
            // site status is shown if there is one, and with neither the availability area is
            // hidden. For example, free "12" with a blank total falls through to the site status.
            if (!carPark.freeSpaces.isNullOrBlank() && !carPark.totalSpaces.isNullOrBlank()) {
                showAvailability(carPark.freeSpaces, carPark.totalSpaces)
            } else {
                if (carPark.siteStatus != null) {
                    setAvailability(carPark.siteStatus!!)
                } else {
                    hideAvailability()
                }
            }
        }

        return theConvertView
    }

    private fun reuseCarParkView(convertView: View?): CarParkAvailabilityView {
        return if (convertView is CarParkAvailabilityView) convertView
        else CarParkAvailabilityView(context)
    }

    override fun getItemViewType(contentPosition: Int): Int {
        return 0
    }

    override fun getCount(): Int {
        // While the placeholder is visible the count is 1, even when carParks is empty, so the
        // placeholder gets its row.
        return if (isPlaceholderVisible) 1 else carParks.size
    }

    override fun onItemClick(position: Int) {
        // With a null listener every row tap does nothing.
        if (listener != null) {
            handleItemClick(position)
        }
    }

    private fun bindAvailabilityIcon(itemView: CarParkAvailabilityView, carPark: CarPark) {
        val config = Indigo.appComponent.appConfigManager.appConfig
        // OPnGO car parks get the reset icon and skip the enabled check. WestPark car parks get
        // their own icon variant, and all others get the standard one.
        if (CarParkDataMapper.isOPnGOCarPark(carPark)) {
            itemView.resetIcon()
        }

        else if (CarParkDataMapper.isWestPark(carPark)){
            itemView.setAvailabilityIconForWestParkCarPark(isCarParkEnabled(carPark, config))
        } else {
            itemView.setAvailabilityIconForCarPark(isCarParkEnabled(carPark, config))
        }
    }

    private fun isCarParkEnabled(carPark: CarPark, config: AppConfig): Boolean {
        // In BOOKABLE_MODE the config-based eligibility check decides. In any other mode a car
        // park counts as enabled when MapHelper.hasCarParkGrsId is true.
        return if (mapMode == MapMode.BOOKABLE_MODE) MapHelper.isEligibleCarPark(carPark, config)
        else MapHelper.hasCarParkGrsId(carPark)
    }

    private fun handleItemClick(position: Int) {
        // An empty list or a visible placeholder means the tap came from the placeholder row, so
        // nothing is reported.
        if (carParks.isEmpty() || isPlaceholderVisible) return
        // Enabled car parks go to onCarParkSectionAction together with this section's type. All
        // other car parks are reported only through onCarParkSelected.
        if (isItemEnabled(position)) {
            listener?.onCarParkSectionAction(carParks[position], sectionType)
        } else {
            listener?.onCarParkSelected(carParks[position])
        }
    }


    override fun isItemEnabled(position: Int): Boolean {
        // An empty list returns false before indexing, so position 0 is never read from an empty
        // list.
        return if (carParks.size == 0) false else {
            val config = Indigo.appComponent.appConfigManager.appConfig
            val carPark = carParks[position]
            isCarParkEnabled(carPark, config)
        }
    }

    fun setCarParks(carParks: List<CarPark>) {
        // The held list's contents are replaced in place rather than the reference being swapped.
        // The given car parks are copied in after clearing.
        this.carParks.clear()
        this.carParks.addAll(carParks)
    }

    fun setPlaceholderTextRes(placeholderTextRes: Int) {
        placeholderTextResId = placeholderTextRes
    }

    fun setPlaceholderVisible(visible: Boolean) {
        // getCount, getView and handleItemClick all read this flag.
        isPlaceholderVisible = visible
    }
}
