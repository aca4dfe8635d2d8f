/*
 * Carries a FilterOption through an intent as its string resource title and parameter string, and
 * maps it back by matching both fields.
 */
package com.evdatec.ui.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

internal data class FilterParcelable(
    @StringRes
    private val title: Int,
    private val parameter: String
) : Parcelable {

    constructor(filter: FilterOption) : this(
        title = filter.title,
        parameter = filter.parameter
    )

    /**
     * Fields are read in the order writeToParcel writes them, int then string; a null string
     * becomes empty.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readInt(),
        parameter = parcel.readString().orEmpty()
    )

    /**
     * A pair that no entry has, with its title and parameter both matching, falls back to
     * ONLINE_BOOKING rather than being dropped.
     */
    fun toFilter() = FilterOption.entries.firstOrNull { entry ->
        entry.title == title && entry.parameter == parameter
    } ?: FilterOption.ONLINE_BOOKING

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeString(parameter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterParcelable> {

        override fun createFromParcel(parcel: Parcel): FilterParcelable {
            return FilterParcelable(parcel)
        }

        override fun newArray(size: Int): Array<FilterParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
