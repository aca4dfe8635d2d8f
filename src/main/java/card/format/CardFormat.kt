package card.format

/** Checks and formats the card number text it was made for. */
interface CardFormat {
    fun isValid(): Boolean

    fun format(): String
}
