/*
 * Keeps one app-open ad wrapper for each ad unit and screen pair in a concurrent map, and routes
 * load, show, query and destroy requests to it. loadAd creates the wrapper on first use and hands
 * its load to AdConsentChecker.runWhenInitialized. showAd drops the wrapper from the map once its
 * ad is hidden, so the next loadAd for that key builds a new one. The single instance is created
 * lazily in the companion.
 */
package com.ralvolia.core.ads.activity

import android.app.Activity
import android.content.Context
import android.content.pm.ResolveInfo
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralvolia.core.ads.appopen.source.AppOpenAdSource
import com.ralvolia.core.ads.consent.AdConsentChecker
import com.ralvolia.core.analytics.AnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

class AppOpenAdManager private constructor() {
    /**
     * Keys come from buildKey, so unit "u1" on screen "Home" is stored under "u1:Home".
     */
    private val adWrappers = ConcurrentHashMap<String, AppOpenAdWrapper>()

    fun destroyAd(adUnitId: String, screenName: String) {
        Timber.d("destroy: adUnitId=$adUnitId, screenName=$screenName")
        val key = buildKey(adUnitId, screenName)
        // Unknown keys are a no-op apart from logging. A removed wrapper has its ad's event
        // callback and its own callback cleared.
        adWrappers.remove(key)?.let { wrapper ->
            val appOpenAdSource = wrapper.appOpenAdSource
            appOpenAdSource.appOpenAd?.setAdEventCallback(null)
            appOpenAdSource.appOpenAd = null
            wrapper.callback = null
        }
        logAdStates()
    }

    fun isAdLoaded(adUnitId: String, screenName: String): Boolean {
        val key = buildKey(adUnitId, screenName)
        val wrapper = adWrappers[key]
        // Loaded means the wrapper exists and its source still holds an ad.
        return wrapper != null && wrapper.appOpenAdSource.appOpenAd != null
    }

    fun loadAd(
        context: Context,
        resolveInfo: ResolveInfo,
        additionalAttrs: Map<String, Any?>,
        reloadBehavior: ReloadBehavior = ReloadBehavior.ReloadAlways
    ) {
        Timber.d("loadAd: $resolveInfo")
        logAdStates()
        // Posted to the main thread on the process lifecycle scope, so the overload below runs
        // after this call returns.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main) {
            // The ad unit is declared on the resolved activity; the activity name is the screen name
            val activityInfo = resolveInfo.activityInfo ?: return@launch
            // A missing activity info, metadata or ad unit id ends the launch silently, with
            // nothing loaded.
            val adUnitId = activityInfo.metaData?.getString("app_open_ad_unit_id") ?: return@launch
            loadAd(context, adUnitId, activityInfo.name, additionalAttrs, reloadBehavior)
        }
    }

    fun loadAd(
        context: Context,
        adUnitId: String,
        screenName: String,
        additionalAttrs: Map<String, Any?> = emptyMap(),
        reloadBehavior: ReloadBehavior = ReloadBehavior.ReloadAlways
    ) {
        Timber.d("loadAd: $adUnitId, $screenName")
        logAdStates()
        val key = buildKey(adUnitId, screenName)
        var wrapper = adWrappers[key]
        Timber.d("loadAd: existing ad wrapper retrieved for key, $key")
        // The first call for a key fixes params and reloadBehavior. Later calls with other values
        // reuse the existing wrapper unchanged.
        if (wrapper == null) {
            val appOpenAdSource =
                AppOpenAdSource(adUnitId, screenName, params = additionalAttrs)
            wrapper = AppOpenAdWrapper(
                appOpenAdSource = appOpenAdSource,
                reloadBehavior = reloadBehavior
            )
            Timber.d("loadAd: new ad wrapper created for key, $key")
            adWrappers[key] = wrapper
        }
        logAdStates()
        // An ad that is already loaded is never reloaded, whatever reloadBehavior is.
        if (wrapper.appOpenAdSource.appOpenAd != null) {
            Timber.d("loadAd: ad wrapper is already loaded for key, $key, skipping load")
            return
        }
        AdConsentChecker.runWhenInitialized {
            wrapper.load(context)
        }
    }

    private fun logAdStates() {
        val currentAds = adWrappers.map { (key, wrapper) ->
            "$key -> ${wrapper.describeState()}"
        }.joinToString(prefix = "\n\t", separator = "\n\t")
        Timber.i("currentAppOpenAds:${currentAds}")
    }

    fun showAd(
        activity: Activity,
        adUnitId: String,
        screenName: String,
        onAdHidden: () -> Unit
    ) {
        Timber.d("showAd: $adUnitId, $screenName")
        logAdStates()
        try {
            val key = buildKey(adUnitId, screenName)
            val wrapper = adWrappers[key]
            // The caller still gets onAdHidden, so its flow goes on. Only an existing wrapper
            // created with ReloadAfterHidden triggers a reload here.
            if (wrapper == null || wrapper.appOpenAdSource.appOpenAd == null) {
                if (wrapper?.reloadBehavior == ReloadBehavior.ReloadAfterHidden) {
                    loadAd(activity, adUnitId, screenName, emptyMap(), ReloadBehavior.ReloadAfterHidden)
                }
                onAdHidden.invoke()
                return
            }
            wrapper.showAd(activity = activity, onAdHidden = {
                onAdHidden.invoke()
                adWrappers.remove(key, wrapper)
            })
        } catch (t: Throwable) {
            Timber.e(t, "showAd: failed to show ad, ${t.message}")
            AnalyticsManager.logExceptionSimple(
                IllegalStateException(
                    "failed to show ad",
                    t
                )
            )
            onAdHidden.invoke()
        }
    }

    companion object {
        @Volatile
        var instance: AppOpenAdManager? = null
            get() = field ?: synchronized(this) { field ?: AppOpenAdManager().also { field = it } }
            private set

        fun buildKey(adUnitId: String, screenName: String): String {
            return "$adUnitId:$screenName"
        }
    }
}
