/*
 * Wraps the one balance number Gson reads from a balance JSON reply.
 */
package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName

data class BalanceResponse(@field:SerializedName("balance") var balance: Float?)
