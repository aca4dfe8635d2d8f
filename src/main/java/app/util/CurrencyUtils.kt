/*
 * Formats money with the platform's currency NumberFormat and resolves currency codes.
 * formatAmount turns a string into a BigDecimal and hands it to formatCurrency. formatCurrency
 * picks the given locale or the default, optionally overrides its currency, and formats through
 * formatWith. parseCurrency maps blank or unknown codes to null.
 */
package app.util

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object CurrencyUtils {

    private val numberFormat = DecimalFormat("#0.00", createSymbols())

    @JvmStatic
    fun formatAmount(amount: String?, currency: Currency?, locale: Locale? = null): String {
        val number = try {
            // A null or unparsable amount, such as "12,50", becomes zero. The caller then gets a
            // formatted zero rather than an exception.
            if (amount == null) BigDecimal.ZERO else BigDecimal(amount)
        } catch (ex: NumberFormatException) {
            BigDecimal.ZERO
        }
        return formatCurrency(number, currency, locale)
    }

    private fun formatWith(value: BigDecimal?, numberFormat: NumberFormat): String {
        // A null amount is formatted as zero.
        return if (value == null) numberFormat.format(BigDecimal.ZERO)
        else numberFormat.format(value)
    }

    @JvmStatic
    fun formatCurrency(amount: BigDecimal?, currency: Currency?, locale: Locale? = null): String {
        val currencyInstance = if (locale != null) {
            NumberFormat.getCurrencyInstance(locale)
        } else {
            NumberFormat.getCurrencyInstance()
        }
        // With a null currency, the locale's own currency and symbol are used.
        currency?.let { currencyInstance.currency = currency }
        return formatWith(amount, currencyInstance)
    }

    private fun createSymbols(): DecimalFormatSymbols {
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        return symbols
    }

    fun parseCurrency(currencyCode: String?): Currency? {
        // Null, empty and whitespace-only codes return null without any lookup.
        return if (AndroidUtils.isBlank(currencyCode)) {
            null
        } else {
            try {
                // Codes unknown to Currency throw IllegalArgumentException, which is logged and
                // yields null.
                Currency.getInstance(currencyCode)
            } catch (ex: IllegalArgumentException) {
                timber.log.Timber.e(
                    "Caught IllegalArgumentException: %s is not a supported ISO 4217 code. Message: %s",
                    currencyCode,
                    ex.message
                )
                null
            }
        }
    }
}
