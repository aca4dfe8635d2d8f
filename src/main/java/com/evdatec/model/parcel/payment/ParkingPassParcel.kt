/*
 * Moves an optional pass link, wallet link and info text through an Android Parcel. writeToParcel
 * writes the three strings in a fixed order, and CREATOR.createFromParcel reads them back in that
 * same order. A Parcel keeps no field names, so both sequences must change together.
 */
package com.evdatec.model.parcel.payment

import android.os.Parcel
import android.os.Parcelable

data class ParkingPassParcel(
    val parkingPassLink: String? = null,
    val googleWalletLink: String? = null,
    val parkingPassAdditionalInfo: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ParkingPassParcel> {
        override fun createFromParcel(parcel: Parcel): ParkingPassParcel {
            return ParkingPassParcel(
                parkingPassLink = parcel.readString(),
                googleWalletLink = parcel.readString(),
                parkingPassAdditionalInfo = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ParkingPassParcel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null property is written as a null string and comes back as null from readString.
        parcel.writeString(parkingPassLink)
        parcel.writeString(googleWalletLink)
        parcel.writeString(parkingPassAdditionalInfo)
    }
}
