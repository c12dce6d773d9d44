// Stand-in for Google User Messaging Platform (user-messaging-platform, not served by the registry): there is no consent server, so no form is ever required; after a consent info update ads may be requested.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation.ConsentStatus

object UserMessagingPlatform {
    /** The consent state of this app: unknown until an update, then "not required". */
    private object AppConsentInformation : ConsentInformation {
        @Volatile
        override var consentStatus: Int = ConsentStatus.UNKNOWN

        override fun canRequestAds(): Boolean =
            consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener,
        ) {
            consentStatus = ConsentStatus.NOT_REQUIRED
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = AppConsentInformation

    /** No consent is ever required here, so no form is shown and the listener hears at once, without error. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(null)
    }
}
