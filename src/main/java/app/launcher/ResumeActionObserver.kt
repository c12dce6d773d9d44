/*
 * Logs and runs a deferred action each time the observed lifecycle resumes; the launcher requester
 * registers it on construction.
 */
package app.launcher

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.DeferredAction
import timber.log.Timber

class ResumeActionObserver(private val action: DeferredAction) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        Timber.tag(DefaultLauncherRequester.TAG).d("onResume: ")
        action()
    }
}
