/*
 * Merges several independently sized sections into one flat ListView adapter, where each section
 * gives an optional header row followed by its own rows. Two section lists are built once: the
 * default list (nearby, favourites, recent) and the search list (car-park loading row, car-park
 * results, places loading row, place predictions). activeSections points at one of these lists,
 * and showDefaultSections and showSearchSections swap between them. Every row lookup goes through
 * findItem, so getView, getItemViewType, isEnabled and onItemClick all map rows the same way. The
 * setters change shared lists, flags or section placeholders and then call notifyDataSetChanged so
 * that counts are recomputed.
 */
package com.evdatec.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import app.parking.view.AutocompleteAdapter
import app.parking.view.CarParkAdapter as CarParkSection
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.evdatec.R
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.ui.map.MapMode
import ui.event.AdapterSection
import ui.event.SectionHeaderView
import section.SectionType

class CarParkAdapter(
  private val context: Context,
  private val listener: CarParkListener,
  private val mapMode: MapMode
) : BaseAdapter(), AdapterView.OnItemClickListener {

  /**
   * This is assigned by reference rather than copied, so it aliases defaultSections or
   * searchSections and sees any later changes to them.
   */
  private var activeSections: ArrayList<AdapterSection> = arrayListOf()
  private val defaultSections = arrayListOf<AdapterSection>()
  private val searchSections = arrayListOf<AdapterSection>()
  /**
   * placeResults and carParkResults are cleared and refilled in place, never reassigned, so each
   * stays the same list object that buildSections passed to its section.
   */
  private val placeResults = arrayListOf<AutocompletePrediction>()
  private val carParkResults = arrayListOf<CarPark>()
  private var favouriteSection: CarParkSection? = null
  private var nearbySection: CarParkSection? = null
  private var recentSection: CarParkSection? = null
  private var searchSection: CarParkSection? = null
  private var placesSearchLoading = false
  private var carParksSearchLoading = false

  /**
   * Sections are added to defaultSections in display order (nearby, favourites, recent), and the
   * search sections are built before the default list is made active.
   */
  init {
    addNearbySection()
    addFavouritesSection()
    addRecentSection()
    buildSections()
    activeSections = defaultSections
    notifyDataSetChanged()
  }

  /**
   * Shows one loading row while carParksSearchLoading is true and no rows otherwise. Its title
   * depends only on carParkResults, so it supplies the car-park results header whenever there are
   * results.
   */
  private fun addCarParkSearchSection() {
    searchSections.add(object : AdapterSection {

      // Type 2 is the loading row type. getViewTypeCount reserves 5 types, with 1 used for headers
      // and 3 as the fallback.
      override fun getItemViewType(position: Int): Int = 2

      override fun getTitle(): String? {
        return if (carParkResults.size > 0) {
          context.getString(R.string.first_car_parks_search_section)
        } else null
      }

      override fun getCount(): Int {
        return if (carParksSearchLoading) {
          1
        } else 0
      }

      // The recycled view is returned unchanged, relying on the list to recycle only views of the
      // same view type.
      override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        return view ?: LayoutInflater.from(context)
          .inflate(R.layout.view_list_loading, parent, false)
      }
    })
  }

  private fun addFavouritesSection() {
    favouriteSection = CarParkSection(
      context,
      context.resources.getString(R.string.first_car_parks_section_identifier),
      listener, SectionType.FAVOURITE,
      mapMode
    )
    // This placeholder text is shown when setFavourites receives an empty list.
    favouriteSection?.setPlaceholderTextRes(R.string.car_park_no_favourite)
    defaultSections.add(favouriteSection as CarParkSection)
  }

  private fun addPlacesSearchSection() {
    searchSections.add(object : AdapterSection {
      override fun getItemViewType(position: Int): Int {
        return 2
      }

      override fun getTitle(): String? {
        return if (!placeResults.isNullOrEmpty()) {
          context.getString(R.string.second_car_parks_search_section)
        } else null
      }

      override fun getCount(): Int {
        return if (placesSearchLoading) 1 else 0
      }

      override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        return view ?: LayoutInflater.from(context)
          .inflate(R.layout.view_list_loading, parent, false)
      }
    })
  }

  private fun addNearbySection() {
    nearbySection = CarParkSection(
      context,
      context.resources.getString(R.string.second_car_parks_section_identifier),
      listener, SectionType.NEARBY, mapMode
    )
    nearbySection?.setPlaceholderTextRes(R.string.car_park_nearby_empty)
    defaultSections.add(nearbySection as CarParkSection)
  }

  private fun addRecentSection() {
    recentSection = CarParkSection(
      context,
      context.resources.getString(R.string.third_car_park_section_identifier),
      listener, SectionType.RECENT, mapMode
    )
    // Unlike the other two default sections, no placeholder text is set here, although setRecent
    // still toggles placeholder visibility.
    defaultSections.add(recentSection as CarParkSection)
  }

  /**
   * The search order is: car-park loading row, car-park results, places loading row, place
   * predictions.
   */
  private fun buildSections() {
    addCarParkSearchSection()
    searchSection = CarParkSection(context, null, carParkResults, listener, mapMode)
    searchSections.add(searchSection as CarParkSection)
    addPlacesSearchSection()
    searchSections.add(AutocompleteAdapter(context, placeResults, listener))
  }

  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  /**
   * Returns a fresh placeholder object; row data is reached through findItem instead.
   */
  override fun getItem(position: Int): Any {
    return Any()
  }

  override fun getCount(): Int {
    // Only the active list is counted, so the hidden section list contributes no rows.
    return activeSections.sumOf { it.getTotalCount() }
  }

  override fun getView(
    position: Int,
    view: View?,
    parent: ViewGroup
  ): View? {
    val item = findItem(position)
    // -1 marks a header row, which findItem produces only for a section whose title is non-empty.
    return if (item.position == -1) {
      bindHeader(view, item)
    } else {
      item.section
        ?.getView(item.position, view, parent)
    }
  }

  private fun bindHeader(view: View?, item: ItemPosition): SectionHeaderView {
    val headerView = createHeaderView(view)
    item.section?.getTitle()?.let { t ->
      headerView.setTitle(t)
    }
    return headerView
  }

  private fun createHeaderView(view: View?): SectionHeaderView {
    return if (view is SectionHeaderView) {
      view
    } else {
      SectionHeaderView(context)
    }
  }

  // A position of -1 inside a section stands for that section's header row.
  private fun findItem(position: Int): ItemPosition {
    // Example: two titled sections with totals 3 and 4. Position 4 is not covered by the first
    // section (3 > 4 is false), so target becomes 1; the second section covers it, and 1 minus the
    // header gives pos 0, its first data row. Position 3 gives pos -1, the second section's
    // header. A position that no section covers leaves section null and position 0.
    val ret = ItemPosition()
    var target = position
    for (s in activeSections) {
      if (covers(s, target)) {
        var pos = target
        // The decrement treats getTotalCount as including one header row for titled sections.
        if (hasTitle(s)) {
          pos--
        }
        ret.section = s
        ret.position = pos
        break
      }
      target -= s.getTotalCount()
    }
    return ret
  }

  private fun hasTitle(section: AdapterSection): Boolean {
    return !section.getTitle().isNullOrEmpty()
  }

  private fun covers(
    section: AdapterSection,
    position: Int
  ): Boolean {
    return section.getTotalCount() > position
  }

  /**
   * Headers use type 1, and 3 is used when no section matched.
   */
  override fun getItemViewType(position: Int): Int {
    val item = findItem(position)
    return if (item.position == -1) {
      1
    } else {
      item.section?.getItemViewType(item.position) ?: 3
    }
  }

  /**
   * This must exceed every type returned above, because ListView expects types in the range 0
   * until this count.
   */
  override fun getViewTypeCount(): Int {
    return 5
  }

  /**
   * Header rows cannot be clicked.
   */
  override fun isEnabled(position: Int): Boolean {
    val item = findItem(position)
    return item.position != -1
  }

  override fun onItemClick(
    parent: AdapterView<*>,
    view: View,
    position: Int,
    id: Long
  ) {
    val item = findItem(position)
    if (item.position != -1) {
      item.section?.onItemClick(item.position)
    }
  }

  fun setFavourites(carParks: List<CarPark>) {
    favouriteSection?.setCarParks(carParks)
    favouriteSection?.setPlaceholderVisible(carParks.isEmpty())
    notifyDataSetChanged()
  }

  fun setNearby(carParks: List<CarPark>) {
    nearbySection?.setCarParks(carParks)
    nearbySection?.setPlaceholderVisible(carParks.isEmpty())
    notifyDataSetChanged()
  }

  fun setRecent(carParks: List<CarPark>) {
    recentSection?.setCarParks(carParks)
    recentSection?.setPlaceholderVisible(carParks.isEmpty())
    notifyDataSetChanged()
  }

  fun setCarParkResults(carParksResult: MutableList<CarPark>) {
    // setSearchLoading(false) also empties carParkResults, so it has to run before addAll; calling
    // it afterwards would wipe the new results.
    setSearchLoading(false)
    carParkResults.clear()
    carParkResults.addAll(carParksResult)
    notifyDataSetChanged()
  }

  fun setPlaceResults(placesResult: MutableList<AutocompletePrediction>) {
    placeResults.clear()
    placeResults.addAll(placesResult)
    notifyDataSetChanged()
  }

  /**
   * Besides toggling the search section placeholder, this always empties carParkResults, whatever
   * the value of loading.
   */
  fun setSearchLoading(loading: Boolean) {
    searchSection?.setPlaceholderVisible(loading)
    carParkResults.clear()
    notifyDataSetChanged()
  }

  /**
   * This flag alone decides whether the car-park loading row exists (count 1 or 0).
   */
  fun setCarParksSearchLoading(loading: Boolean) {
    carParksSearchLoading = loading
    notifyDataSetChanged()
  }

  fun setPlacesSearchLoading(loading: Boolean) {
    placesSearchLoading = loading
    notifyDataSetChanged()
  }

  /**
   * Any scroll or recycled views belong to the old list; notifyDataSetChanged forces a full
   * rebind.
   */
  fun showDefaultSections() {
    activeSections = defaultSections
    notifyDataSetChanged()
  }

  fun showSearchSections() {
    activeSections = searchSections
    notifyDataSetChanged()
  }

  interface CarParkListener {
    fun onCarParkSelected(carPark: CarPark)
    fun onCarParkSectionAction(
      carPark: CarPark,
      type: SectionType
    )

    fun onCarParkFavourite(carPark: CarPark)
    fun onPlaceSelected(prediction: AutocompletePrediction)
    fun onSearchTapped()
  }

  /**
   * Holds the result of findItem: section null means no match, and position -1 means the section's
   * header.
   */
  inner class ItemPosition {
    var section: AdapterSection? = null
    var position = 0
  }
}
