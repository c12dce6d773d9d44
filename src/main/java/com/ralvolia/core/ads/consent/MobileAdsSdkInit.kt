/*
 * Brings up the ad SDKs in sequence: Mintegral mute settings first, then Audience Network, which
 * is awaited through a suspended coroutine, then AdMob with the app id and a test device list.
 * Afterwards it removes the consent lifecycle callbacks and sets the shared initialized and
 * initializing flags on AdConsentChecker. Last, it runs the callbacks that were queued while
 * initialization was pending.
 */
package com.ralvolia.core.ads.consent

import android.app.Application
import android.content.Context
import com.facebook.ads.AudienceNetworkAds
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.mbridge.msdk.out.MBridgeSDKFactory
import ui.resources.StringRes
import com.ralvolia.core.ads.consent.AdConsentChecker as ReloadBehavior
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun initializeMobileAdsSdk(appContext: Context) {
    // Either a null result or any thrown error leaves an empty list of test device ids.
    val testDeviceIds: List<String> = try {
        null
    } catch (e: Throwable) {
        Timber.w(e, "initializeMobileAdsSdk: failed to load test device ids, ${e.message}")
        null
    } ?: listOf()

    // Configure Mintegral SDK to start muted
    try {
        // Mintegral failures are only logged, so they never stop the Audience Network and AdMob
        // steps below.
        val sdk = MBridgeSDKFactory.getMBridgeSDK()
        sdk.setPlayVideoMute(287, 1)
        sdk.setPlayVideoMute(94, 1)
        Timber.d("initializeMintegralSdk: Mintegral SDK initialized successfully")
    } catch (throwable: Throwable) {
        Timber.e(throwable, "initializeMintegralSdk: failed to initialize Mintegral SDK")
    }

    //AN Ads Init callback
    val result = suspendCoroutine<AudienceNetworkAds.InitResult> { continuation ->
        Timber.d("initializeAudienceNetworkAds: ")
        // The coroutine stays suspended until the init listener fires. If the listener never calls
        // back, nothing below runs, and a second resume of the same continuation would throw.
        AudienceNetworkAds.buildInitSettings(appContext)
            .withInitListener { initResult -> continuation.resume(initResult) }
            .initialize()
    }
    Timber.d("initializeAudienceNetworkAds: audience network init complete, ${result.message}")

    // The listener only logs adapter statuses, and the lines after MobileAds.initialize do not
    // wait for it.
    val initListener: (InitializationStatus) -> Unit = { initializationStatus ->
        logAdapterStatuses(initializationStatus)
    }

    Timber.d("initializeAdMobSdk: ")
    MobileAds.initialize(
        /* context = */ appContext,
        /* config = */ InitializationConfig.Builder(appContext.getString(StringRes.admob_app_id))
            .setRequestConfiguration(
                RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds)
                    .build()
            )
            .build(),
        /* listener = */ initListener
    )
    MobileAds.setUserMutedApp(true)
    Timber.d("initializeAdMobSdk: admob init complete")

    // unregister temp consent lifecycle callbacks
    val unregisterApp = (appContext as Application)
    Timber.d("unregisterActivityLifecycleCallbacks: ")
    ReloadBehavior.lifecycleCallbacks?.let { unregisterApp.unregisterActivityLifecycleCallbacks(it) }
    ReloadBehavior.lifecycleCallbacks = null
    // Setting initialized before clearing initializing means the two flags are never both false
    // between these two lines.
    ReloadBehavior.initialized.set(true)
    ReloadBehavior.initializing.set(false)

    // run callbacks that were waiting for the SDK initialization
    val pending = ReloadBehavior.pendingCallbacks.toList()
    ReloadBehavior.pendingCallbacks.clear()
    // Entries whose get() returns null are dropped, and the remaining callbacks run in queue
    // order.
    pending.mapNotNull { it.get() }.forEach { it.invoke() }
}

/**
 * Writes one debug line per adapter entry; an empty map logs nothing.
 */
private fun logAdapterStatuses(initializationStatus: InitializationStatus) {
    for (status in initializationStatus.adapterStatusMap) {
        val adapterClass = status.key
        val adapterStatus = status.value
        val initializationState = adapterStatus.initializationState
        Timber.d("initializeAdMobSdk: admob adapter status, $adapterClass: $initializationState")
    }
}
