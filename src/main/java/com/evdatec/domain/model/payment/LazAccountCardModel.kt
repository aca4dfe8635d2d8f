/*
 * Mutable card record for an account, with every field defaulted so an instance can be built
 * empty. equals and hashCode are written by hand over the same eleven fields and leave idV3,
 * address and zipcode out. toString prints all fourteen fields.
 */
package com.evdatec.domain.model.payment

data class LazAccountCardModel(

        var id: Long = 0,

        var idV3: String? = null,

        var ccToken: String? = null,

        var expDate: String? = null,

        var cardType: String? = null,

        var cardLast4: String? = null,

        var name: String? = null,

        var nickName: String? = null,

        var cardProcessor: String? = null,

        var active: Boolean = false,

        var cardMode: String? = null,

        var iSOLangCode: String? = null,

        var address: String? = null,

        var zipcode: String? = null
) {

    /**
     * Two cards that differ only in idV3, address or zipcode compare equal. Keep this field set in
     * step with hashCode so that equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || LazAccountCardModel::class != other::class) return false

        other as LazAccountCardModel

        if (id != other.id) return false
        if (ccToken != other.ccToken) return false
        if (expDate != other.expDate) return false
        if (cardType != other.cardType) return false
        if (cardLast4 != other.cardLast4) return false
        if (name != other.name) return false
        if (nickName != other.nickName) return false
        if (cardProcessor != other.cardProcessor) return false
        if (iSOLangCode != other.iSOLangCode) return false
        if (cardMode != other.cardMode) return false
        if (active != other.active) return false

        return true
    }

    override fun hashCode(): Int {
        // toInt keeps only the low 32 bits of id, so ids that differ only above them seed the same
        // hash. That stays consistent because equals still compares the full Long.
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

    /**
     * Prints every field, including the three that equals ignores, so two cards that compare equal
     * can still print differently.
     */
    override fun toString(): String {
        return "LazAccountCardModel(id=$id, " +
                "idV3=$idV3, " +
                "ccToken=$ccToken, " +
                "expDate=$expDate, " +
                "cardType=$cardType, " +
                "cardLast4=$cardLast4, " +
                "name=$name, " +
                "nickName=$nickName, " +
                "cardProcessor=$cardProcessor, " +
                "active=$active, " +
                "cardMode=$cardMode, " +
                "iSOLangCode=$iSOLangCode, " +
                "address=$address, " +
                "zipcode=$zipcode)"
    }
}
