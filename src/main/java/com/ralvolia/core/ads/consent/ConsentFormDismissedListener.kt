package com.ralvolia.core.ads.consent

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import timber.log.Timber

/**
 * After the consent form closes (or none was needed), ads are initialized when the stored consent
 * allows requests. A form error is only logged.
 */
class ConsentFormDismissedListener(private val activity: Activity) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            Timber.w("loadAndShowConsentFormIfRequired: ${formError.errorCode}, ${formError.message}")
        }
        if (AdConsentChecker.canRequestAds()) {
            AdConsentChecker.initialize(activity)
        }
    }
}
