// Stand-in for the IAB Open Measurement SDK (Vungle build), which no registry serves: an ad
// session that only keeps its owner and its started / finished state; nothing is measured or sent.
package com.iab.omid.library.vungle.adsession

class AdSession(val owner: Owner) {
    var isStarted: Boolean = false
        private set

    var isFinished: Boolean = false
        private set

    fun start() {
        isStarted = true
    }

    fun finish() {
        isFinished = true
    }
}
