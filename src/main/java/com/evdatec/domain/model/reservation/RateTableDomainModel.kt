/*
 * Holds one reservation rate row as a mutable data class. Every property has a default, so an
 * instance can be built with no arguments and filled in field by field.
 */
package com.evdatec.domain.model.reservation

import java.math.BigDecimal

data class RateTableDomainModel(
    var id: Long = 0,
    var rateDetailId: Long = 0,
    var optionalId: Long = 0,
    var fromDate: String? = null,
    var fromTime: String? = null,
    var toDate: String? = null,
    var toTime: String? = null,
    var locationId: String? = null,
    var amount: BigDecimal? = null,
    var rateName: String? = null,
    var rateDay: String? = null,
    var includeInRate: Boolean = false,
    var identifier: String? = null,
    var rateMode: Int = 0,
    var itemType: Int = 0,
    var isDailyPass: Boolean = false,
    var rateTitle: String? = null,
    var doNotDisplay: Boolean = false,
    var shortDescription: String? = null,
    var isOptionPercent: Boolean = false,
    var transientRateId: Long = 0,
    var isFlatRate: Boolean = false
)
