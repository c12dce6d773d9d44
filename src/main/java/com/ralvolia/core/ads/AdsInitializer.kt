/*
 * Starts the AppLovin SDK at app startup through androidx.startup, after the analytics, Timber
 * tree and WorkManager initializers named in dependencies have run. create sets the SDK settings
 * and the terms-and-privacy flow before it calls initialize, and returns at once. The completion
 * callback later sets isFullyInitialized. create also registers consent lifecycle callbacks on the
 * Application and stores them in AdConsentChecker so they can be reached later.
 */
package com.ralvolia.core.ads

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import androidx.core.net.toUri
import androidx.startup.Initializer
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.ralvolia.core.ads.consent.AdConsentChecker
import com.ralvolia.core.ads.consent.ConsentLifecycleCallbacks
import com.ralvolia.core.analytics.AnalyticsInitializer
import com.ralvolia.core.common.TimberTreeInitializer
import com.ralvolia.core.common.WorkManagerInitializer
import debug.DebugHelper
import logging.AppLogger
import prefs.PrefsHelper
import resources.R

@Keep
class AdsInitializer : Initializer<AdsInitializer> {

    /**
     * Written only by onSdkInitialized, so it is false from create until the SDK reports
     * completion, and readers must tolerate that window.
     */
    var isFullyInitialized: Boolean = false
        private set

    override fun create(context: Context): AdsInitializer {
        // Initialize the AppLovin SDK
        val initConfig = AppLovinSdkInitializationConfiguration
            .builder(context.getString(R.string.applovin_sdk_key), context)
            .setMediationProvider("max")
            .build()

        val sdk = AppLovinSdk.getInstance(context)

        // These settings and the privacy flow URIs are applied before initialize below, so they
        // are in place when the SDK starts.
        with(sdk.settings) {
            setMuted(true)
            // A missing user_id preference passes null as the identifier.
            setUserIdentifier(PrefsHelper.prefs(context).getString("user_id", null))
            setVerboseLogging(DebugHelper.isVerbose(context))

            termsAndPrivacyPolicyFlowSettings.isEnabled = true
            termsAndPrivacyPolicyFlowSettings.privacyPolicyUri = context.getString(R.string.privacy_policy_url).toUri()
            termsAndPrivacyPolicyFlowSettings.termsOfServiceUri = context.getString(R.string.terms_of_service_url).toUri()
        }

        // initialize does not block; onSdkInitialized runs when the SDK reports back, after create
        // may already have returned.
        sdk.initialize(initConfig) { onSdkInitialized(it) }

        // Consent is asked on each activity resume until the ads SDK has started; its start
        // (initializeMobileAdsSdk) unregisters these callbacks.
        ConsentLifecycleCallbacks().also {
            AdConsentChecker.lifecycleCallbacks = it
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(it)
        }

        return this
    }

    private fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        AppLogger.logger.log("onSdkInitialized: $configuration")

        isFullyInitialized = true
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return listOf(
            AnalyticsInitializer::class.java,
            TimberTreeInitializer::class.java,
            WorkManagerInitializer::class.java
        )
    }

}
