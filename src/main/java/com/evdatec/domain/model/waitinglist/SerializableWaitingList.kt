/*
 * Mutable serializable holder for one waiting-list entry; every text field starts null, so readers
 * must handle absent values.
 */
package com.evdatec.domain.model.waitinglist

import java.io.Serializable

class SerializableWaitingList : Serializable {
    var waitingListKey: String? = null
    var waitingListNumber: String? = null
    var rateName: String? = null
    var location: String? = null
    /**
     * Kept as a plain String, not as a WaitingListStatus value.
     */
    var status: String? = null
    var startDateISO: String? = null
    var endDateISO: String? = null
    var expiryDateISO: String? = null
    var createdDateISO: String? = null
    var rateId: String? = null
    var locationId: String? = null
    var timeZoneId: String? = null
    /**
     * Inferred as Int from its default, which is zero.
     */
    var reservationWindow = 0

}
