package app.di

/**
 * Which subscription access credentials need something shipped: the physical card does, a digital
 * credential does not.
 */
class CredentialSettings {
    fun requiresShipping(credentialTypes: List<String>): Boolean = credentialTypes.contains("Physical")
}
