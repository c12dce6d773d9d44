/*
 * Signs a user in with Google through Credential Manager, exchanges the Google ID token for a
 * Firebase credential, stores the resulting user and logs a success or failure analytics event.
 * Every step runs inside one runCatching, so any thrown error comes back as a failed Result. That
 * includes an unexpected credential type, a missing provider and a missing user. The stored user
 * takes its names from the sign-in profile when present, and otherwise from the display name.
 */
package com.ralvolia.core.auth

import android.app.Activity

import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest

import com.amplitude.android.utilities.f_2
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.auth.data.UserDataStore
import com.ralvolia.core.auth.model.User
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.Firebase
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.auth

import kotlinx.coroutines.tasks.await

import timber.log.Timber

class AuthHelper(private val userDataStore: UserDataStore) {

    /**
     * Returns the signed-in user paired with whether Firebase reported the account as new.
     */
    suspend fun signInWithGoogle(
        activity: Activity,
        serverClientId: String,
        preferImmediatelyAvailable: Boolean
    ): Result<Pair<User, Boolean>> {
        val loginResult: Result<Pair<User, Boolean>> = runCatching {
            val googleIdOption = GetSignInWithGoogleOption.Builder(serverClientId).build()

            val request = GetCredentialRequest(
                credentialOptions = listOf(googleIdOption),
                preferImmediatelyAvailableCredentials = preferImmediatelyAvailable
            )
            val credentialManager = CredentialManager.create(activity.applicationContext)
            val result = credentialManager.getCredential(activity, request)
            val credential = result.credential

            // Only a custom credential of the Google ID token type is accepted; any other
            // credential fails the result.
            if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                // The access token argument is null, so Firebase signs in from the ID token alone.
                val authCredential = GoogleAuthProvider.getCredential(googleIdTokenCredential.idToken, null)
                val authResult = Firebase.auth.signInWithCredential(authCredential).await()
                val provider = authResult.credential?.provider ?: error("No provider returned from sign-in")
                // User data comes from the first provider entry of the Firebase user, not from the
                // Firebase user object itself.
                val firebaseUser = authResult.user?.providerData?.firstOrNull() ?: error("No user returned from sign-in")
                // Missing additional user info counts as an existing user.
                val newUser = authResult.additionalUserInfo?.isNewUser ?: false
                val profile = authResult.additionalUserInfo?.profile
                val providerGiven = profile?.get("given_name")?.toString()
                val providerFamily = profile?.get("family_name")?.toString()
                // Fall back to splitting the display name when the profile has no name parts
                val fullName = firebaseUser.displayName?.split(" ", limit = 2)
                val given = providerGiven ?: fullName?.firstOrNull().orEmpty()
                // Example: display name "Ana Maria Silva" with no profile names gives given "Ana"
                // and family "Maria Silva"; "Ana" alone gives an empty family name.
                val family = providerFamily ?: fullName?.getOrNull(1).orEmpty()
                val user = User.from(provider, firebaseUser).copy(givenName = given, familyName = family)
                // The user is stored before the pair is built, so a storage failure also yields a
                // failed Result.
                userDataStore.setUser(user)
                Pair(user, newUser)
            } else {
                Timber.w("Unexpected credential type: $credential")
                error("Unexpected credential type: $credential")
            }
        }
        // Logging runs once the outcome is known, and the same Result is returned unchanged.
        loginResult
            .onSuccess { (user, newUser) ->
                Timber.d("Signed in as ${user.email} with provider: ${user.provider}, isNewUser: $newUser")
                AnalyticsManager2.registry.logEvent("user_login_success", LoginEventBuilder(user, newUser, activity))
            }
            .onFailure { failure ->
                Timber.e(failure, "Failed to sign in, ${failure.message}")
                AnalyticsManager2.registry.logEvent("user_login_failure", {
                    this["exception_message"] = failure.message
                    this["screen_name"] = f_2.E(activity)
                })
            }
        return loginResult
    }
}
