package app.waitlist

import com.evdatec.data.dto.api.subscriptions.request.AddToWaitListRequest
import com.evdatec.data.dto.api.subscriptions.response.AddToWaitListResponse
import com.evdatec.data.dto.api.subscriptions.response.DeleteFromWaitListResponse
import com.evdatec.data.dto.api.subscriptions.response.WaitListLocationResponse
import com.evdatec.data.dto.api.subscriptions.response.WaitListResponse
import com.evdatec.data.services.old.base.ApiResult

/**
 * The subscription wait list backend: a user's wait-list requests, a wait list's car park and
 * product, leaving and joining a wait list.
 */
interface WaitListServiceApi {
    /**
     * Throws (an IOException) when the list can't be had.
     */
    suspend fun getWaitList(userId: String): List<WaitListResponse>

    suspend fun getWaitListLocation(waitListId: String): WaitListLocationResponse

    suspend fun deleteFromWaitList(item: String, language: String): ApiResult<DeleteFromWaitListResponse>

    suspend fun addToWaitList(request: AddToWaitListRequest, locale: String): ApiResult<AddToWaitListResponse>
}
