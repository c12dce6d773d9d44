package com.ralvolia.core.ads.activity

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.impl.utils.n_2
import com.ralvolia.core.ads.appopen.source.AppOpenAdSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Wraps an app-open ad source with a reload policy and counters of shows and pending show
 * requests.
 */
internal class AppOpenAdWrapper(
    val adSource: AppOpenAdSource,
    val reloadBehavior: ReloadBehavior,
) {
    var showCount = 0

    var showRequestCount = 0

    var pendingAction: (() -> Unit)? = null

    fun describeState(): String {
        return "ad=$adSource, reloadBehavior=$reloadBehavior, showCount=$showCount, showRequestCount=$showRequestCount"
    }

    fun loadAd(context: Context) {
        Timber.d("loadAd: ${describeState()}")
        // This runs in the process scope, so loading outlives the calling activity. A loaded ad is
        // reused unless the policy is EVERY_TIME, which resets and reloads.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            if (adSource.isLoaded) {
                if (reloadBehavior == ReloadBehavior.EVERY_TIME) {
                    adSource.reset(context)
                } else {
                    return@launch
                }
            }
            adSource.load(context)

            // Runs on the IO dispatcher, after load returns.
            pendingAction?.invoke()
        }
    }

    fun showAd(
        activity: Activity,
        onAdHidden: n_2,
    ) {
        Timber.d("showAd: ${describeState()}")
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            if (!adSource.isLoaded) {
                return@launch
            }
            // A repeat show is allowed only under EVERY_TIME, which resets the source first.
            if (showCount > 0) {
                if (reloadBehavior != ReloadBehavior.EVERY_TIME){
                    return@launch
                } else {
                    adSource.reset(activity.applicationContext)
                }
            }

            // Several show requests can overlap. onAdHidden fires only when the last pending one
            // is hidden.
            showRequestCount++
            adSource.onAdHidden {
                showRequestCount--
                if(showRequestCount == 0){
                    showCount--
                    onAdHidden.invoke() }
            }
            adSource.show(activity)
        }
    }

}
