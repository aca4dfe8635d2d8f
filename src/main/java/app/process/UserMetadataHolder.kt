/*
 * Keeps one UserMetadata privately and exposes no members.
 */
package app.process

import app.metadata.UserMetadata

class UserMetadataHolder(private val userMetadata: UserMetadata)
