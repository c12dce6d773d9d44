package com.android.launcher3

import timber.log.Timber

/**
 * Reports the result of an overlay native ad load on the UI thread: a null [error] means the ad
 * loaded.
 */
class AdLoadResultRunnable(private val error: Throwable?) : Runnable {
    override fun run() {
        if (error == null) {
            Timber.d("native ad overlay: ad loaded")
        } else {
            Timber.w(error, "native ad overlay: ad failed to load, ${error.message}")
        }
    }
}
