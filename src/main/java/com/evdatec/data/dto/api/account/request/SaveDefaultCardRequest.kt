/*
 * Body carrying a token, a card request and a language code. Its unannotated properties serialize
 * under their own capitalized names, and the secondary constructor builds a card request with only
 * id, idV3 and active set.
 */
package com.evdatec.data.dto.api.account.request

data class SaveDefaultCardRequest(
    val Token: String,
    val LAZAccountCardDetail: LazAccountCardRequest,
    val ISOLangCode: String,
) {
    constructor(token: String, cardId: Long, cardIdV3: String, active: Boolean, isoLangCode: String) : this(
        Token = token,
        LAZAccountCardDetail = LazAccountCardRequest().apply {
            id = cardId
            idV3 = cardIdV3
            this.active = active
        },
        ISOLangCode = isoLangCode
    )
}
