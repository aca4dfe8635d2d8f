/*
 * Moves rate display details between Android components through a Parcel: six nullable strings
 * followed by a serialized Currency. writeToParcel and CREATOR.createFromParcel use the same field
 * order. Because Parcel data carries no names, reordering one side without the other would put
 * values into the wrong properties.
 */
package com.evdatec.model.parcel.rate

import android.os.Parcel
import android.os.Parcelable
import java.util.Currency

data class DisplayRateParcel(
    val rateId: String?,
    val rateName: String?,
    val lotId: String?,
    val isoLanguageCode: String?,
    val parkingBeginDateTime: String?,
    val parkingEndDateTime: String?,
    val currency: Currency?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DisplayRateParcel> {
        override fun createFromParcel(parcel: Parcel): DisplayRateParcel {
            // Each readString consumes the next value written by writeToParcel, so these arguments
            // follow the write order exactly.
            return DisplayRateParcel(
                rateId = parcel.readString(),
                rateName = parcel.readString(),
                lotId = parcel.readString(),
                isoLanguageCode = parcel.readString(),
                parkingBeginDateTime = parcel.readString(),
                parkingEndDateTime = parcel.readString(),
                currency = parcel.readSerializable() as Currency?
            )
        }

        override fun newArray(size: Int): Array<DisplayRateParcel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rateId)
        parcel.writeString(rateName)
        parcel.writeString(lotId)
        parcel.writeString(isoLanguageCode)
        parcel.writeString(parkingBeginDateTime)
        parcel.writeString(parkingEndDateTime)
        // Currency is written through Java serialization rather than as a string. A null currency
        // round-trips as null, and the nullable cast on the read side accepts it.
        parcel.writeSerializable(currency)
    }

}
