/*
 * Enumerates 51 constants, one per two-letter code, as State values, each with its code passed to
 * the constructor and a string resource id in its own body. Display names are not stored: every
 * constant's stateName reads nameFromResources, which resolves the id through the application
 * context on each access. fromCode searches all constants through the shared State lookup.
 * Parceling writes only the constant's Kotlin name and rebuilds it with valueOf, so declared
 * names, not codes, are what travels in a Parcel.
 */
package com.evdatec.model.parcel.location

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.evdatec.R

/**
 * Only stateCode is a constructor value; the resource id and name vary per constant and are
 * supplied by overrides in each constant's body.
 */
enum class USState(
    override val stateCode: String,
) : State {
    /**
     * Giving a constant a body makes it an anonymous subclass of USState, so stateNameResId and
     * stateName are overrides here rather than constructor arguments; name and valueOf still use
     * the declared name ALABAMA.
     */
    ALABAMA(stateCode = "AL") {
        // The StringRes annotation on the getter lets lint check that this id is used only where a
        // string resource is expected.
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_alabama
        // Nothing is cached: every read calls getString again, so the text follows the current
        // resource configuration and needs the application context to be reachable.
        override val stateName: String
            get() = nameFromResources
    },
    ALASKA(stateCode = "AK") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_alaska
        override val stateName: String
            get() = nameFromResources
    },
    ARIZONA(stateCode = "AZ") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_arizona
        override val stateName: String
            get() = nameFromResources
    },
    ARKANSAS(stateCode = "AR") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_arkansas
        override val stateName: String
            get() = nameFromResources
    },
    CALIFORNIA(stateCode = "CA") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_california
        override val stateName: String
            get() = nameFromResources
    },
    COLORADO(stateCode = "CO") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_colorado
        override val stateName: String
            get() = nameFromResources
    },
    CONNECTICUT(stateCode = "CT") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_connecticut
        override val stateName: String
            get() = nameFromResources
    },
    DELAWARE(stateCode = "DE") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_delaware
        override val stateName: String
            get() = nameFromResources
    },
    /**
     * DC is a constant like the others, so State.fromCode("DC", ...) over these values finds it.
     */
    DISTRICT_OF_COLUMBIA(stateCode = "DC") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_district_of_columbia
        override val stateName: String
            get() = nameFromResources
    },
    FLORIDA(stateCode = "FL") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_florida
        override val stateName: String
            get() = nameFromResources
    },
    GEORGIA(stateCode = "GA") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_georgia
        override val stateName: String
            get() = nameFromResources
    },
    HAWAII(stateCode = "HI") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_hawaii
        override val stateName: String
            get() = nameFromResources
    },
    IDAHO(stateCode = "ID") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_idaho
        override val stateName: String
            get() = nameFromResources
    },
    ILLINOIS(stateCode = "IL") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_illinois
        override val stateName: String
            get() = nameFromResources
    },
    INDIANA(stateCode = "IN") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_indiana
        override val stateName: String
            get() = nameFromResources
    },
    IOWA(stateCode = "IA") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_iowa
        override val stateName: String
            get() = nameFromResources
    },
    KANSAS(stateCode = "KS") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_kansas
        override val stateName: String
            get() = nameFromResources
    },
    KENTUCKY(stateCode = "KY") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_kentucky
        override val stateName: String
            get() = nameFromResources
    },
    LOUISIANA(stateCode = "LA") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_louisiana
        override val stateName: String
            get() = nameFromResources
    },
    MAINE(stateCode = "ME") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_maine
        override val stateName: String
            get() = nameFromResources
    },
    MARYLAND(stateCode = "MD") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_maryland
        override val stateName: String
            get() = nameFromResources
    },
    MASSACHUSETTS(stateCode = "MA") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_massachusetts
        override val stateName: String
            get() = nameFromResources
    },
    MICHIGAN(stateCode = "MI") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_michigan
        override val stateName: String
            get() = nameFromResources
    },
    MINNESOTA(stateCode = "MN") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_minnesota
        override val stateName: String
            get() = nameFromResources
    },
    MISSISSIPPI(stateCode = "MS") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_mississippi
        override val stateName: String
            get() = nameFromResources
    },
    MISSOURI(stateCode = "MO") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_missouri
        override val stateName: String
            get() = nameFromResources
    },
    MONTANA(stateCode = "MT") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_montana
        override val stateName: String
            get() = nameFromResources
    },
    NEBRASKA(stateCode = "NE") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_nebraska
        override val stateName: String
            get() = nameFromResources
    },
    NEVADA(stateCode = "NV") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_nevada
        override val stateName: String
            get() = nameFromResources
    },
    NEW_HAMPSHIRE(stateCode = "NH") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_new_hampshire
        override val stateName: String
            get() = nameFromResources
    },
    NEW_JERSEY(stateCode = "NJ") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_new_jersey
        override val stateName: String
            get() = nameFromResources
    },
    NEW_MEXICO(stateCode = "NM") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_new_mexico
        override val stateName: String
            get() = nameFromResources
    },
    /**
     * Multi-word constants use underscores, so writeToParcel puts the string NEW_YORK into the
     * Parcel, not NY and not the localized display name.
     */
    NEW_YORK(stateCode = "NY") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_new_york
        override val stateName: String
            get() = nameFromResources
    },
    NORTH_CAROLINA(stateCode = "NC") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_north_carolina
        override val stateName: String
            get() = nameFromResources
    },
    NORTH_DAKOTA(stateCode = "ND") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_north_dakota
        override val stateName: String
            get() = nameFromResources
    },
    OHIO(stateCode = "OH") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_ohio
        override val stateName: String
            get() = nameFromResources
    },
    OKLAHOMA(stateCode = "OK") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_oklahoma
        override val stateName: String
            get() = nameFromResources
    },
    OREGON(stateCode = "OR") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_oregon
        override val stateName: String
            get() = nameFromResources
    },
    PENNSYLVANIA(stateCode = "PA") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_pennsylvania
        override val stateName: String
            get() = nameFromResources
    },
    RHODE_ISLAND(stateCode = "RI") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_rhode_island
        override val stateName: String
            get() = nameFromResources
    },
    SOUTH_CAROLINA(stateCode = "SC") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_south_carolina
        override val stateName: String
            get() = nameFromResources
    },
    SOUTH_DAKOTA(stateCode = "SD") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_south_dakota
        override val stateName: String
            get() = nameFromResources
    },
    TENNESSEE(stateCode = "TN") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_tennessee
        override val stateName: String
            get() = nameFromResources
    },
    TEXAS(stateCode = "TX") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_texas
        override val stateName: String
            get() = nameFromResources
    },
    UTAH(stateCode = "UT") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_utah
        override val stateName: String
            get() = nameFromResources
    },
    VERMONT(stateCode = "VT") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_vermont
        override val stateName: String
            get() = nameFromResources
    },
    VIRGINIA(stateCode = "VA") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_virginia
        override val stateName: String
            get() = nameFromResources
    },
    /**
     * State.fromName compares against this localized text exactly, so a name saved under one
     * locale may not match after the locale changes.
     */
    WASHINGTON(stateCode = "WA") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_washington
        override val stateName: String
            get() = nameFromResources
    },
    WEST_VIRGINIA(stateCode = "WV") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_west_virginia
        override val stateName: String
            get() = nameFromResources
    },
    WISCONSIN(stateCode = "WI") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_wisconsin
        override val stateName: String
            get() = nameFromResources
    },
    /**
     * Declaration order fixes ordinal and the order values() returns, which is the order fromCode
     * scans; the codes are all distinct, so order never changes which constant a lookup returns.
     */
    WYOMING(stateCode = "WY") {
        override val stateNameResId: Int
            @StringRes get() = R.string.country_states_wyoming
        override val stateName: String
            get() = nameFromResources
    };

    /**
     * Ignores the constant it is called on and searches every value by exact code, e.g.
     * ALABAMA.fromCode("TX") returns TEXAS, while fromCode("tx") returns null because the
     * comparison is case-sensitive.
     */
    override fun fromCode(code: String) = State.fromCode(code, USState.values().toList())

    /**
     * Zero means the parcel content holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * flags is not consulted; the same single string is written in every case.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only this one string is written, so createFromParcel must read exactly one string back
        // at the same position.
        out.writeString(name)
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as a static field called CREATOR on
     * USState, which is the field Android looks up to rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<USState> {
        /**
         * A null string makes the non-null assertion throw, and a string that matches no declared
         * constant name makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): USState =
            USState.valueOf(parcel.readString()!!)

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<USState?> = arrayOfNulls(size)
    }
}
