package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Float keeps about seven significant digits; handle a null balance separately from zero.
 */
data class BalanceResponse(@field:c_2("balance") var balance: Float?)
