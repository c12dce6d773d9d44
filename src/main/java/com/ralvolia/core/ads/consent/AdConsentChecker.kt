package com.ralvolia.core.ads.consent

import android.app.Application
import android.content.Context
import com.google.android.ump.ConsentInformation
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the consent state and the callbacks waiting for the ads SDK. A callback registered before
 * initialization runs once initialize finishes; it is held weakly, so one whose owner is gone is
 * skipped.
 */
object AdConsentChecker {
    @JvmStatic
    var consentInformation: ConsentInformation? = null

    var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    val initialized = AtomicBoolean(false)
    val initializing = AtomicBoolean(false)

    val pendingCallbacks: MutableList<WeakReference<() -> Any?>> = mutableListOf()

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
     * Marks the SDK as initialized and runs the waiting callbacks from a copy, after the list is
     * cleared. A second call only returns.
     */
    @JvmStatic
    fun initialize(context: Context) {
        if (initialized.get() || !initializing.compareAndSet(false, true)) return
        initialized.set(true)
        initializing.set(false)
        val pending = synchronized(pendingCallbacks) {
            pendingCallbacks.toList().also { pendingCallbacks.clear() }
        }
        pending.mapNotNull { it.get() }.forEach { it.invoke() }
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
        synchronized(pendingCallbacks) { pendingCallbacks.add(WeakReference(callback)) }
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
