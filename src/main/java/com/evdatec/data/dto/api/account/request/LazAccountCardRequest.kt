/*
 * Models a payment card as a request body built on BaseRequestBody and mapped by Gson. Equality
 * and hashing use the same card fields plus the inherited iSOLangCode, so equal objects share a
 * hash code, while idV3, address and zipcode take no part in either.
 */
package com.evdatec.data.dto.api.account.request

import com.google.gson.annotations.SerializedName

import com.evdatec.data.dto.api.base.BaseRequestBody

class LazAccountCardRequest : BaseRequestBody() {
    /**
     * These four fields carry no SerializedName, so under Gson's default naming they are keyed by
     * their Kotlin names.
     */
    var idV3: String? = null
    var ccToken: String? = null
    var address: String? = null
    var zipcode: String? = null
    @SerializedName("ExpDate")
    var expDate: String? = null

    @SerializedName("CardLast4")
    var cardLast4: String? = null

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("NickName")
    var nickName: String? = null

    @SerializedName("Id")
    var id: Long = 0

    @SerializedName("CardType")
    var cardType: String? = null

    @SerializedName("CardProcessor")
    var cardProcessor: String? = null

    @SerializedName("CardMode")
    var cardMode: String? = null

    @SerializedName("Active")
    var active: Boolean = false

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }

        // Requires the exact same runtime class, so a subclass instance never equals a
        // LazAccountCardRequest.
        if (obj == null || javaClass != obj.javaClass) {
            return false
        }

        val that = obj as LazAccountCardRequest

        if (id != that.id) {
            return false
        }

        // Each nullable field matches when both sides are null or both hold equal strings, and a
        // single null side makes the objects differ.
        if (if (ccToken != null) ccToken != that.ccToken else that.ccToken != null) {
            return false
        }

        if (if (expDate != null) expDate != that.expDate else that.expDate != null) {
            return false
        }

        if (if (cardType != null) cardType != that.cardType else that.cardType != null) {
            return false
        }

        if (if (cardLast4 != null) cardLast4 != that.cardLast4 else that.cardLast4 != null) {
            return false
        }

        if (if (name != null) name != that.name else that.name != null) {
            return false
        }

        if (if (nickName != null) nickName != that.nickName else that.nickName != null) {
            return false
        }

        if (if (cardProcessor != null) cardProcessor != that.cardProcessor else that.cardProcessor != null) {
            return false
        }

        if (if (iSOLangCode != null) iSOLangCode != that.iSOLangCode else that.iSOLangCode != null) {
            return false
        }

        return if (if (cardMode != null) cardMode != that.cardMode else that.cardMode != null) {
            false
        } else active == that.active
    }

    /**
     * Folds each field in as result = 31 * result + fieldHash, with 0 for null and 1 or 0 for
     * active; for example, with id 2 and only ccToken set, the second step gives 62 +
     * ccToken.hashCode().
     */
    override fun hashCode(): Int {
        // toInt keeps only the low 32 bits, so id 1 and id 4294967297 both start at 1, and equal
        // ids still hash equally.
        var result = id.toInt()
        result = 31 * result + (ccToken?.hashCode() ?: 0)
        result = 31 * result + (expDate?.hashCode() ?: 0)
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + (cardLast4?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + (cardProcessor?.hashCode() ?: 0)
        result = 31 * result + (iSOLangCode?.hashCode() ?: 0)
        result = 31 * result + (cardMode?.hashCode() ?: 0)
        result = 31 * result + if (active) 1 else 0
        return result
    }
}
