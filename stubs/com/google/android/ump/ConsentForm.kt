// Stand-in for Google User Messaging Platform (user-messaging-platform, not served by the registry): no consent form, ads cannot be requested.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
