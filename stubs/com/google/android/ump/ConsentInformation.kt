// Stand-in for Google User Messaging Platform (user-messaging-platform, not served by the registry): no consent form, ads cannot be requested.
package com.google.android.ump

interface ConsentInformation {
    fun canRequestAds(): Boolean

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}
