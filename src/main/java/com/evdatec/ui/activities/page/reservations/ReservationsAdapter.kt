/*
 * Turns a list of user reservations into one flat RecyclerView list of section headers,
 * reservation rows and, optionally, a trailing footer, and connects each row's buttons to
 * callbacks. rebuildItems sorts reservations into groups by comparing their start and end times
 * with the current time. Depending on the page type, it then adds the active and upcoming sections
 * or the history section, each with a header and sorted by start date. getItemCount,
 * getItemViewType and onBindViewHolder all read the same items list, and onCreateViewHolder picks
 * the holder from the item type: 0 for headers, 2 for the footer, anything else for a reservation
 * row. Row expansion is stored per reservation ID rather than per position, so it survives rebinds
 * and rebuilds.
 */
package com.evdatec.ui.activities.page.reservations

import org.threeten.bp.ZonedDateTime
import reservationlist.ReservationListItem
import reservationlist.ReservationSectionType
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityListItemBinding
import app.parking.flow.ParkingPage
import com.evdatec.R
import com.evdatec.domain.model.reservation.ParkingStatus
import com.evdatec.domain.model.reservation.UserReservationDomainModel
import com.evdatec.ui.activities.page.activitieswebview.WebViewActivity
import com.evdatec.ui.activities.page.reservations.viewholder.ReservationViewHolder
import java.util.Collections
import java.util.Comparator
import android.view.View

/**
 * Holds the source reservations, which may be null, and the page type given at construction. The
 * context must resolve the section title strings and start activities, because the row actions
 * launch web views through it.
 */
