package com.ralvolia.core.ads.consent

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.google.android.ump.ConsentInformation
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the consent state and the callbacks waiting for the ads SDK. A callback registered before
 * initialization runs once initialize finishes; it is held strongly, as callers hand in fresh
 * objects that nothing else keeps.
 */
object AdConsentChecker {
    @JvmStatic
    var consentInformation: ConsentInformation? = null

    var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    val initialized = AtomicBoolean(false)
    val initializing = AtomicBoolean(false)

    val pendingCallbacks: MutableList<AtomicReference<() -> Any?>> = mutableListOf()

    val isInitialized: Boolean
        get() = initialized.get()

    /**
     * False until consent information exists and allows requests.
     */
    @JvmStatic
    fun canRequestAds(): Boolean = consentInformation?.canRequestAds() == true

    @JvmStatic
    fun isConsentGiven(): Boolean = canRequestAds()

    /**
     * Starts the ads SDK (initializeMobileAdsSdk), which marks it initialized and runs the waiting
     * callbacks. A second call while it starts, or after, only returns.
     */
    @JvmStatic
    fun initialize(context: Context) {
        if (initialized.get() || !initializing.compareAndSet(false, true)) return
        ProcessLifecycleOwner.get().lifecycleScope.launch { initializeMobileAdsSdk(context.applicationContext) }
    }

    /**
     * Runs callback now when the SDK is initialized, else once it is.
     */
    @JvmStatic
    fun onConsentReady(callback: () -> Any?) {
        if (isInitialized) {
            callback.invoke()
            return
        }
        synchronized(pendingCallbacks) { pendingCallbacks.add(AtomicReference(callback)) }
    }

    @JvmStatic
    fun addConsentCallback(callback: () -> Any?) = onConsentReady(callback)

    @JvmStatic
    fun addCallback(callback: () -> Any?) = onConsentReady(callback)

    @JvmStatic
    fun doOnSdkInit(callback: () -> Any?) = onConsentReady(callback)

    @JvmStatic
    fun runWhenInitialized(callback: () -> Any?) = onConsentReady(callback)

    @JvmStatic
    fun whenConsentReady(callback: () -> Any?) = onConsentReady(callback)
}
