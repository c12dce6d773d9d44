// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): the profile data of a
// user as one sign-in provider reports it.
package com.google.firebase.auth

import android.net.Uri

interface UserInfo {
    val uid: String
    val providerId: String
    val displayName: String?
    val photoUrl: Uri?
    val email: String?
    val phoneNumber: String?
    val isEmailVerified: Boolean
}