class ReservationsAdapter(
    private val context: Context,
    private var reservations: List<UserReservationDomainModel>?,
    private val pageType: ParkingPage
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called from onBindViewHolder each time the footer row is bound, so it may fire again
     * whenever the footer scrolls back into view.
     */
    interface FooterListener {
        fun onFooterAction()
    }

    /**
     * View type codes stored in ReservationListItem.itemType. Reservation rows use 1, which
     * onCreateViewHolder handles in its default branch.
     */
    companion object {
        private const val HEADER_ITEM_LAYOUT: Int = 0
        private const val FOOTER_ITEM_LAYOUT: Int = 2
    }

    private var footerListener: FooterListener? = null
    private var clickListener: ReservationClickListener? = null
    private var showFooter = true

    /**
     * Callbacks default to no-op lambdas, so row actions can run before any setter has been
     * called.
     */
    private var onGoogleWalletClick: (String) -> Unit = {}
    private var onReservationClick: (UserReservationDomainModel) -> Unit = {}
    private var onReservationIdClick: (String) -> Unit = {}

    /**
     * The display list, replaced wholesale by rebuildItems. The positions captured by row actions
     * index into this list.
     */
    private var items: MutableList<ReservationListItem> = mutableListOf()

    /**
     * Expansion flags are keyed by reservation ID, not by position, so a row keeps its state when
     * a rebuild moves it. Entries are only ever added or flipped, never removed.
     */
    private val expandedStates = HashMap<String, Boolean>()

    /**
     * Ignores out-of-range positions. After a removal it notifies the range from that position
     * onward, so rows below rebind and their captured positions are refreshed.
     */
    private fun removeItem(position: Int) {
        if (isValidPosition(position)) {
            items.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, items.size)
        }
    }

    /**
     * init comes after all the field declarations, so items, expandedStates and showFooter, which
     * is true at this point, already exist when the first build runs.
     */
    init {
        rebuildItems()
    }

    /**
     * Headers and sorted rows are appended to the end of items, so the order of sections depends
     * on the call order in rebuildItems. The sort happens in place on the group list passed in.
     */
    private fun addActiveSection(reservations: List<ReservationListItem>) {
        val sectionTitle = context.getString(R.string.Reservations_Active_Reservations)
        items.add(ReservationListItem(itemType = HEADER_ITEM_LAYOUT, sectionTitle = sectionTitle))
        Collections.sort(reservations, StartDateAscendingComparator())
        items.addAll(reservations)
    }

    private fun addHistorySection(reservations: List<ReservationListItem>) {
        val sectionTitle = context.getString(R.string.Reservations_History)
        items.add(ReservationListItem(itemType = HEADER_ITEM_LAYOUT, sectionTitle = sectionTitle))
        // Descending order puts the most recent start first, e.g. 12:00 before 09:00.
        Collections.sort(reservations, StartDateDescendingComparator())
        items.addAll(reservations)
    }

    private fun addUpcomingSection(reservations: List<ReservationListItem>) {
        val sectionTitle = context.getString(R.string.Reservations_Upcoming_Reservations)
        items.add(ReservationListItem(itemType = HEADER_ITEM_LAYOUT, sectionTitle = sectionTitle))
        Collections.sort(reservations, StartDateAscendingComparator())
        items.addAll(reservations)
    }

    /**
     * The lambda reads items at click time using the position captured at bind time. It asserts a
     * reservation, which every row built by the to*Item helpers carries.
     */
    private fun createParkingPassAction(position: Int): () -> Unit {
        return {
            val reservation = items[position].reservation
            val intent = WebViewActivity.IntentFactory.createIntentWithPassLink(
                context,
                reservation!!.parkingPassLink
            )
            context.startActivity(intent)
        }
    }

    /**
     * Forwards the row's reservation together with its section, so the listener can tell active,
     * upcoming and history rows apart.
     */
    private fun createSelectAction(position: Int): () -> Unit {
        return {
            clickListener?.onReservationSelected(
                items[position].reservation,
                items[position].sectionType
            )
        }
    }

    private fun createDetailsAction(position: Int): () -> Unit {
        return { clickListener?.onReservationDetails(items[position].reservation) }
    }

    /**
     * Does nothing if the row has no reservation or the reservation has no wallet URL.
     */
    private fun createWalletAction(position: Int): () -> Unit {
        return {
            items[position].reservation?.googleWalletUrl?.let { url ->
                onGoogleWalletClick(url)
            }
        }
    }

    /**
     * Skipped when the reservation or its ID is null. In onBindViewHolder this is wired to the
     * extend-parking button.
     */
    private fun createReservationIdAction(position: Int): () -> Unit {
        return {
            items[position].reservation?.reservationId?.let { id ->
                onReservationIdClick(id)
            }
        }
    }

    /**
     * A null ID is ignored, so a row without an ID always stays collapsed.
     */
    private fun toggleExpanded(reservationId: String?) {
        reservationId?.let {
            expandedStates[it] = !isExpanded(it)
        }
    }

    /**
     * Records false for an ID seen for the first time. That guarantees the map has a value, so the
     * final !! succeeds.
     */
    private fun isExpanded(reservationId: String?): Boolean {
        if (reservationId == null) return false
        if (!expandedStates.containsKey(reservationId)) {
            expandedStates[reservationId] = false
        }
        return expandedStates[reservationId]!!
    }

    // Cancelled reservations count as history regardless of their dates
    private fun isHistoryReservation(
        reservation: UserReservationDomainModel,
        endDate: ZonedDateTime,
        today: ZonedDateTime
    ): Boolean {
        return reservation.parkingStatus == ParkingStatus.CANCEL ||
                endDate.isBefore(today)
    }

    /**
     * The comparison is strict, so a start exactly equal to now does not count as upcoming.
     */
    private fun isUpcomingReservation(startDate: ZonedDateTime, today: ZonedDateTime): Boolean {
        return startDate.isAfter(today)
    }

    private fun isActiveReservation(
        startDate: ZonedDateTime,
        endDate: ZonedDateTime,
        today: ZonedDateTime
    ): Boolean {
        // Both comparisons are strict, so a reservation starting or ending exactly now is not
        // active.
        return startDate.isBefore(today) && endDate.isAfter(today)
    }

    private fun isValidPosition(position: Int): Boolean = position in items.indices

    // Returns the active, upcoming and history groups, in that order
    private fun groupReservations(reservations: List<UserReservationDomainModel>?): List<MutableList<ReservationListItem>> {
        // Null input yields three empty groups, which leaves rebuildItems with only the footer, if
        // it is shown.
        if (reservations == null) {
            return listOf(mutableListOf(), mutableListOf(), mutableListOf())
        }

        val historyReservations = mutableListOf<ReservationListItem>()
        val upcomingReservations = mutableListOf<ReservationListItem>()
        val activeReservations = mutableListOf<ReservationListItem>()

        partitionReservations(
            reservations = reservations,
            historyReservations = historyReservations,
            upcomingReservations = upcomingReservations,
            activeReservations = activeReservations
        )

        return listOf(activeReservations, upcomingReservations, historyReservations)
    }

    private fun partitionReservations(
        reservations: List<UserReservationDomainModel>,
        historyReservations: MutableList<ReservationListItem>,
        upcomingReservations: MutableList<ReservationListItem>,
        activeReservations: MutableList<ReservationListItem>
    ) {
        // A single timestamp for the whole loop classifies every reservation against the same
        // instant.
        val today = ZonedDateTime.now()
        for (reservation in reservations) {
            // Amended reservations are left out of every section.
            if (reservation.parkingStatus == ParkingStatus.AMENDED) continue

            val endDate = reservation.endDateTime
            // Branch order matters: history is tested first, so a cancelled reservation lands in
            // history even when its dates are current. With now at 10:00, a 09:00–11:00 booking is
            // active, 12:00–13:00 is upcoming and 07:00–08:00 is history. A booking starting
            // exactly at 10:00 and ending later matches no branch and is left out.
            when {
                isHistoryReservation(reservation, endDate, today!!) -> {
                    historyReservations.add(reservation.toHistoryItem())
                }
                isActiveReservation(reservation.startDateTime, reservation.endDateTime, today) -> {
                    activeReservations.add(reservation.toActiveItem())
                }
                isUpcomingReservation(reservation.startDateTime, today) -> {
                    upcomingReservations.add(reservation.toUpcomingItem())
                }
            }
        }
    }

    /**
     * Every reservation row uses item type 1. The start and end dates are copied onto the item so
     * the comparators can sort by them.
     */
    private fun UserReservationDomainModel.toHistoryItem(): ReservationListItem {
        return ReservationListItem(
            itemType = 1,
            sectionType = ReservationSectionType.HISTORY,
            reservation = this,
            startDate = this.startDateTime,
            endDate = this.endDateTime
        )
    }

    private fun UserReservationDomainModel.toUpcomingItem(): ReservationListItem {
        return ReservationListItem(
            itemType = 1,
            sectionType = ReservationSectionType.UPCOMING,
            reservation = this,
            startDate = this.startDateTime,
            endDate = this.endDateTime
        )
    }

    private fun UserReservationDomainModel.toActiveItem(): ReservationListItem {
        // Only unpaid active reservations get the pay-now button. Otherwise the two branches build
        // the same item.
        return if (this.parkingStatus == ParkingStatus.UNPAID) {
            ReservationListItem(
                itemType = 1,
                sectionType = ReservationSectionType.ACTIVE,
                reservation = this,
                isPayNowButtonVisible = true,
                isActiveReservation = true,
                startDate = this.startDateTime,
                endDate = this.endDateTime
            )
        } else {
            ReservationListItem(
                itemType = 1,
                sectionType = ReservationSectionType.ACTIVE,
                reservation = this,
                isActiveReservation = true,
                startDate = this.startDateTime,
                endDate = this.endDateTime
            )
        }
    }

    /**
     * Assigns a fresh list instead of clearing the old one. Apart from the call in init, callers
     * must notify the adapter themselves, as updateReservations does.
     */
    private fun rebuildItems() {
        items = mutableListOf()
        val (activeReservations, upcomingReservations, historyReservations) = groupReservations(reservations)

        // The active page shows active then upcoming; the history page shows only history; any
        // other page type gets no sections. An empty group gets no header.
        when (pageType) {
            ParkingPage.ACTIVE -> {
                if (activeReservations.isNotEmpty()) {
                    addActiveSection(activeReservations)
                }
                if (upcomingReservations.isNotEmpty()) {
                    addUpcomingSection(upcomingReservations)
                }
            }

            ParkingPage.HISTORY -> {
                if (historyReservations.isNotEmpty()) {
                    addHistorySection(historyReservations)
                }
            }

            else -> {}
        }

        // Once hideFooter has cleared showFooter, every later rebuild leaves the footer out as
        // well.
        if (showFooter) {
            items.add(ReservationListItem(itemType = FOOTER_ITEM_LAYOUT))
        }
    }

    fun setClickListener(listener: ReservationClickListener) {
        clickListener = listener
    }

    fun setGoogleWalletListener(listener: (String) -> Unit) {
        onGoogleWalletClick = listener
    }

    fun setReservationIdListener(listener: (String) -> Unit) {
        onReservationIdClick = listener
    }

    fun setReservationListener(listener: (UserReservationDomainModel) -> Unit) {
        onReservationClick = listener
    }

    fun setFooterListener(listener: FooterListener) {
        this.footerListener = listener
    }

    interface ReservationClickListener {
        fun onReservationSelected(
            reservation: UserReservationDomainModel?,
            sectionType: ReservationSectionType?
        )

        fun onReservationDetails(reservation: UserReservationDomainModel?)
    }

    /**
     * Replaces the source list and redraws every row. Expansion flags carry over because they are
     * keyed by ID.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateReservations(reservations: List<UserReservationDomainModel>) {
        this.reservations = reservations
        rebuildItems()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].itemType

    /**
     * Compares start dates, earliest first. An item with a null start date compares equal to every
     * other item.
     */
    inner class StartDateAscendingComparator : Comparator<ReservationListItem> {
        override fun compare(
            reservation1: ReservationListItem,
            reservation2: ReservationListItem
        ): Int {
            val date1 = reservation1.startDate
            val date2 = reservation2.startDate

            return if (date1 != null && date2 != null) {
                when {
                    date1.isBefore(date2) -> -1
                    date1.isAfter(date2) -> 1
                    else -> 0
                }
            } else {
                0
            }
        }
    }

    /**
     * The ascending comparator with signs swapped: comparing 09:00 with 10:00 returns 1, which
     * places 10:00 first.
     */
    inner class StartDateDescendingComparator : Comparator<ReservationListItem> {
        override fun compare(
            reservation1: ReservationListItem,
            reservation2: ReservationListItem
        ): Int {
            val date1 = reservation1.startDate
            val date2 = reservation2.startDate

            return if (date1 != null && date2 != null) {
                when {
                    date1.isBefore(date2) -> 1
                    date1.isAfter(date2) -> -1
                    else -> 0
                }
            } else {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is ReservationViewHolder -> {
                // The non-null assertion holds because only type-1 rows, which always carry a
                // reservation, reach a ReservationViewHolder.
                val reservationId = item.reservation!!.reservationId
                val isExpanded = isExpanded(reservationId)
                // Each button gets a new lambda tied to this position. The expand toggle flips the
                // flag stored under the ID, then rebinds only this row so it redraws in its new
                // state.
                holder.bind(
                    listItem = item,
                    isExpanded = isExpanded,
                    parkingPassButtonListener = createParkingPassAction(position),
                    parkingReceiptButtonListener = createViewReservationAction(position),
                    actionsMenuButtonListener = createSelectAction(position),
                    editVehicleButtonListener = createDetailsAction(position),
                    extendParkingButtonListener = createReservationIdAction(position),
                    expandChangeListener = {
                        toggleExpanded(reservationId)
                        notifyItemChanged(position)
                    },
                    promoCodeButtonListener = createModelClickAction(position),
                    addToWalletButtonListener = createWalletAction(position)
                )
            }
            is HeaderViewHolder -> {
                // Header rows only need their section title written into the text view.
                holder.itemView.findViewById<TextView>(R.id.headerTextView).text =
                    item.sectionTitle
            }

            is FooterViewHolder -> {
                // Invokes the footer callback on every bind of the footer, not just the first.
                footerListener?.onFooterAction()
            }
        }
    }

    /**
     * Opens the web view for the row's reservation ID. In onBindViewHolder this is wired to the
     * parking receipt button.
     */
    private fun createViewReservationAction(position: Int): () -> Unit {
        return {
            val reservation = items[position].reservation
            val intent = WebViewActivity.IntentFactory.createIntentWithReservationId(
                context,
                reservation!!.reservationId
            )
            context.startActivity(intent)
        }
    }

    /**
     * Passes the whole reservation to onReservationClick. In onBindViewHolder this is wired to the
     * promo code button.
     */
    private fun createModelClickAction(position: Int): () -> Unit {
        return {
            items[position].reservation?.let { reservation ->
                onReservationClick(reservation)
            }
        }
    }

    /**
     * Any view type other than the header and footer codes inflates a reservation row, which also
     * receives the page type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_ITEM_LAYOUT -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.recycler_view_header_activity,
                    parent,
                    false
                )
            )

            FOOTER_ITEM_LAYOUT -> FooterViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.recycler_view_footer,
                    parent,
                    false
                )
            )

            else -> {
                val binding =
                    ActivityListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ReservationViewHolder(binding, pageType)
            }
        }
    }

    /**
     * If items is empty it returns without clearing showFooter. Otherwise the flag is cleared
     * first, so later rebuilds omit the footer, and the footer is removed only if it is currently
     * the last item.
     */
    fun hideFooter() {
        if (items.isEmpty()) return
        showFooter = false
        if (items.last().itemType == FOOTER_ITEM_LAYOUT) removeItem(items.size - 1)
    }

    /**
     * Plain holders: header text is set in onBindViewHolder, and the footer needs no binding.
     */
    private inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
