/*
 * On each activity resume, asks the consent SDK for fresh consent info using debug settings. It
 * stores the resulting consent information on the shared AdConsentChecker object, imported here as
 * ReloadBehavior. After a successful update it shows the consent form if one is required. It then
 * starts the ads SDK through that object when ads may be requested.
 */
package com.ralvolia.core.ads.consent

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import timber.log.Timber
import com.ralvolia.core.ads.consent.AdConsentChecker as ReloadBehavior

class ConsentLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * Runs on every resume of any activity for as long as this instance stays registered.
     * initializeMobileAdsSdk unregisters the instance held in AdConsentChecker.lifecycleCallbacks.
     */
    override fun onActivityResumed(activity: Activity) {
        Timber.d("onActivityResumed: activity=${activity::class.simpleName}")

        // request consent info update
        Timber.d("requestConsentInfoUpdate: activity=${activity::class.simpleName}")
        // These debug settings are attached to every consent request made from this callback.
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(1)
            .addTestDeviceHashedId("your_test_device_hashed_id")
            .build()
        val parameters = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()
        // A fresh consent information object replaces the previous one on each resume, so the
        // shared field always holds the one from the latest request.
        ReloadBehavior.consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        ReloadBehavior.consentInformation?.requestConsentInfoUpdate(
            activity,
            parameters,
            {
                // Runs only after a successful update; UMP shows the form only when required, and
                // errors are only logged, never retried. Once consent allows requests the ads SDK starts.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    if (formError != null) {
                        // A form error is only logged; execution still falls through to the
                        // consent check below.
                        Timber.w("requestConsentInfoUpdate: ${formError.message}")
                    }
                    // This check runs whether or not the form failed, so consent gathered earlier
                    // can still start the SDK. The application context is passed rather than the
                    // activity.
                    if (ReloadBehavior.canRequestAds()) ReloadBehavior.initialize(activity.applicationContext)
                }
            },
            { formError -> Timber.w("requestConsentInfoUpdate: ${formError.message}") }
        )
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
