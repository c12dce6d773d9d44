/*
 * Null-tolerant checks on a cancellation signal, one of which gates running a block, plus a test
 * of whether a credential request includes a Sign in with Google option.
 */
package credentials.helpers

import android.os.CancellationSignal
import android.util.Log
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption

object CredentialHelpers {

    /**
     * A null signal is logged and counts as not canceled.
     */
    @JvmStatic
    fun CancellationSignal?.isSignalCanceled(): Boolean {
        if (this != null) {
            if (isCanceled()) {
                Log.i("PlayServicesImpl", "the flow has been canceled")
                return true
            }
            return false
        }
        Log.i("PlayServicesImpl", "No cancellationSignal found")
        return false
    }

    /**
     * The block runs when the signal is null or not canceled.
     */
    @JvmStatic
    fun CancellationSignal?.runIfNotCanceled(block: () -> Unit) {
        if (isSignalCanceled().not()) {
            block()
        }
    }

    /**
     * A request with no credential options returns false.
     */
    @JvmStatic
    fun GetCredentialRequest.hasGoogleIdOption(): Boolean {
        return credentialOptions.any { it is GetSignInWithGoogleOption }
    }
}
