/*
 * Lists Canada's provinces and territories as an enum implementing State, built like BrazilState.
 * Each constant returns a two-letter code from the companion, its own string resource id, and the
 * inherited nameFromResources as its name. Parcelling writes only the constant's name, and CREATOR
 * restores it with valueOf. fromCode passes only this enum's constants to State.fromCode.
 */
package com.evdatec.model.parcel.location

import android.os.Parcel
import android.os.Parcelable
import com.evdatec.R

enum class CanadaState : State {
    ALBERTA {
        override val stateCode: String
            get() = STATE_CODE_ALBERTA
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_canada_alberta
    },
    BRITISH_COLUMBIA {
        override val stateCode: String
            get() = STATE_CODE_BRITISH_COLUMBIA
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_canada_british_columbia
    },
    MANITOBA {
        override val stateCode: String
            get() = STATE_CODE_MANITOBA
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
        get() = R.string.address_state_canada_manitoba
    },
    NEW_BRUNSWICK {
        override val stateCode: String
            get() = STATE_CODE_NEW_BRUNSWICK
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_canada_new_brunswick
    },
    /**
     * Code NL. The companion lists this code before NEW_BRUNSWICK's, although the enum declares
     * the constant after it; this has no effect, since each getter names its own companion
     * constant.
     */
    NEWFOUNDLAND_LABRADOR {
        override val stateCode: String
            get() = STATE_CODE_NEWFOUNDLAND_LABRADOR
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_canada_newfoundland_labrador
    },
    NORTHWEST_TERRITORIES {
        override val stateCode: String
            get() = STATE_CODE_NORTHWEST_TERRITORIES
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_canada_northwest_territories
    },
    NOVA_SCOTIA {
        override val stateCode: String
            get() = STATE_CODE_NOVA_SCOTIA
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_canada_nova_scotia
    },
    NUNAVUT {
        override val stateCode: String
            get() = STATE_CODE_NUNAVUT
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_canada_nunavut
    },
    ONTARIO {
        override val stateCode: String
            get() = STATE_CODE_ONTARIO
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
        get() = R.string.address_state_canada_ontario
    },
    /**
     * Its code PE is also BrazilState.PERNAMBUCO's, so a code alone doesn't identify a country;
     * fromCode on this enum passes only Canadian constants.
     */
    PRINCE_EDWARD_ISLAND {
        override val stateCode: String
            get() = STATE_CODE_PRINCE_EDWARD_ISLAND
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_canada_prince_edward_island
    },
    QUEBEC {
        override val stateCode: String
            get() = STATE_CODE_QUEBEC
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_canada_quebec
    },
    SASKATCHEWAN {
        override val stateCode: String
            get() = STATE_CODE_SASKATCHEWAN
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_canada_saskatchewan
    },
    YUKON {
        override val stateCode: String
            get() = STATE_CODE_YUKON
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
        get() = R.string.address_state_canada_yukon
    };

    companion object {
        /**
         * Same contract as BrazilState's CREATOR. A null string fails at !!, and an unknown name
         * makes valueOf throw IllegalArgumentException.
         */
        @JvmField val CREATOR: Parcelable.Creator<CanadaState> = object : Parcelable.Creator<CanadaState> {
            override fun createFromParcel(parcel: Parcel): CanadaState {
                return CanadaState.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CanadaState?> {
                return arrayOfNulls(size)
            }
        }

        private const val STATE_CODE_ALBERTA = "AB"
        private const val STATE_CODE_BRITISH_COLUMBIA = "BC"
        private const val STATE_CODE_MANITOBA = "MB"
        private const val STATE_CODE_NEWFOUNDLAND_LABRADOR = "NL"
        private const val STATE_CODE_NEW_BRUNSWICK = "NB"
        private const val STATE_CODE_NORTHWEST_TERRITORIES = "NT"
        private const val STATE_CODE_NOVA_SCOTIA = "NS"
        private const val STATE_CODE_NUNAVUT = "NU"
        private const val STATE_CODE_ONTARIO = "ON"
        private const val STATE_CODE_PRINCE_EDWARD_ISLAND = "PE"
        private const val STATE_CODE_QUEBEC = "QC"
        private const val STATE_CODE_SASKATCHEWAN = "SK"
        private const val STATE_CODE_YUKON = "YT"
    }

    /**
     * Zero, because nothing but a string goes into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The receiver constant is ignored, so every constant gives the same result for a given code;
     * the result is typed State?.
     */
    override fun fromCode(code: String): State? {
        return State.fromCode(code, values().asList())
    }

    /**
     * Writes the name only, and flags is unused; CREATOR depends on this exact string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }
}
