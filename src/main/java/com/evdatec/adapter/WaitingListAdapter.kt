/*
 * Turns a Realm waiting list into RecyclerView rows: one header row followed by one body row per
 * entry, each entry mapped to its serializable form. New submissions are diffed against the
 * current rows with DiffUtil. Each body row keeps its expanded flag across submissions by matching
 * item ids. Body holders set labels and visibility from the entry status, forward button clicks to
 * the listener, and pass expand toggles back to the adapter, which rewrites the row list and
 * dispatches a new diff.
 */
package com.evdatec.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ExpandableListAnimator
import com.evdatec.R
import com.evdatec.domain.model.waitinglist.SerializableWaitingList
import com.evdatec.domain.model.waitinglist.WaitingListItemDomainModel
import com.evdatec.domain.model.waitinglist.WaitingListStatus
import com.evdatec.model.mapper.WaitingListDataMapper
import app.binding.DetailPanelBinding
import app.binding.SingleTextBinding
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.ZonedDateTime
import app.diffing.WaitingListDiffCallback
import io.realm.RealmList
import app.storage2.WaitingListEntry
import app.util.DateUtils
import app.util.LocaleUtils

class WaitingListAdapter(
    private val listener: WaitingListAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Current rows, read by getItemCount, getItemViewType and onBindViewHolder, and also by
     * isItemExpanded while the next list is built.
     */
    private var items: List<WaitingListItemDomainModel> = emptyList()

    private fun buildItems(entries: List<WaitingListEntry>): List<WaitingListItemDomainModel> {
        // An empty list yields no rows at all, not even the header.
        if (entries.isEmpty()) return emptyList()
        return listOf(
            WaitingListItemDomainModel(
                itemId = "header_item",
                itemType = ITEM_TYPE_HEADER,
                headerTitleRes = R.string.waiting_list_item_my_requests,
                isExpanded = false
            )
        ) + entries.map { entry ->
            val serializableEntry = WaitingListDataMapper.mapToSerializableWaitingList(entry)
            // Entries without a key get an empty id, so several such entries share one id, and the
            // expanded lookup then uses whichever row with that id comes first.
            val itemId = serializableEntry.waitingListKey ?: ""
            WaitingListItemDomainModel(
                itemId = itemId,
                itemType = ITEM_TYPE_BODY,
                waitingListEntry = serializableEntry,
                isExpanded = isItemExpanded(itemId)
            )
        }
    }

    private fun isItemExpanded(itemId: String): Boolean {
        // Looks in the rows still shown, because buildItems runs before dispatchDiff replaces
        // them; an id not yet shown starts collapsed.
        return items.find { it.itemId == itemId }?.isExpanded ?: false
    }

    private fun dispatchDiff(newItems: List<WaitingListItemDomainModel>) {
        // The diff is computed against the old rows before the field changes. The field is then
        // updated before dispatching, so that getItemCount and onBindViewHolder see the new rows
        // when RecyclerView reacts to the notifications.
        val diffResult = DiffUtil.calculateDiff(WaitingListDiffCallback(items, newItems))
        items = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    fun submitWaitingList(waitingList: RealmList<WaitingListEntry>) {
        dispatchDiff(buildItems(waitingList))
    }

    override fun getItemCount() = items.size

    /**
     * Returns ITEM_TYPE_HEADER or ITEM_TYPE_BODY from the row, which onCreateViewHolder uses to
     * pick the holder.
     */
    override fun getItemViewType(position: Int) = items[position].itemType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = items[position]
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(entry)
            }

            is WaitingListViewHolder -> {
                // Each callback does nothing when the row has no waiting list entry. The negative
                // buy choice calls onRemoveFromList, the same as the remove button.
                holder.bind(
                    entry,
                    removeFromListCallback = { entry.waitingListEntry?.let { listener.onRemoveFromList(it) } },
                    proceedToBuyNegativeCallback = { entry.waitingListEntry?.let { listener.onRemoveFromList(it) } },
                    proceedToBuyPositiveCallback = { entry.waitingListEntry?.let { listener.onProceedToBuy(it) } },
                    toggleExpandCallback = {
                        val newList = items.map { item ->
                            if (item == entry) {
                                // Flips the flag on the row object itself and puts that same
                                // object in the new list, which is then diffed and dispatched.
                                entry.isExpanded = !entry.isExpanded
                                entry
                            } else {
                                item
                            }
                        }
                        dispatchDiff(newList)
                    }
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than ITEM_TYPE_HEADER gets a body holder.
        return if (viewType == ITEM_TYPE_HEADER) {
            val binding = SingleTextBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = DetailPanelBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            WaitingListViewHolder(binding)
        }

    }

    private inner class HeaderViewHolder(
        private val binding: SingleTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(entry: WaitingListItemDomainModel) {
            binding.textView.text = binding.root.context.getString(entry.headerTitleRes)
        }
    }

    inner class WaitingListViewHolder(
        private val binding: DetailPanelBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Starts collapsed; each bind then sets the real state through setExpandedState.
            binding.waitingListItemExpandLayout.visibility = View.GONE
        }

        fun bind(
            entry: WaitingListItemDomainModel,
            removeFromListCallback: () -> Unit,
            proceedToBuyNegativeCallback: () -> Unit,
            proceedToBuyPositiveCallback: () -> Unit,
            toggleExpandCallback: () -> Unit
        ) = with(binding) {
            val entryData = entry.waitingListEntry
            val context = root.context
            // The creation date is formatted as day, full month name and year in the app locale
            // from LocaleUtils. A null entry leaves all three labels empty apart from the
            // requested-date template.
            val formattedDate = DateUtils.formatDateString(
                entryData?.createdDateISO,
                "d MMMM yyyy",
                LocaleUtils.getLocale(context)
            )
            thirdLabel.text = entryData?.rateName.orEmpty()
            firstLabel.text = entryData?.location.orEmpty()
            secondLabel.text = context.getString(
                R.string.waiting_list_item_requested_date,
                formattedDate
            )

            bindStatus(entry.waitingListEntry)
            bindButtons(
                removeFromListCallback,
                proceedToBuyNegativeCallback,
                proceedToBuyPositiveCallback,
                toggleExpandCallback
            )
            setExpandedState(entry.isExpanded)
        }

        private fun bindStatus(listEntry: SerializableWaitingList?) = with(binding) {
            when (listEntry?.status) {
                // Status is a string matched against enum names. ACTIVE shows only the remove
                // button. CONFIRMED shows the body and the expiry line. Any other value, including
                // null, hides all three.
                WaitingListStatus.ACTIVE.name -> {
                    tertiaryButton.visibility = View.VISIBLE
                    bodyLayout.visibility = View.GONE
                    waitingListExpiryDate.visibility = View.GONE
                }

                WaitingListStatus.CONFIRMED.name -> {
                    tertiaryButton.visibility = View.GONE
                    bodyLayout.visibility = View.VISIBLE
                    waitingListExpiryDate.visibility = View.VISIBLE
                    // listEntry cannot be null here, since its status matched a name.
                    bindConfirmedFields(listEntry!!)
                }

                else -> {
                    tertiaryButton.visibility = View.GONE
                    bodyLayout.visibility = View.GONE
                    waitingListExpiryDate.visibility = View.GONE
                }
            }
        }

        private fun bindConfirmedFields(listEntry: SerializableWaitingList) = with(binding) {
            // The available-until text is bound even with no expiry date, using an empty string.
            // The visibility set next overrides the VISIBLE from bindStatus, so a confirmed entry
            // without expiry hides the expiry line.
            bindAvailableUntil(waitingListAvailableUntilText, listEntry.expiryDateISO.orEmpty())
            val expiryDate = listEntry.expiryDateISO
            waitingListExpiryDate.visibility = if (expiryDate != null) View.VISIBLE else View.GONE
            expiryDate?.let { bindDate(waitingListExpiryDate, it) }
        }

        private fun bindDate(view: TextView, dateString: String) {
            // Expects an ISO date-time with zone or offset, and throws DateTimeParseException
            // otherwise. The medium localized format uses the formatter's default locale, not
            // LocaleUtils.
            val date = ZonedDateTime.parse(dateString)
            val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
            val formattedDate = dateFormatter.format(date)
            view.text = binding.root.context.getString(R.string.waiting_list_item_expiry_date, formattedDate)
        }

        private fun bindAvailableUntil(view: TextView, expiryDateIso: String) {
            val context = binding.root.context
            val which = context.getString(R.string.waiting_list_item_confirmed_available_until)
            val expiryDate = DateUtils.formatDateString(
                expiryDateIso,
                DateUtils.getDateTimePattern(context),
                LocaleUtils.getLocale(context)
            )
            val highlightedDate = context.getString(R.string.waiting_list_item_expiry_date_highlight, expiryDate)
            // The label and the highlighted date are joined with one space. For example, a
            // 15-character label and a 10-character date give a 26-character text.
            val fullText = which + " " + highlightedDate
            val spannableText = SpannableString(fullText)

            view.text = highlightText(spannableText, highlightedDate)
        }

        private fun highlightText(fullText: SpannableString, highlightedDate: String): SpannableString {
            // The span runs from the first occurrence of the highlighted text to the end. In the
            // 26-character example that is 16 to 26, which covers only the date, provided the
            // label does not contain that same text earlier.
            val start = fullText.indexOf(highlightedDate)
            val end = fullText.length

            val boldColor = ContextCompat.getColor(
                binding.root.context,
                R.color.error_600
            )
            fullText.setSpan(
                ForegroundColorSpan(boldColor),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return fullText
        }

        private fun bindButtons(
            removeFromListCallback: () -> Unit,
            proceedToBuyNegativeCallback: () -> Unit,
            proceedToBuyPositiveCallback: () -> Unit,
            toggleExpandCallback: () -> Unit
        ) = with(binding) {
            // Listeners are replaced on every bind, so a recycled holder calls the callbacks of
            // the row it now shows.
            tertiaryButton.setOnButtonClickListener { removeFromListCallback() }
            primaryButton.setOnButtonClickListener { proceedToBuyNegativeCallback() }
            secondaryButton.setOnButtonClickListener { proceedToBuyPositiveCallback() }
            root.setOnClickListener { onExpandClick(binding, toggleExpandCallback, it) }
        }

        private fun onExpandClick(
            binding: DetailPanelBinding,
            toggleExpandCallback: () -> Unit,
            view: View
        ) = with(binding) {
            val expandLayout = binding.waitingListItemExpandLayout
            // Animates the panel first, then updates the model. The diff dispatched by the
            // callback can rebind the row, and setExpandedState then fixes the final state.
            ExpandableListAnimator.toggle(view, expandLayout, iconView)
            toggleExpandCallback()
        }

        private fun setExpandedState(isExpanded: Boolean) = if (isExpanded) expand() else collapse()

        private fun expand() = with(binding) {
            waitingListItemExpandLayout.apply {
                visibility = View.VISIBLE
                isEnabled = true
                alpha = 1f
                // Measures the panel right after it is made visible.
                measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // The icon points the other way when expanded (180) and returns to 0 on collapse.
            iconView.rotation = 180f
        }

        private fun collapse() = with(binding) {
            waitingListItemExpandLayout.apply {
                visibility = View.GONE
                isEnabled = false
                alpha = 0f
            }
            iconView.rotation = 0f
        }
    }

    /**
     * Implemented by the host to act on the serializable entry of the row whose button was
     * pressed.
     */
    interface WaitingListAdapterListener {
        fun onProceedToBuy(entry: SerializableWaitingList)
        fun onRemoveFromList(entry: SerializableWaitingList)
    }

    companion object {
        /**
         * Row types: 0 marks the single header row and 1 marks entry rows, used both in the row
         * models and in onCreateViewHolder.
         */
        const val ITEM_TYPE_HEADER = 0
        const val ITEM_TYPE_BODY = 1
    }
}
