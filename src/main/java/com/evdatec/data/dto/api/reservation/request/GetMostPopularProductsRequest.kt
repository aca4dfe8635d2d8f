/*
 * Body listing popular-product criteria, with the sales channel defaulting to app.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName
import com.evdatec.data.dto.api.base.BaseRequestBody

data class GetMostPopularProductsRequest(
  @SerializedName("Criteria")
  val criteria: List<MostPopularProductCriteria>,
  @SerializedName("SalesChannelKey")
  val salesChannelKey: String = "app",
  @Transient private val langCode: String
) : BaseRequestBody() {
  /**
   * Gson skips the transient langCode, so its value is copied into the inherited iSOLangCode.
   */
  init {
    iSOLangCode = langCode
  }
}
