/*
 * Turns an AccessOptionItem into the row state for one card. It resolves the title and description
 * strings from the option type and copies the expanded flag, add-address visibility and delivery
 * options unchanged. The object wraps the extension for callers that want a static-style call.
 */
package com.evdatec.ui.accessoptions.list

import android.content.Context
import androidx.core.content.ContextCompat
import com.evdatec.R
import com.evdatec.ui.accessoptions.AccessOptionItem
import com.evdatec.ui.accessoptions.AccessOptionType

fun AccessOptionItem.toListItem(context: Context): AccessOptionListItem {
    // The id is the enum name, e.g. DIGITAL; the adapter passes it to onItemClicked and the diff
    // callback uses it for row identity.
    return AccessOptionListItem(
        id = type.name,
        title = ContextCompat.getString(
            context,
            when (type) {
                // This when is an argument expression, so it must cover every type; a new type
                // will not compile until it has its own title string.
                AccessOptionType.DIGITAL -> R.string.access_option_title_digital
                AccessOptionType.ACCESS_CARD -> R.string.access_option_title_access_card
            },
        ),
        description = ContextCompat.getString(
            context,
            when (type) {
                // Descriptions follow the same per-type choice as titles, and a new type also
                // needs a string here.
                AccessOptionType.DIGITAL -> R.string.access_option_description_digital
                AccessOptionType.ACCESS_CARD -> R.string.access_option_description_access_card
            },
        ),
        isExpanded = this.isExpanded,
        isAddressButtonVisible = this.hasNewAddressOptionAvailable,
        options = this.options,
    )
}

/**
 * The mapping above, called as AccessOptionListMapper.toListItem(item, context).
 */
object AccessOptionListMapper {
    fun toListItem(item: AccessOptionItem, context: Context): AccessOptionListItem = item.toListItem(context)
}
