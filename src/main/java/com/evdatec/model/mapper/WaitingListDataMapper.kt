/*
 * Copies a stored waiting-list entry, field by field, into a new SerializableWaitingList.
 */
package com.evdatec.model.mapper

import com.evdatec.domain.model.waitinglist.SerializableWaitingList
import app.storage2.WaitingListEntry

object WaitingListDataMapper {

    /**
     * Values are assigned as they are, with no parsing or checks. The four date fields land in the
     * properties suffixed ISO. Any property not set here keeps whatever a new
     * SerializableWaitingList starts with.
     */
    fun mapToSerializableWaitingList(waitingListEntry: WaitingListEntry) : SerializableWaitingList {
        val waitingList = SerializableWaitingList()
        waitingList.waitingListKey = waitingListEntry.waitingListKey
        waitingList.waitingListNumber = waitingListEntry.waitingListNumber
        waitingList.locationId = waitingListEntry.locationId
        waitingList.location = waitingListEntry.location
        waitingList.status = waitingListEntry.status
        waitingList.rateId = waitingListEntry.rateId
        waitingList.rateName = waitingListEntry.rateName
        waitingList.expiryDateISO = waitingListEntry.expiryDate
        waitingList.reservationWindow = waitingListEntry.reservationWindow
        waitingList.startDateISO = waitingListEntry.startDate
        waitingList.endDateISO = waitingListEntry.endDate
        waitingList.createdDateISO = waitingListEntry.createdDate
        waitingList.timeZoneId = waitingListEntry.timeZoneId
        return waitingList
    }

}
