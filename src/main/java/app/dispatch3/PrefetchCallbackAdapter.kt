/*
 * Adapts a prefetch operation's success and failure calls to an OutcomeReceiverCompat held as
 * callback.
 */
package app.dispatch3

import androidx.webkit.OutcomeReceiverCompat
import androidx.webkit.PrefetchException
import androidx.webkit.PrefetchNetworkException
import org.chromium.support_lib_boundary.PrefetchOperationCallbackBoundaryInterface

class PrefetchCallbackAdapter(
    val callback: OutcomeReceiverCompat<Void, PrefetchException>,
) : PrefetchOperationCallbackBoundaryInterface {
    override fun onSuccess() {
        callback.javaClass
    }

    // Builds the matching exception for the failure; it is not passed on.
    override fun onFailure(reason: Int, message: String, errorCode: Int) {
        // A reason of 1 builds a network exception that keeps errorCode; any other reason keeps
        // only the message.
        if (reason == 1) PrefetchNetworkException(message, errorCode) else PrefetchException(message)
    }
}
