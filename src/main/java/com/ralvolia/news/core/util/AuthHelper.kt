/*
 * Signs a user in with Google through Credential Manager, then trades the Google ID token for a
 * Firebase session. Everything up to the Firebase sign-in runs inside runCatching, so a cancelled
 * dialog, a wrong credential type or a Firebase error all reach one failure path. On success it
 * logs analytics, copies email, phone and names from the first provider entry onto the Braze user,
 * and calls the nav handler with that entry. On failure it calls the handler with the exception.
 */
package com.ralvolia.news.core.util

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.news.core.ui.navigation.WeatherNavHandler
import com.ralvolia.service.braze.push.BrazeUser
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.Firebase
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.auth
import kotlinx.coroutines.tasks.await
import timber.log.Timber

object AuthHelper {
    suspend fun startSignInFlow(context: Context, clientId: String, navHandler: WeatherNavHandler): Result<AuthResult> {
        return runCatching {
            // 1. Setup the Google ID Option
            val signInWithGoogleOption = GetSignInWithGoogleOption.Builder(clientId)
                .build()

            val request = GetCredentialRequest(
                credentialOptions = listOf(signInWithGoogleOption)
            )

            // 2. Get the Credential (Native Dialog)
            val credentialManager = CredentialManager.create(context)
            // Shows the system account picker and suspends until the user chooses; a cancel or a
            // missing account is thrown and lands in onFailure.
            val result = credentialManager.getCredential(context, request)

            // 3. Extract ID Token
            val credential = result.credential
            // Only a Google ID token credential is accepted; any other type is treated as an
            // error.
            if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                val idToken = googleIdTokenCredential.idToken

                // 4. Sign in to Firebase
                val firebaseCredential = GoogleAuthProvider.getCredential(idToken, null)
                // Awaiting the Task makes the Firebase AuthResult the value of runCatching, which
                // onSuccess then receives.
                Firebase.auth.signInWithCredential(firebaseCredential).await()
            } else {
                Timber.w("Unexpected credential type: ${result.credential}")
                // Throwing routes the unexpected credential to onFailure, so the nav handler
                // receives this exception.
                throw IllegalStateException("Unexpected credential type: ${result.credential}")
            }
        }
            .onSuccess { result ->
                AnalyticsManager.logEvent("user_login_success") {
                    put("provider", result.credential?.provider)
                    put("uid", result.user?.uid)
                    put("email", result.user?.email)
                    put("is_new_user", result.additionalUserInfo?.isNewUser?.toString())
                }
                // Only the first provider entry is read; with none, no Braze profile is set and
                // the handler gets null, null.
                val providerData = result.user?.providerData?.firstOrNull()
                if (providerData != null) {
                    Timber.d("Signed in as ${providerData.email} with provider: ${providerData.providerId}")
                    val brazeUser = BrazeUser.get(context)
                    providerData.email?.let { brazeUser.setEmail(it) }
                    providerData.phoneNumber?.let { brazeUser.setPhone(it) }

                    // Try to get names from additionalUserInfo first (for Google Sign In)
                    val profile = result.additionalUserInfo?.profile
                    
                    // Split the display name in case given/family name is missing
                    val displayNameParts = providerData.displayName?.split(" ")

                    // The profile's given_name wins; otherwise the first word of the display name
                    // is used, e.g. "Ada Lovelace" gives "Ada".
                    val firstName = profile?.get("given_name")?.toString() 
                        ?: displayNameParts?.getOrNull(0)
                    
                    // The fallback takes only the second word, so "Mary Ann Smith" gives "Ann",
                    // and a one-word name gives null.
                    val lastName = profile?.get("family_name")?.toString()
                        ?: displayNameParts?.getOrNull(1)

                    brazeUser.setNames(firstName, lastName)
                    navHandler(providerData, null)
                } else {
                    Timber.e("Failed to get provider data")
                    // Firebase sign-in succeeded but there is no provider entry, so the handler
                    // gets neither data nor an error.
                    navHandler(null, null)
                }
            }
            .onFailure { ex ->
                Timber.e(ex, "Failed to sign in, ${ex.message}")
                AnalyticsManager.logEvent("user_login_failure") {
                    put("error", ex.message)
                }
                // Passing the exception lets the handler tell a failure apart from the success
                // case that has no data.
                navHandler(null, ex)
            }
    }
}
