package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2
import com.evdatec.data.dto.api.base.BaseRequestBody

data class GetMostPopularProductsRequest(
  @c_2("Criteria")
  val criteria: List<MostPopularProductCriteria>,
  @c_2("SalesChannelKey")
  val salesChannelKey: String = "app",
  @Transient private val langCode: String
) : BaseRequestBody() {
  /**
   * Runs on every construction, copy() included, so the base body always receives the transient
   * langCode.
   */
  init {
    iSOLangCode = langCode
  }
}
