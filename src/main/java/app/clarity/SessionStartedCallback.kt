package app.clarity

import timber.log.Timber

/**
 * Called by Clarity with the id of each session it starts.
 */
class SessionStartedCallback : (String) -> Unit {
    override fun invoke(sessionId: String) {
        Timber.d("onSessionStarted: sessionId=$sessionId")
    }
}
