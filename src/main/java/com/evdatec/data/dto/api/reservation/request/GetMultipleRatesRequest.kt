package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * criteriaList is mutable and starts null, so a request can be built first and filled later.
 */
data class GetMultipleRatesRequest(
  @c_2("Criteria")
  var criteriaList: List<RateCriteriaRequest>? = null
)
