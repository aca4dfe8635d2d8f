/*
 * Carries the result of redeeming a promo code: a status code plus optional BigDecimal discount
 * amounts. The companion turns a failing status code into a string resource for the user-facing
 * error message.
 */
package com.evdatec.data.dto.api.reservation.response

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.evdatec.data.R
import java.math.BigDecimal

const val CODE_OK = 200

const val CODE_NOT_FOUND = -1

const val CODE_EXPIRED = -2

const val CODE_USAGE_EXCEEDED = -3

data class RedeemPromoCodeResponse(
        @SerializedName("StatusCode")
        var statusCode: Int = 0,
        @SerializedName("DollarDiscount")
        val dollarDiscount: BigDecimal? = null,
        @SerializedName("PercentDiscount")
        val percentDiscount: BigDecimal? = null,
        @SerializedName("PromoDiscount")
        val promoDiscount: BigDecimal? = null,
        @SerializedName("DiscountTotal")
        val discountTotal: BigDecimal? = null
) {

    companion object {

        @StringRes
        fun getPromoCodeErrorRes(statusCode: Int): Int {
            // Not-found is the default, so any code other than expired or usage-exceeded yields
            // the not-found message, including CODE_OK, the field's default 0 or an unlisted value
            // such as -7.
            var errorRes = R.string.promo_code_error_not_found
            when (statusCode) {
                CODE_EXPIRED -> {
                    errorRes = R.string.promo_code_error_expired
                }
                CODE_USAGE_EXCEEDED -> {
                    errorRes = R.string.promo_code_error_usage_exceeded
                }
            }
            return errorRes
        }
    }
}
