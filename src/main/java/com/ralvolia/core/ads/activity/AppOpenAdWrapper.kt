package com.ralvolia.core.ads.activity

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralvolia.core.ads.appopen.source.AppOpenAdSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Wraps an app-open ad source with a reload policy and counters of shows and pending show
 * requests.
 */
internal class AppOpenAdWrapper(
    val appOpenAdSource: AppOpenAdSource,
    val reloadBehavior: ReloadBehavior,
) {
    var showCount = 0

    var showRequestCount = 0

    var callback: (() -> Unit)? = null

    fun describeState(): String {
        return "ad=$appOpenAdSource, reloadBehavior=$reloadBehavior, showCount=$showCount, showRequestCount=$showRequestCount"
    }

    fun load(context: Context) {
        Timber.d("loadAd: ${describeState()}")
        // This runs in the process scope, so loading outlives the calling activity. A loaded ad is
        // reused unless the policy is ReloadAlways, which resets and reloads.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            if (appOpenAdSource.isLoaded) {
                if (reloadBehavior == ReloadBehavior.ReloadAlways) {
                    appOpenAdSource.reset(context)
                } else {
                    return@launch
                }
            }
            // A failed load (no fill) is only logged: the slot stays empty, so a show finds no ad.
            runCatching { appOpenAdSource.load(context) }
                .onFailure { Timber.w(it, "loadAd: no ad loaded, ${describeState()}") }

            // Runs on the IO dispatcher, after load returns.
            callback?.invoke()
        }
    }

    fun showAd(
        activity: Activity,
        onAdHidden: () -> Unit,
    ) {
        Timber.d("showAd: ${describeState()}")
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            if (!appOpenAdSource.isLoaded) {
                return@launch
            }
            // A repeat show is allowed only under ReloadAlways, which resets the source first.
            if (showCount > 0) {
                if (reloadBehavior != ReloadBehavior.ReloadAlways){
                    return@launch
                } else {
                    appOpenAdSource.reset(activity.applicationContext)
                }
            }

            // Several show requests can overlap. onAdHidden fires only when the last pending one
            // is hidden.
            synchronized(this@AppOpenAdWrapper) { showRequestCount++ }
            appOpenAdSource.onAdHidden {
                val remaining = synchronized(this@AppOpenAdWrapper) { --showRequestCount }
                if(remaining == 0){
                    showCount++
                    onAdHidden.invoke() }
            }
            appOpenAdSource.show(activity)
        }
    }

}
