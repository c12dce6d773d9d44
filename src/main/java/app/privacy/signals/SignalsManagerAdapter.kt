/*
 * Extends the androidx ProtectedSignalsManager over a platform manager. Its override a suspends,
 * calls ApiStubs.stub() and then throws NullPointerException, so it never returns normally.
 */
package app.privacy.signals

import androidx.privacysandbox.ads.adservices.signals.ProtectedSignalsManager
import kotlinx.coroutines.suspendCancellableCoroutine
import sdk.ApiStubs

class SignalsManagerAdapter(val platformManager: android.adservices.signals.ProtectedSignalsManager) : ProtectedSignalsManager() {
    override suspend fun a(request: SignalsUpdateRequest) {
        suspendCancellableCoroutine<Unit> {
            ApiStubs.stub()
            throw NullPointerException()
        }
    }
}
