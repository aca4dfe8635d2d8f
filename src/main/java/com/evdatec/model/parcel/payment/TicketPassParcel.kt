package com.evdatec.model.parcel.payment

import org.threeten.bp.ZonedDateTime
import android.os.Parcel
import android.os.Parcelable

data class TicketPassParcel(
    val freeExitUntil: ZonedDateTime
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TicketPassParcel> {
        override fun createFromParcel(parcel: Parcel): TicketPassParcel {
            // The non-null cast holds because writeToParcel always writes a non-null ZonedDateTime.
            // A null read here would throw instead of building the object.
            return TicketPassParcel(
                freeExitUntil = parcel.readSerializable() as ZonedDateTime
            )
        }

        override fun newArray(size: Int): Array<TicketPassParcel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(freeExitUntil)
    }

}
