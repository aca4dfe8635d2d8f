package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName as c_2
import com.evdatec.data.dto.api.base.BaseRequestBody
import java.io.Serializable

/**
 * Every property is mutable with a default, so an instance can be created empty and filled later.
 * idV3 alone carries no annotation.
 */
data class VehicleDetailRequest(
  @field:c_2(value = "Id")
  var id: Long = 0L,
  var idV3: String? = null,
  @field:c_2(value = "Tag")
  var tag: String? = null,
  @field:c_2(value = "Color")
  var color: String? = null,
  @field:c_2(value = "Make")
  var make: String? = null,
  @field:c_2(value = "Model")
  var model: String? = null,
  @field:c_2(value = "Active")
  var active: Boolean = false,
  @field:c_2(value = "Name")
  var name: String? = null,
  @field:c_2(value = "State")
  var state: String? = null,
  @field:c_2(value = "Country")
  var country: String? = null
) : BaseRequestBody(), Serializable {

  /**
   * Takes an Int id, widened to Long, e.g. 42 becomes 42L; name is not accepted and stays null.
   */
  constructor(
    id: Int,
    active: Boolean,
    idV3: String?,
    tag: String?,
    color: String?,
    make: String?,
    model: String?,
    state: String?,
    country: String?
  ) : this(
    id = id.toLong(),
    idV3 = idV3,
    tag = tag,
    color = color,
    make = make,
    model = model,
    active = active,
    state = state,
    country = country
  )
}
