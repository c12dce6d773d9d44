package com.ralvolia.core.ads.appopen

import android.app.Application
import com.ralvolia.core.ads.appopen.source.AppOpenAdSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs once consent allows ad requests: points [controller] at [adUnitId] and [screenName] (a new
 * slot when either changed or none exists yet) and loads its ad unless one is loaded or loading.
 */
class LoadAfterConsentCallback(
    private val controller: AppOpenAdController,
    private val adUnitId: String,
    private val screenName: String,
    private val application: Application,
    private val onComplete: (() -> Unit)?,
    private val onFailed: ((AppOpenAdError) -> Unit)?,
) : () -> Any? {

    override fun invoke(): Any? {
        var state = controller.ad
        if (state == null || controller.adUnitId != adUnitId || controller.screenName != screenName) {
            state?.reset()
            state = AppOpenAdState(application, listOf(AppOpenAdSource(adUnitId, screenName)))
            controller.ad = state
            controller.adUnitId = adUnitId
            controller.screenName = screenName
        }
        return scope.launch {
            loadAdIfIdle(state, application, onComplete, onFailed)
        }
    }

    private companion object {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
