/*
 * Holds one page of car park subscription products from the API, with the page's counts, position
 * flags and sort info alongside the content list.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class SubscriptionCarParkResponse(

    val content: List<CarParkProductResponse>,
    val pageable: PageableResponse,
    val totalPages: Int,
    val totalElements: Int,
    val last: Boolean,
    val numberOfElements: Int,
    val sort: SortResponse,
    val first: Boolean,
    val size: Int,
    val number: Int

) {

    companion object {

        /**
         * Builds a page with no content: all counts are zero, and first and last are both false.
         */
        fun empty() = SubscriptionCarParkResponse(
            content = emptyList(),
            pageable = PageableResponse.empty(),
            totalPages = 0,
            totalElements = 0,
            last = false,
            numberOfElements = 0,
            sort = SortResponse(),
            first = false,
            size = 0,
            number = 0
        )

    }

}
