package app.installation

/**
 * Installation id and auth token from Firebase Installations; either may be null.
 */
data class FirebaseInstallationId(val fid: String?, val authToken: String?)
