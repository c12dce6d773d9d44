// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): a signed-in user with
// the profiles of each provider linked to it.
package com.google.firebase.auth

abstract class FirebaseUser : UserInfo {
    abstract val providerData: List<UserInfo>
}
