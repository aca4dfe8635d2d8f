/*
 * Holds the paging details of one page of an API response.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class PageableResponse(
    val sort: SortResponse,
    val pageNumber: Int,
    val pageSize: Int,
    val offset: Int,
    val paged: Boolean,
    val unpaged: Boolean
) {
    companion object {
        /**
         * Placeholder with a default sort, all numbers zero and both paged flags false.
         */
        fun empty(): PageableResponse = PageableResponse(SortResponse(), 0, 0, 0, false, false)
    }
}
