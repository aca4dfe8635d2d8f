/*
 * Maps card brands to their drawable icons, display name and CVC hint string, and picks a brand
 * either from a stored name or from a card number. fromString compares names ignoring case, while
 * Detector.identify tests the number against each brand's pattern from getRegex in enum
 * declaration order. DEFAULT has no icons and no pattern and is the fallback in every lookup.
 */
package com.evdatec.model.account

import com.evdatec.R

enum class CreditCardType {
    VISA() {
        override val iconSquare: Int
            get() = R.drawable.ic_credit_card_visa_square

        override val iconRectangular: Int
            get() = R.drawable.ic_credit_card_visa_rectangle

        override val displayName: String
            get() = "Visa"

        override val cVCExplanation: Int
            get() = R.string.add_credit_card_cvv_explanation_default
    },
    MASTERCARD() {
        override val iconSquare: Int
            get() = R.drawable.ic_credit_card_mastercard_square

        override val iconRectangular: Int
            get() = R.drawable.ic_credit_card_mastercard_rectangle

        override val displayName: String
            get() = "MasterCard"

        override val cVCExplanation: Int
            get() = R.string.add_credit_card_cvv_explanation_default
    },
    AMEX() {
        override val iconSquare: Int
            get() = R.drawable.ic_credit_card_amex_square

        override val iconRectangular: Int
            get() = R.drawable.ic_credit_card_amex_rectangle

        override val displayName: String
            get() = "American Express"

        override val cVCExplanation: Int
            get() = R.string.add_credit_card_cvv_explanation_amex
    },
    DISCOVER() {
        override val iconSquare: Int
            get() = R.drawable.ic_credit_card_discover_square

        override val iconRectangular: Int
            get() = R.drawable.ic_credit_card_discover_rectangle

        override val displayName: String
            get() = "Discover"

        override val cVCExplanation: Int
            get() = R.string.add_credit_card_cvv_explanation_default
    },
    DINERSCLUB() {
        override val iconSquare: Int
            get() = R.drawable.ic_credit_card_diners_club_square

        override val iconRectangular: Int
            get() = R.drawable.ic_credit_card_diners_club_square

        override val displayName: String
            get() = "Diners Club"

        override val cVCExplanation: Int
            get() = R.string.add_credit_card_cvv_explanation_default
    },
    ELO() {
        override val iconSquare: Int
            get() = R.drawable.ic_credit_card_elo_square

        override val iconRectangular: Int
            get() = R.drawable.ic_credit_card_elo_square

        override val displayName: String
            get() = "Elo"

        override val cVCExplanation: Int
            get() = R.string.add_credit_card_cvv_explanation_default
    },
    HIPERCARD() {
        override val iconSquare: Int
            get() = R.drawable.ic_credit_card_hipercard_square

        override val iconRectangular: Int
            get() = R.drawable.ic_credit_card_hipercard_square

        override val displayName: String
            get() = "Hipercard"

        override val cVCExplanation: Int
            get() = R.string.add_credit_card_cvv_explanation_default
    },
    /**
     * The fallback brand has icon ids of 0, meaning no drawable, and its own CVC string instead of
     * the one most brands share.
     */
    DEFAULT() {
        override val iconSquare: Int
            get() = 0

        override val iconRectangular: Int
            get() = 0

        override val displayName: String
            get() = ""

        override val cVCExplanation: Int
            get() = R.string.add_credit_card_cvv_explanation
    };

    /**
     * iconSquare, iconRectangular and cVCExplanation hold Android resource ids from R, and
     * displayName holds plain text; because they are abstract, every constant must define all
     * four.
     */
    abstract val iconSquare: Int
    abstract val iconRectangular: Int
    abstract val displayName: String
    abstract val cVCExplanation: Int

    companion object {
        /**
         * Null maps straight to DEFAULT; otherwise the first constant whose displayName equals the
         * input ignoring case wins, so "visa" gives VISA, and an unknown name such as "Maestro"
         * falls back to DEFAULT.
         */
        fun fromString(type: String?): CreditCardType = when (type) {
            null -> DEFAULT
            else -> values().firstOrNull { it.displayName.equals(type, true) } ?: DEFAULT
        }
    }

    class Detector {

        companion object {


            /**
             * Identify credit card type by card number.
             */
            fun identify(cardNumber: String): CreditCardType {
                // Returns the first constant in declaration order whose pattern matches, so order
                // decides overlaps: a 16-digit number beginning 401178 fits both VISA and ELO and
                // comes back as VISA.
                CreditCardType.values().forEach {
                    // DEFAULT is the only constant without a pattern, and it is skipped by
                    // returning from the lambda, not from identify.
                    val regex = getRegex(it) ?: return@forEach
                    // Regex.matches needs the whole string to match, so spaces or dashes in the
                    // number make every test fail and give DEFAULT.
                    if (regex.matches(cardNumber)) {
                        return it
                    }
                }
                return DEFAULT
            }

            /**
             * Maps a card type code to a credit card type. Every code currently resolves to DEFAULT.
             */
            fun identifyByType(type: String): CreditCardType {
                when (type) {
                    "V" -> CreditCardType.Companion
                    "M" -> CreditCardType.Companion
                    "NO" -> CreditCardType.Companion
                    "AX" -> CreditCardType.Companion
                }
                return DEFAULT
            }

            private fun getRegex(cardType: CreditCardType): Regex? = when (cardType) {
                // Matches 13 or 16 digits starting with 4: the 4, twelve digits, then an optional
                // group of three.
                VISA -> "^4[0-9]{12}(?:[0-9]{3})?$".toRegex()
                // Matches 16 digits starting 51 to 55, or 16 digits whose first four lie between
                // 2221 and 2720.
                MASTERCARD -> "^5[1-5][0-9]{14}$|^2(?:2(?:2[1-9]|[3-9][0-9])|[3-6][0-9][0-9]|7(?:[01][0-9]|20))[0-9]{12}$".toRegex()
                // Matches 15 digits starting 34 or 37.
                AMEX -> "^3[47][0-9]{13}$".toRegex()
                DISCOVER -> "^65[4-9][0-9]{13}|64[4-9][0-9]{13}|6011[0-9]{12}|(622(?:12[6-9]|1[3-9][0-9]|[2-8][0-9][0-9]|9[01][0-9]|92[0-5])[0-9]{10})$".toRegex()
                // Matches 14 digits: a prefix of 300 to 305, 36 or 38, followed by the remaining
                // digits.
                DINERSCLUB -> "^3(?:0[0-5]|[68][0-9])[0-9]{11}$".toRegex()
                ELO -> "^(?:401178|401179|431274|438935|451416|457393|457631|457632|504175|627780|636297|636368|655000|655001|651652|651653|651654|650485|650486|650487|650488|506699|5067[0-6][0-9]|50677[0-8]|509[0-9]{3})[0-9]{10}$".toRegex()
                HIPERCARD -> "^(606282[0-9]{10}([0-9]{3})?)|(3841[0-9]{15})$".toRegex()
                else -> null
            }
        }
    }

}
