// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): a credential handed
// to FirebaseAuth.signInWithCredential; [provider] names the provider that issued it.
package com.google.firebase.auth

open class AuthCredential(
    val provider: String,
    val signInMethod: String,
)

/** Credential built from a Google ID token and/or access token. */
class GoogleAuthCredential internal constructor(
    val idToken: String?,
    val accessToken: String?,
) : AuthCredential(GoogleAuthProvider.PROVIDER_ID, GoogleAuthProvider.GOOGLE_SIGN_IN_METHOD)

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"
    const val GOOGLE_SIGN_IN_METHOD = "google.com"

    /** Wraps the tokens; at least one of them must be given. */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential {
        require(idToken != null || accessToken != null) { "Must specify an idToken or an accessToken." }
        return GoogleAuthCredential(idToken, accessToken)
    }
}
