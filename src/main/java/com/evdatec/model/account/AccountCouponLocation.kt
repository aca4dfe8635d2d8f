/*
 * Holds one coupon location, with its id, name and product names, read from JSON by the Gson field
 * names and passed between Android components as a Parcelable.
 */
package com.evdatec.model.account

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class AccountCouponLocation(
    @SerializedName("LocationName")
    val locationName: String,

    @SerializedName("LocationId")
    val locationId: String,

    @SerializedName("ProductNames")
    val productNames: List<String>,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes name, id, then the product list; createFromParcel reads them back in this same order,
     * so both must change together, and its non-null assertions throw if a field comes back null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(locationName)
        writeString(locationId)
        writeStringList(productNames)
    }

    companion object CREATOR : Parcelable.Creator<AccountCouponLocation> {
        override fun createFromParcel(parcel: Parcel): AccountCouponLocation = AccountCouponLocation(
            locationName = parcel.readString()!!,
            locationId = parcel.readString()!!,
            productNames = parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<AccountCouponLocation?> = arrayOfNulls(size)
    }
}
