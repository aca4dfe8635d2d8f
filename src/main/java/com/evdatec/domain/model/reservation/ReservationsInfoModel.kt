package com.evdatec.domain.model.reservation

/**
 * Domain representation of reservations info
 */
data class ReservationsInfoModel(var totalCount: Int = 0,
								 var reservations: List<ReservationItemModel>? = null)
