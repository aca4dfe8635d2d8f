package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName
import app.util.CurrencyUtils
import com.evdatec.data.dto.api.account.response.AccountCardDetailsResponse
import com.evdatec.data.dto.api.account.response.VehicleDetailResponse

data class ParkAgainResponse(
  @SerializedName("CurrencySymbol") val currencySymbol: String,
  @SerializedName("CurrencyCode") val currencyCode: String,
  @SerializedName("eDataLocationId") val eDataLocationId: String,
  @SerializedName("LastUsedCreditCard") val lastUsedCreditCard: AccountCardDetailsResponse?,
  @SerializedName("LastUsedVehicle") val lastUsedVehicle: VehicleDetailResponse?,
  @SerializedName("DisplayRateList") val displayRateList: List<DisplayRateResponse>
) {

    /**
     * Every rate gets the currency parsed from the single response-level code. Call this before
     * reading any rate's currency; an empty list changes nothing.
     */
    fun assignCurrencyToProducts() {
        displayRateList.forEach { response ->
            response.currency = CurrencyUtils.parseCurrency(currencyCode)
        }
    }

    /**
     * Only the first rate counts as the parking product; returns null when the list is empty.
     */
    fun getParkingProduct(): DisplayRateResponse? {
        return displayRateList.firstOrNull()
    }

    // A missing id counts as present; only an id of 0 means no card.
    fun hasCreditCard(): Boolean {
        return lastUsedCreditCard != null && lastUsedCreditCard.id != 0L
    }

    // A missing id counts as present; only an id of 0 means no vehicle.
    fun hasVehicle(): Boolean {
        return lastUsedVehicle != null && lastUsedVehicle.id != 0L
    }
}
