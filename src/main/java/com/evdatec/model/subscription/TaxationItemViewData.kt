/*
 * Carries one tax line of a subscription invoice between Android components as a Parcelable, and
 * builds such lines from API response items. The companion's mapper replaces each null response
 * field with an empty string or zero, so every property is non-null. writeToParcel and CREATOR
 * must write and read all twelve fields in the same order for a parcel to round-trip.
 */
package com.evdatec.model.subscription

import android.os.Parcel
import android.os.Parcelable
import com.evdatec.data.dto.api.portalservice.response.TaxationItemResponse
import java.math.BigDecimal

data class TaxationItemViewData (
    var exemptAmount: BigDecimal,
    var id: String,
    var jurisdiction: String,
    var locationCode: String,
    var name: String,
    var taxAmount: BigDecimal,
    var taxCode: String,
    var taxCodeDescription: String,
    var taxDate: String,
    var taxRate: String,
    var taxRateDescription: String,
    var taxRateType: String
        ): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Parcel has no BigDecimal writer, so exemptAmount and taxAmount go through Java
            // serialization, and createFromParcel casts them back to BigDecimal.
            writeSerializable(exemptAmount)
            // The order of writes must match the order of reads in createFromParcel; changing it
            // on one side only shifts every later value into the wrong property.
            writeString(id)
            writeString(jurisdiction)
            writeString(locationCode)
            writeString(name)
            writeSerializable(taxAmount)
            writeString(taxCode)
            writeString(taxCodeDescription)
            writeString(taxDate)
            writeString(taxRate)
            writeString(taxRateDescription)
            writeString(taxRateType)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField val CREATOR: android.os.Parcelable.Creator<TaxationItemViewData> = object : android.os.Parcelable.Creator<TaxationItemViewData> {
            // Each readString is asserted non-null with !!, which holds because writeToParcel is
            // given only non-null properties; a parcel holding a null string here would throw.
            override fun createFromParcel(source: android.os.Parcel): TaxationItemViewData = TaxationItemViewData(
                exemptAmount = source.readSerializable() as BigDecimal,
                id = source.readString()!!,
                jurisdiction = source.readString()!!,
                locationCode = source.readString()!!,
                name = source.readString()!!,
                taxAmount = source.readSerializable() as BigDecimal,
                taxCode = source.readString()!!,
                taxCodeDescription = source.readString()!!,
                taxDate = source.readString()!!,
                taxRate = source.readString()!!,
                taxRateDescription = source.readString()!!,
                taxRateType = source.readString()!!

            )
            // Slots start as null to match the Creator contract's nullable array type.
            override fun newArray(size: Int): Array<TaxationItemViewData?> = arrayOfNulls(size)
        }

        /**
         * Produces one view item per response item, in the same order, and an empty list yields an
         * empty list. For example, an item whose taxAmount and name are null becomes one with
         * taxAmount BigDecimal.ZERO and name "".
         */
        fun mapToInvoiceViewData(taxationItems: List<TaxationItemResponse>): List<TaxationItemViewData> {
            return taxationItems.map {
                TaxationItemViewData (
                    exemptAmount = it.exemptAmount ?: BigDecimal.ZERO,
                    id = it.id ?: "",
                    jurisdiction = it.jurisdiction ?: "",
                    locationCode = it.locationCode ?: "",
                    name = it.name ?: "",
                    taxAmount = it.taxAmount ?: BigDecimal.ZERO,
                    taxCode = it.taxCode ?: "",
                    taxCodeDescription = it.taxCodeDescription ?: "",
                    taxDate = it.taxDate ?: "",
                    taxRate = it.taxRate ?: "",
                    taxRateDescription = it.taxRateDescription ?: "",
                    taxRateType = it.taxRateType ?: ""
                )
            }
        }

    }
}
