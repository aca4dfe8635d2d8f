package app.di

/**
 * Google Pay settings: the card networks and authentication methods accepted, the merchant, and
 * the gateway tokenisation parameters.
 */
object PaymentConfig {
    fun cardNetworks(): List<String> = listOf("AMEX", "DISCOVER", "MASTERCARD", "VISA")

    fun authMethods(): List<String> = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")

    fun merchantName(): String = "Indigo"

    fun tokenizationParameters(gatewayId: String): Map<String, String> =
        mapOf("gateway" to "getnet", "gatewayMerchantId" to gatewayId)

    fun countryCode(): String = "GB"

    fun currencyCode(): String = "GBP"
}
