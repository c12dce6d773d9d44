package com.ralvolia.core.attribution.referrer.play

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber
import kotlin.coroutines.resume

/**
 * Connection callback of the Play install referrer client: once set up, the referrer details are
 * read and handed to [continuation].
 */
internal class InstallReferrerListener(
    private val startTime: Long,
    private val continuation: CancellableContinuation<Map<String, String>>,
    private val service: PlayAttributionService,
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Any other code leaves the referrer unreadable; the signals then hold the app's own
        // install version only.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            Timber.w("onInstallReferrerSetupFinished: responseCode=$responseCode")
        }
        InstallReferrerSetupFinishedCoroutine(startTime, continuation, service).execute()
    }

    override fun onInstallReferrerServiceDisconnected() {
        Timber.d("onInstallReferrerServiceDisconnected: ")
        // A disconnect before the setup finished ends the wait with no signals.
        if (continuation.isActive) {
            continuation.resume(emptyMap())
        }
    }
}
