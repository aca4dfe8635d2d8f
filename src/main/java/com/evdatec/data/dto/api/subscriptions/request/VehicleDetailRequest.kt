/*
 * Holds one vehicle's details as a mutable request body that extends BaseRequestBody and is also
 * Serializable, with capitalized JSON keys; a secondary constructor accepts an Int id.
 */
package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName
import com.evdatec.data.dto.api.base.BaseRequestBody
import java.io.Serializable

data class VehicleDetailRequest(
  @field:SerializedName(value = "Id")
  var id: Long = 0L,
  var idV3: String? = null,
  @field:SerializedName(value = "Tag")
  var tag: String? = null,
  @field:SerializedName(value = "Color")
  var color: String? = null,
  @field:SerializedName(value = "Make")
  var make: String? = null,
  @field:SerializedName(value = "Model")
  var model: String? = null,
  @field:SerializedName(value = "Active")
  var active: Boolean = false,
  @field:SerializedName(value = "Name")
  var name: String? = null,
  @field:SerializedName(value = "State")
  var state: String? = null,
  @field:SerializedName(value = "Country")
  var country: String? = null
) : BaseRequestBody(), Serializable {

  /**
   * Widens the Int id to Long, so 42 becomes 42L; name is not a parameter here, so it keeps its
   * default of null.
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
