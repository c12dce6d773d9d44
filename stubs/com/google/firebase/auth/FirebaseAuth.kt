// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served). There is no Firebase
// Auth backend to sign in against: nobody is signed in, and signInWithCredential completes with a
// FirebaseAuthException, so callers take their sign-in failure path.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import java.util.concurrent.ConcurrentHashMap

class FirebaseAuth private constructor(val appName: String) {

    /** Always null: no sign-in can succeed. */
    val currentUser: FirebaseUser? get() = null

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forException(
            FirebaseAuthException(
                "ERROR_OPERATION_NOT_ALLOWED",
                "Sign-in with ${credential.provider} is not available in this build."
            )
        )

    fun signOut() {}

    /** Told when the signed-in user changes; with no backend that never happens. */
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    fun addAuthStateListener(listener: AuthStateListener) {}

    fun removeAuthStateListener(listener: AuthStateListener) {}

    companion object {
        private val instances = ConcurrentHashMap<String, FirebaseAuth>()

        /** Works also before FirebaseApp is initialized, since no backend is contacted. */
        @JvmStatic
        fun getInstance(): FirebaseAuth =
            forName(runCatching { FirebaseApp.getInstance().name }.getOrDefault(FirebaseApp.DEFAULT_APP_NAME))

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = forName(app.name)

        private fun forName(name: String): FirebaseAuth = instances.getOrPut(name) { FirebaseAuth(name) }
    }
}

/** Error of a Firebase Auth operation; [errorCode] names the failure. */
open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
