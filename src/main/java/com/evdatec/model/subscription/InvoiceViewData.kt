/*
 * Holds one invoice charge for display, built from API invoice responses, and is made Parcelable
 * by hand. mapToInvoiceViewData turns each response into a view item, filling missing amounts with
 * zero and a missing charge name with an empty string, and converts nested taxation items the same
 * way. writeToParcel and Creator.createFromParcel must keep the same field order: two dates, two
 * amounts, the name, then a count followed by that many taxation items.
 */
package com.evdatec.model.subscription

import android.os.Parcel
import android.os.Parcelable
import com.evdatec.data.dto.api.portalservice.response.InvoiceResponse
import java.math.BigDecimal
import java.util.Date

data class InvoiceViewData(
    val startDate: Date?,
    val endDate: Date?,
    val amountWithoutTax: BigDecimal,
    val taxAmount: BigDecimal,
    val chargeName: String,
    val taxationItems: List<TaxationItemViewData>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceViewData> = Creator()

        fun mapToInvoiceViewData(invoices: List<InvoiceResponse>): List<InvoiceViewData> = invoices.map { invoiceResponse ->
            val startDate = invoiceResponse.serviceStartDate
            val endDate = invoiceResponse.serviceEndDate
            // Defaulting to BigDecimal.ZERO keeps the amount fields non-null, which the non-null
            // casts in createFromParcel rely on.
            val amountWithoutTax = invoiceResponse.amountWithoutTax ?: BigDecimal.ZERO
            val taxAmount = invoiceResponse.taxAmount ?: BigDecimal.ZERO
            val chargeName = invoiceResponse.chargeName ?: ""
            // A null taxationItems list becomes an empty list through orEmpty.
            val taxationItems =
                invoiceResponse.taxationItems?.let { taxationItems -> TaxationItemViewData.mapToInvoiceViewData(taxationItems) }.orEmpty()

            InvoiceViewData(
                startDate = startDate,
                endDate = endDate,
                amountWithoutTax = amountWithoutTax,
                taxAmount = taxAmount,
                chargeName = chargeName,
                taxationItems = taxationItems
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeSerializable(amountWithoutTax)
        parcel.writeSerializable(taxAmount)
        parcel.writeString(chargeName)
        // The size goes first so the reader knows how many items follow, since the items are
        // written inline rather than as a parcelable list.
        parcel.writeInt(taxationItems.size)
        taxationItems.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InvoiceViewData> {
        override fun createFromParcel(parcel: Parcel): InvoiceViewData {
            return InvoiceViewData(
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                mutableListOf<TaxationItemViewData>().apply {
                    // Reads exactly the count written by writeToParcel; any mismatch would shift
                    // every later read.
                    repeat(parcel.readInt()) {
                        add(TaxationItemViewData.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<InvoiceViewData?> {
            return arrayOfNulls(size)
        }
    }
}
