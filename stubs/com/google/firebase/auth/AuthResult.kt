// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): the outcome of a
// successful sign-in.
package com.google.firebase.auth

interface AdditionalUserInfo {
    val providerId: String?
    val profile: Map<String, Any>?
    val username: String?
    val isNewUser: Boolean
}

interface AuthResult {
    val user: FirebaseUser?
    val additionalUserInfo: AdditionalUserInfo?
    val credential: AuthCredential?
}
