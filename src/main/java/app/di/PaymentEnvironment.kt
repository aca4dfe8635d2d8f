package app.di

/**
 * The Google Pay environment the app pays in.
 */
object PaymentEnvironment {
    // WalletConstants.ENVIRONMENT_TEST
    fun environment(): Int = 3
}
