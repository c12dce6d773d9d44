// Stand-in for Google User Messaging Platform (user-messaging-platform, not served by the registry): no consent form, ads cannot be requested.
package com.google.android.ump

import android.app.Activity

object UserMessagingPlatform {
    /** No form can be loaded, so the listener hears at once that none was shown. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(FormError(0, "Consent form unavailable (UMP stand-in)."))
    }
}
