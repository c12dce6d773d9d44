/*
 * Holds a user's profile as a serializable data class built from a Firebase UserInfo plus a
 * provider label. It converts to and from JSON text with the default Json instance for storage.
 */
package com.ralvolia.core.auth.model

import com.google.firebase.auth.UserInfo
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class User(
	val provider: String? = null,
	val uid: String? = null,
	val email: String? = null,
	val phoneNumber: String? = null,
	val displayName: String? = null,
	val givenName: String? = null,
	val familyName: String? = null,
	val photoUrl: String? = null,
	val providerId: String? = null,
	val isEmailVerified: Boolean = false,
) {
	companion object {
		/**
		 * givenName and familyName are not read from UserInfo, so they stay null. photoUrl is kept
		 * as a string so the class stays serializable.
		 */
		fun from(provider: String, userInfo: UserInfo) = User(
			provider = provider,
			uid = userInfo.uid,
			email = userInfo.email,
			phoneNumber = userInfo.phoneNumber,
			displayName = userInfo.displayName,
			photoUrl = userInfo.photoUrl?.toString(),
			providerId = userInfo.providerId,
			isEmailVerified = userInfo.isEmailVerified,
		)

		fun serialize(user: User) = Json.encodeToString(user)
		/**
		 * The default Json instance throws on malformed text or unknown keys.
		 */
		fun deserialize(json: String) = Json.decodeFromString<User>(json)
	}
}
