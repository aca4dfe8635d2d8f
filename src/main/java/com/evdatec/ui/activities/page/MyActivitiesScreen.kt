/*
 * Navigation key for the activities page, with the account screen as its parent, which stores the
 * selected page tab, the scroll offset and the expanded item ids so they survive being written to
 * a Parcel and read back.
 */
package com.evdatec.ui.activities.page

import android.os.Parcel
import android.os.Parcelable
import app.parking.flow.ParkingPage
import com.evdatec.ui.accountpage.AccountScreen
import flow.ClassKey
import flow.TreeKey

class MyActivitiesScreen(
    var isSubscriptionFlow: Boolean,
    var activitiesPage: ParkingPage = ParkingPage.ACTIVE,
    var scrollYPosition: Int = 0,
    var expandedItems: List<String> = emptyList(),
) : ClassKey(), TreeKey, Parcelable {
    override fun getParentKey(): Any = AccountScreen()

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other scrambles the restored state.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        ParkingPage.values()[parcel.readInt()],
        parcel.readInt(),
        parcel.createStringArrayList()?.toList() ?: emptyList(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isSubscriptionFlow) 1 else 0)
        parcel.writeInt(activitiesPage.ordinal)
        parcel.writeInt(scrollYPosition)
        parcel.writeStringList(expandedItems)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyActivitiesScreen> {
        override fun createFromParcel(parcel: Parcel): MyActivitiesScreen {
            return MyActivitiesScreen(parcel)
        }

        override fun newArray(size: Int): Array<MyActivitiesScreen?> {
            return arrayOfNulls(size)
        }
    }
}
