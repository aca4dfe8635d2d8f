/*
 * Describes a parcelable region with a code, a name and a string resource id, and looks one up by
 * exact code or name in a given list or in the list CountryStateProvider returns for a country.
 */
package com.evdatec.model.parcel.location

import android.os.Parcelable
import androidx.annotation.StringRes
import com.evdatec.Indigo
import com.evdatec.domain.model.location.Country
import states.CountryStateProvider

interface State : Parcelable {
    val stateName: String
    @get:StringRes
    val stateNameResId: Int
    val stateCode: String

    fun fromCode(code: String): State?

    val nameFromResources: String
        get() = Indigo.instance.applicationContext.getString(stateNameResId)

    companion object {
        // Both lookups scan in list order and return the first match, or null when nothing matches
        // or the list is empty.
        fun fromCode(code: String, states: List<State>): State? =
            states.firstOrNull { it.stateCode == code }
        fun fromName(name: String, states: List<State>): State? =
            states.firstOrNull { it.stateName == name }

        fun fromCode(code: String, country: Country): State? =
            fromCode(code, CountryStateProvider.getStates(country))
        fun fromName(name: String, country: Country): State? =
            fromName(name, CountryStateProvider.getStates(country))
    }
}
